// Stand-in for the I/O library's buffered source: hands on to java.io; failures are unchecked.
package d;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class RealBufferedSource implements Closeable {
  private final DataInputStream in;

  public RealBufferedSource(InputStream source) {
    in = new DataInputStream(new BufferedInputStream(source));
  }

  /** Reads a big-endian int. */
  public int readInt() {
    try {
      return in.readInt();
    } catch (IOException e) {
      // Unchecked here; Okio's readInt throws a checked IOException instead.
      throw new UncheckedIOException(e);
    }
  }

  /** Reads exactly {@code sink.length} bytes, or fails. */
  public void readFully(byte[] sink) {
    try {
      in.readFully(sink);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override public void close() throws IOException {
    in.close();
  }
}
