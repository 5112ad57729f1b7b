// Stand-in for the I/O library's factory of sources: a source is a java.io.InputStream.
package d;

import java.io.InputStream;

public final class Okio {
  private Okio() {
  }

  /** A source over {@code in}; the timeout sets no deadline. */
  public static InputStream source(InputStream in, Timeout timeout) {
    // Timeout ignored, unlike Okio's timed source.
    return in;
  }
}
