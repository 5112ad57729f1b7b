/*
 * Declares the one operation chain cleaners provide: given the peer's certificates and the host
 * name, return the verified path or throw SSLPeerUnverifiedException.
 */
package c.h0.k;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** Reduces a server's certificate chain to the path from its first certificate to a trusted root. */
public abstract class CertificateChainCleaner {
  public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException;
}
