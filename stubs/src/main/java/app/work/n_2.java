/* Stand-in for datatransport's Uploader (obfuscated): a takes a context's pending events out of the store as sent. */
package app.work;

import android.content.Context;

public class n_2 {
    public final Context a;
    public final s3.d_2 c;
    public final r3.WorkScheduler d;
    public final t3.b_2 f;

    public n_2(Context a, s3.d_2 c, r3.WorkScheduler d, t3.b_2 f) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
    }

    public Object a(l3.s context, int attempt) {
        return f.a(() -> {
            Iterable<Object> batch = c.i(context);
            synchronized (c) {
                c.events.remove(context);
            }
            return batch;
        });
    }
}
