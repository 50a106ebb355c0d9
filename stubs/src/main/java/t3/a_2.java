/* Stand-in for datatransport's SynchronizationException (obfuscated). */
package t3;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
