/* Stand-in for an R8-merged AndroidX fragment lambda: carries its kind and two captured values (kind 4: the
   request handler and its pending request), handed to the handler as its completion object. */
package androidx.fragment.app;

public final class d_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public d_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }
}
