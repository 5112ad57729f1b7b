// Stand-in for the HTTP request library: the type a response body is parsed into.
package b.b.a;

public enum j {
  JSON_OBJECT
}
