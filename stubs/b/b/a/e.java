// Stand-in for the HTTP request library: a GET request and its builder.
package b.b.a;

import b.b.e.f;

public class e<T> {
  public final String a;
  public final i b_4;
  public j f;
  public f x;
  /** Sequence number given by the queue. */
  public int e_3;

  public e(e_2<T> builder) {
    a = builder.b;
    b_4 = builder.a;
  }

  public static class e_2<T> {
    public i a = i.MEDIUM;
    public final String b;

    public e_2(String url) {
      b = url;
    }
  }
}
