/* Stand-in for merged datatransport lambdas (obfuscated): kind 4 cleans the event store,
   kind 6 schedules every stored context. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class c_2 implements t3.b_2.a_2 {
    private final Object target;
    private final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object g() {
        if (kind == 4) {
            return ((s3.d_2) target).cleanUp();
        }
        r3.p_2 init = (r3.p_2) target;
        List<l3.s> contexts;
        synchronized (init.b) {
            contexts = new ArrayList<>(init.b.events.keySet());
        }
        for (l3.s context : contexts) {
            init.c.b(context, 1);
        }
        return null;
    }
}
