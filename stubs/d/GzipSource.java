// Stand-in for the I/O library's gzip source: hands on to java.util.zip.
package d;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.GZIPInputStream;

public final class GzipSource extends FilterInputStream {
  public GzipSource(InputStream source) {
    super(gunzip(source));
  }

  private static InputStream gunzip(InputStream source) {
    try {
      // Header read eagerly here, unlike Okio's lazy gzip source.
      return new GZIPInputStream(source);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
