package c.h0;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/** Utilities shared by the embedded HTTP client. */
public final class Util {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;

  /** An IPv4 dotted literal or an IPv6 literal with colons; no host name matches. */
  public static final Pattern VERIFY_AS_IP_ADDRESS = Pattern.compile(
      "(\\d{1,3}\\.){3}\\d{1,3}|[0-9a-fA-F]*:[0-9a-fA-F:.]*");

  /** Closes quietly: a null or a failing close is ignored. */
  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) return;
    try {
      // Any Exception from close, checked or runtime, is dropped; Errors still propagate.
      closeable.close();
    } catch (Exception ignored) {
    }
  }
}
