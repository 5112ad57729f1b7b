/*
 * Checks three pieces of packages c.h0.k and c.h0.j against inputs that the tests build
 * themselves: certificates from okhttp's HeldCertificate for the hostname verifier and the chain
 * cleaner, and label arrays for the public suffix search. No test shares state with another, and
 * none touches the network. The suffix test loads the database bytes synchronously before it
 * searches them.
 */
package c.h0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static c.h0.j.PublicSuffixDatabase.binarySearch;

import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import c.h0.j.PublicSuffixDatabase;
import c.h0.k.BasicCertificateChainCleaner;
import c.h0.k.BasicTrustRootIndex;
import c.h0.k.OkHostnameVerifier;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;

/** The embedded HTTP client's hostname verifier, chain cleaner and public suffix lists. */
public class EmbeddedLibraryTest {

  /**
   * Builds a CA certificate whose constraint allows one intermediate below it. It is self-signed
   * when issuer is null and otherwise signed by issuer; both the root and the intermediate of the
   * chain test come from here.
   */
  private static HeldCertificate ca(String name, HeldCertificate issuer) {
    HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName(name).certificateAuthority(1);
    return (issuer == null ? builder : builder.signedBy(issuer)).build();
  }

  @Test public void hostnameVerifierMatchesIpAndDnsNames() {
    X509Certificate cert = new HeldCertificate.Builder()
        .addSubjectAlternativeName("example.com")
        .addSubjectAlternativeName("*.wild.com")
        .addSubjectAlternativeName("127.0.0.1")
        .build().certificate();
    OkHostnameVerifier verifier = OkHostnameVerifier.INSTANCE;
    assertTrue(verifier.verifyHostname("127.0.0.1", cert));
    assertFalse(verifier.verifyHostname("127.0.0.2", cert));
    // Upper case and a trailing dot must still match the example.com entry.
    assertTrue(verifier.verifyHostname("EXAMPLE.com.", cert));
    // A plain DNS entry does not cover its subdomains.
    assertFalse(verifier.verifyHostname("www.example.com", cert));
    assertTrue(verifier.verifyHostname("a.wild.com", cert));
    // The wildcard stands for exactly one label: a.wild.com matches, while both x.a.wild.com and
    // bare wild.com fail.
    assertFalse(verifier.verifyHostname("x.a.wild.com", cert));
    assertFalse(verifier.verifyHostname("wild.com", cert));
  }

  @Test public void chainCleanerOrdersTheChainUpToTheTrustedRoot() throws Exception {
    HeldCertificate root = ca("root", null);
    HeldCertificate intermediate = ca("intermediate", root);
    // The leaf is not a CA and is signed by the intermediate, so the only full path runs leaf,
    // intermediate, root.
    HeldCertificate leaf = new HeldCertificate.Builder().commonName("leaf").signedBy(intermediate).build();
    // The chain is handed over out of order, with the root before the intermediate, so the cleaner
    // must reorder it by issuer.
    List<Certificate> chain = Arrays.asList(leaf.certificate(), root.certificate(), intermediate.certificate());

    List<Certificate> cleaned = new BasicCertificateChainCleaner(new BasicTrustRootIndex(root.certificate())).clean(chain, "leaf");
    // The result runs leaf, intermediate, root, ending at the certificate that the trust index
    // holds.
    assertEquals(Arrays.asList(leaf.certificate(), intermediate.certificate(), root.certificate()), cleaned);

    // With only an unrelated root trusted, no path reaches a trust anchor, so clean must throw
    // SSLPeerUnverifiedException.
    BasicCertificateChainCleaner untrusting = new BasicCertificateChainCleaner(new BasicTrustRootIndex(ca("other", null).certificate()));
    try {
      untrusting.clean(chain, "leaf");
      // The catch takes only SSLPeerUnverifiedException, so this AssertionError escapes and fails
      // the test.
      throw new AssertionError("an untrusted chain was accepted");
    } catch (SSLPeerUnverifiedException expected) {
    }
  }

  @Test public void publicSuffixListsAreReadAndSearched() {
    PublicSuffixDatabase list = new PublicSuffixDatabase();
    // The read is called directly rather than in the background, so it must have counted the latch
    // down to zero before it returns.
    list.readTheList();
    assertEquals(0, list.readCompleteLatch.getCount());
    assertEquals("co.uk", binarySearch(list.publicSuffixListBytes, labels("www", "co", "uk"), 1));
    assertEquals("com", binarySearch(list.publicSuffixListBytes, labels("com"), 0));
    // A wildcard rule is stored literally, so the caller passes "*" as a label to find *.ck.
    assertEquals("*.ck", binarySearch(list.publicSuffixListBytes, labels("*", "ck"), 0));
    // Exceptions live in their own byte array and are searched the same way.
    assertEquals("www.ck", binarySearch(list.publicSuffixExceptionListBytes, labels("www", "ck"), 0));
    assertNull(binarySearch(list.publicSuffixListBytes, labels("example", "org"), 0));
    // co alone is no rule even though co.uk is, so the search matches whole rules only.
    assertNull(binarySearch(list.publicSuffixListBytes, labels("co"), 0));
  }

  /**
   * Converts labels to the UTF-8 byte arrays that binarySearch compares against the list bytes.
   */
  private static byte[][] labels(String... labels) {
    byte[][] bytes = new byte[labels.length][];
    for (int i = 0; i < labels.length; i++) bytes[i] = labels[i].getBytes(StandardCharsets.UTF_8);
    return bytes;
  }
}
