package c.h0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;

/** The embedded HTTP client's hostname verifier, chain cleaner and public suffix lists. */
public class EmbeddedLibraryTest {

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
    c.h0.k.d_2 verifier = c.h0.k.d_2.a;
    assertTrue(verifier.c("127.0.0.1", cert));
    assertFalse(verifier.c("127.0.0.2", cert));
    assertTrue(verifier.c("EXAMPLE.com.", cert));
    assertFalse(verifier.c("www.example.com", cert));
    assertTrue(verifier.c("a.wild.com", cert));
    assertFalse(verifier.c("x.a.wild.com", cert));
    assertFalse(verifier.c("wild.com", cert));
  }

  @Test public void chainCleanerOrdersTheChainUpToTheTrustedRoot() throws Exception {
    HeldCertificate root = ca("root", null);
    HeldCertificate intermediate = ca("intermediate", root);
    HeldCertificate leaf = new HeldCertificate.Builder().commonName("leaf").signedBy(intermediate).build();
    List<Certificate> chain = Arrays.asList(leaf.certificate(), root.certificate(), intermediate.certificate());

    List<Certificate> cleaned = new c.h0.k.a_2(new c.h0.k.b_2(root.certificate())).a(chain, "leaf");
    assertEquals(Arrays.asList(leaf.certificate(), intermediate.certificate(), root.certificate()), cleaned);

    c.h0.k.a_2 untrusting = new c.h0.k.a_2(new c.h0.k.b_2(ca("other", null).certificate()));
    try {
      untrusting.a(chain, "leaf");
      throw new AssertionError("an untrusted chain was accepted");
    } catch (SSLPeerUnverifiedException expected) {
    }
  }

  @Test public void publicSuffixListsAreReadAndSearched() {
    c.h0.j.a_2 list = new c.h0.j.a_2();
    list.b();
    assertEquals(0, list.b.getCount());
    assertEquals("co.uk", c.h0.j.a_2.a(list.c_4, labels("www", "co", "uk"), 1));
    assertEquals("com", c.h0.j.a_2.a(list.c_4, labels("com"), 0));
    assertEquals("*.ck", c.h0.j.a_2.a(list.c_4, labels("*", "ck"), 0));
    assertEquals("www.ck", c.h0.j.a_2.a(list.d_4, labels("www", "ck"), 0));
    assertNull(c.h0.j.a_2.a(list.c_4, labels("example", "org"), 0));
    assertNull(c.h0.j.a_2.a(list.c_4, labels("co"), 0));
  }

  private static byte[][] labels(String... labels) {
    byte[][] bytes = new byte[labels.length][];
    for (int i = 0; i < labels.length; i++) bytes[i] = labels[i].getBytes(StandardCharsets.UTF_8);
    return bytes;
  }
}
