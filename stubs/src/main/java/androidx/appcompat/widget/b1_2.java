/* Stand-in for an R8-merged AppCompat widget class; a() is an action whose effect the app does not observe. */
package androidx.appcompat.widget;

public class b1_2 {
    public void a() {
    }
}
