/* Stand-in for datatransport's SchedulerConfig base (obfuscated): a clock and per-priority values. */
package app.work;

import java.util.Map;

public abstract class f_2 {
    public abstract u3.a_2 a();

    public abstract Map<i3.d_2, a_2> c();

    public static class a_2 {
    }
}
