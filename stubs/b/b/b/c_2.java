// Stand-in for the HTTP request library: supplies the network and the immediate executor.
package b.b.b;

public final class c_2 {
  public final a_2 a = new a_2(3);
  public final a_2 b = new a_2(1);
}
