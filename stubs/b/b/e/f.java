// Stand-in for the HTTP request library: the listener of a JSON object response.
package b.b.e;

import org.json.JSONObject;

public interface f {
  void a(JSONObject response);

  void b(Exception error);
}
