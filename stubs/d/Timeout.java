// Stand-in for the I/O library's timeout: none is set, reads block as java.io does.
package d;

public class Timeout {
}
