package c.h0.k;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that signed a given certificate, or returns null.
 */
public interface TrustRootIndex {
  /**
   * Returns a certificate whose key verifies the argument's signature, or null.
   */
  X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
