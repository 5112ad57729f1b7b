/*
 * Checks a TLS peer against the host name the client asked for. verify takes the session's leaf
 * certificate and passes it to verifyHostname, which picks IP-address or DNS matching with
 * Util.VERIFY_AS_IP_ADDRESS. getSubjectAltNames pulls the names of one type out of the
 * certificate, and allSubjectAltNames lists both types. The certificate's subject common name is
 * never consulted.
 */
package c.h0.k;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Verifies that a host name matches the subject alternative names of the server's certificate.
 */
public final class OkHostnameVerifier implements HostnameVerifier {
  /**
   * The verifier holds no state, so this one shared instance serves every caller.
   */
  public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

  @Override public boolean verify(String host, SSLSession session) {
    try {
      // Any SSLException, including an unverified peer, yields false instead of propagating.
      Certificate[] certificates = session.getPeerCertificates();
      // Only the leaf, certificates[0], is checked.
      return verifyHostname(host, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  // Subject alternative name types: 7 = iPAddress, 2 = dNSName.
  public boolean verifyHostname(String hostname, X509Certificate certificate) {
    // Hosts matching Util.VERIFY_AS_IP_ADDRESS are compared only with iPAddress names, never with
    // dNSName ones.
    if (c.h0.Util.VERIFY_AS_IP_ADDRESS.matcher(hostname).matches()) {
      List<String> altNames = getSubjectAltNames(certificate, 7);
      for (int i = 0, size = altNames.size(); i < size; i++) {
        if (hostname.equalsIgnoreCase(altNames.get(i))) {
          return true;
        }
      }
      return false;
    }

    // Locale.US keeps lowercasing independent of the device locale, so letters such as the Turkish
    // dotless i do not change the result.
    String lowerHostname = hostname.toLowerCase(Locale.US);
    for (String pattern : getSubjectAltNames(certificate, 2)) {
      // These host checks do not depend on the pattern, so a malformed host skips every name and
      // ends false.
      if (lowerHostname == null || lowerHostname.length() == 0 || lowerHostname.startsWith(".")
          || lowerHostname.endsWith("..")) {
        continue;
      }
      // Empty names, names starting with '.' and names ending in ".." are skipped, not treated as
      // errors.
      if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) {
        continue;
      }

      String absoluteHostname = lowerHostname;
      // A trailing '.' is added to both sides, so "example.com" and "example.com." compare equal.
      if (!absoluteHostname.endsWith(".")) absoluteHostname += '.';
      if (!pattern.endsWith(".")) pattern += '.';
      // The pattern is lowered only after its dot is added; the host was lowered before the loop.
      pattern = pattern.toLowerCase(Locale.US);

      if (!pattern.contains("*")) {
        if (absoluteHostname.equals(pattern)) return true;
        continue;
      }

      // Only a leading "*." is allowed, with no other '*'. "*." alone matches nothing.
      if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1 || absoluteHostname.length() < pattern.length()
          || "*.".equals(pattern)) {
        continue;
      }

      // Drops the '*', so "*.b.com." gives ".b.com."; a host such as "a.c.com." lacks that suffix
      // and is skipped.
      String expectedSuffix = pattern.substring(1);
      if (!absoluteHostname.endsWith(expectedSuffix)) continue;
      // Example: host "a.b.com." and pattern "*.b.com." give suffix ".b.com." and firstDotIndex 1.
      // For "x.a.b.com." it is 3, and the '.' at 1 rejects the match.
      int firstDotIndex = absoluteHostname.length() - expectedSuffix.length();

      // Prohibit any additional dots in hostname.
      if (firstDotIndex <= 0 || absoluteHostname.lastIndexOf('.', firstDotIndex - 1) == -1) {
        return true;
      }
    }
    // No name of the certificate matched, or it carries no DNS names.
    return false;
  }

  /**
   * IP-address names come first, then DNS names.
   */
  public static List<String> allSubjectAltNames(X509Certificate certificate) {
    // Each call parses the extension again; the two lists are joined into one sized for both.
    List<String> altIpaNames = getSubjectAltNames(certificate, 7);
    List<String> altDnsNames = getSubjectAltNames(certificate, 2);
    List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
    result.addAll(altIpaNames);
    result.addAll(altDnsNames);
    return result;
  }

  /**
   * Returns names of the given type in certificate order. An absent or unparsable extension gives
   * an empty list, never null.
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();
    try {
      // Each name comes as a two-item list, an Integer type and then the value; types 2 and 7 give
      // Strings.
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (Object subjectAltName : subjectAltNames) {
        List<?> entry = (List<?>) subjectAltName;
        // Malformed entries are skipped, so one bad entry does not hide the others.
        if (entry == null || entry.size() < 2) continue;
        Integer altNameType = (Integer) entry.get(0);
        if (altNameType == null) continue;
        if (altNameType == type) {
          String altName = (String) entry.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      // A parse failure reads as having no names, so a hostname check against this certificate
      // fails.
      return Collections.emptyList();
    }
  }
}
