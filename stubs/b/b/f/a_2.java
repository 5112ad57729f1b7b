// Stand-in for the HTTP request library: the queue of current requests.
package b.b.f;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import b.b.a.e;

public final class a_2 {
  private static final a_2 INSTANCE = new a_2();

  public final Set<e<?>> a = ConcurrentHashMap.newKeySet();
  public final AtomicInteger b = new AtomicInteger();

  public static a_2 a() {
    return INSTANCE;
  }
}
