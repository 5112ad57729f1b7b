package c.h0.k;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that signed a given certificate, or returns null.
 */
public interface e {
  /**
   * Returns a certificate whose key verifies the argument's signature, or null.
   */
  X509Certificate a(X509Certificate certificate);
}
