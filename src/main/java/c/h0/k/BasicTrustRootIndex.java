/*
 * Indexes trusted CA certificates by subject, so a certificate's issuer name selects the
 * candidates, then returns the first candidate whose public key verifies that certificate's
 * signature. The map is filled in the constructor and only read afterwards; equality and hash come
 * from the map.
 */
package c.h0.k;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * A {@link TrustRootIndex} that indexes the given CA certificates by subject and finds the one whose public
 * key verifies a certificate's signature.
 */
public final class BasicTrustRootIndex implements TrustRootIndex {
  /**
   * Subject to the CA certificates that carry it; several may share one subject.
   */
  public final Map<X500Principal, Set<X509Certificate>> subjectToCaCerts = new LinkedHashMap<>();

  /**
   * Insertion order is kept, so for a shared subject the earliest given certificate is tried
   * first.
   */
  public BasicTrustRootIndex(X509Certificate... caCerts) {
    for (X509Certificate caCert : caCerts) {
      // The subject here and the issuer in the lookup are both X500Principal values, so map
      // lookups compare them as such.
      X500Principal subject = caCert.getSubjectX500Principal();
      Set<X509Certificate> subjectCaCerts = subjectToCaCerts.get(subject);
      if (subjectCaCerts == null) {
        // Sized for one, the usual case; the set drops a duplicate certificate.
        subjectCaCerts = new LinkedHashSet<>(1);
        subjectToCaCerts.put(subject, subjectCaCerts);
      }
      subjectCaCerts.add(caCert);
    }
  }

  @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set<X509Certificate> subjectCaCerts = subjectToCaCerts.get(issuer);
    // No CA has that subject, so null is returned without trying any signature.
    if (subjectCaCerts == null) return null;

    // There may be one or more certificates with the necessary subject.
    // Search for issuer's public key.
    for (X509Certificate caCert : subjectCaCerts) {
      PublicKey publicKey = caCert.getPublicKey();
      try {
        // verify throws when the key does not match, and any exception moves on to the next
        // certificate.
        cert.verify(publicKey);
        // Example: two CAs share a subject with different keys; the one added first is tried
        // first, and if its key fails, the second is returned when its key verifies.
        return caCert;
      } catch (Exception ignored) {
      }
    }

    return null;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    return other instanceof BasicTrustRootIndex
        && ((BasicTrustRootIndex) other).subjectToCaCerts.equals(subjectToCaCerts);
  }

  @Override public int hashCode() {
    return subjectToCaCerts.hashCode();
  }
}
