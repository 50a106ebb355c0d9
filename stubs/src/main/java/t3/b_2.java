/* Stand-in for datatransport's SynchronizationGuard (obfuscated); a runs a critical section a_2. */
package t3;

public interface b_2 {
    Object a(a_2 section);

    interface a_2 {
        Object g();
    }
}
