/*
 * Rebuilds a server's certificate chain as a path from the first certificate up through its
 * issuers to a certificate found in a TrustRootIndex, rejecting chains that never reach one. clean
 * runs at most nine passes; each pass first asks the index for a trusted signer and otherwise
 * searches the leftover certificates with verifySignature. equals and hashCode follow the index,
 * so cleaners over equal indexes compare equal.
 */
package c.h0.k;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * A certificate chain cleaner that uses the trusted certificates of an {@link TrustRootIndex} to follow the
 * issuers of the first certificate and drop certificates that are not on that path.
 */
public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
  public final TrustRootIndex trustRootIndex;

  public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
    this.trustRootIndex = trustRootIndex;
  }

  /**
   * Returns the chain reordered from the first certificate through each issuer to a trusted one,
   * dropping certificates not on that path. The chain must be non-empty, because removeFirst
   * throws otherwise.
   */
  @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    // The deque is a copy, so matched issuers are removed without changing the caller's list.
    Deque<Certificate> queue = new ArrayDeque<>(chain);
    List<Certificate> result = new ArrayList<>();
    // The first certificate always starts the result, whatever else in the chain signed it.
    result.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    followIssuerChain:
    for (int c = 0; c < 9; c++) {
      // Each pass extends from the last certificate added; a certificate that is not X.509 fails
      // this cast with ClassCastException.
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to the
      // end of the chain unless it's already present. (That would happen if the first certificate
      // in the chain is itself a self-signed and trusted CA certificate.)
      X509Certificate trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        // A trusted self-signed certificate is a root, so no issuer can follow it.
        if (verifySignature(trustedCert, trustedCert)) {

          return result; // We've reached the trusted self-signed root, meaning we know for sure it's trusted.
        }
        // Once we've found a trusted certificate, we don't stop.
        foundTrustedCertificate = true;

        // The next pass looks for the issuer of the trusted certificate just added.
        continue;
      }

      // Search for the certificate in the chain that signed this certificate. This is typically the
      // next element in the chain, but it could be any element.
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        if (verifySignature(toVerify, signingCert)) {
          // Removing the match stops a certificate being used twice, so certificates that sign
          // each other cannot loop.
          i.remove();
          result.add(signingCert);
          continue followIssuerChain;
        }
      }

      // No remaining certificate in the chain signed this one.
      if (foundTrustedCertificate) {
        // A trusted certificate was reached earlier, so the path built so far is returned even
        // though its last certificate has no issuer here.
        return result;
      }

      // If we reached here, we haven't found any trusted certificates.
      throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
    }

    // Reached after nine passes that each added a certificate without ending at a self-signed
    // trusted root.
    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
  }

  /** Returns true if {@code toVerify} was signed by {@code signingCert}. */
  public final boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
    // Names are compared before the signature check, so certificates with other subjects skip
    // verify.
    if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) return false;
    try {
      // verify throws when the key does not match; any GeneralSecurityException counts as not
      // signed.
      toVerify.verify(signingCert.getPublicKey());
      return true;
    } catch (GeneralSecurityException verifyFailed) {
      return false;
    }
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    return other instanceof BasicCertificateChainCleaner
        && ((BasicCertificateChainCleaner) other).trustRootIndex.equals(trustRootIndex);
  }

  @Override public int hashCode() {
    return trustRootIndex.hashCode();
  }
}
