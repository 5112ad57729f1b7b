// Stand-in for the HTTP request library: the core that holds the executor supplier.
package b.b.b;

public final class b_2 {
  private static final b_2 INSTANCE = new b_2();

  public final c_2 a = new c_2();

  public static b_2 a() {
    return INSTANCE;
  }
}
