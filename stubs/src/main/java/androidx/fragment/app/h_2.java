/* Stand-in for an R8-merged AndroidX fragment lambda; kind 3 is the firebase_core per-app task: it completes the
   given completion (v4.j_2) with the app's initialize response, or with the exception. */
package androidx.fragment.app;

public final class h_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int d;

    public h_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (d != 3) return;
        v4.j_2<Object> completion = (v4.j_2<Object>) c;
        try {
            completion.b(new kc.e_2.f_2());
        } catch (Exception e) {
            completion.a(e);
        }
    }
}
