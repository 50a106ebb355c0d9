/* Stand-in for an R8-merged AndroidX fragment class; M is its static accessor, whose effect the app does not observe. */
package androidx.fragment.app;

public class j_2 {
    public static void M(j_2 target) {
    }
}
