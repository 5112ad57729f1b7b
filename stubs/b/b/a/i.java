// Stand-in for the HTTP request library: a request's priority.
package b.b.a;

public enum i {
  LOW, MEDIUM, HIGH, IMMEDIATE
}
