/* Stand-in for Firebase's Deferred (obfuscated); a_3 is its DeferredHandler. */
package p7;

public interface a_2 {
    interface a_3 {
        void e(b_2 provider);
    }
}
