/* Stand-in for Sentry's AppStartMetrics (obfuscated name): active activity count A0, foreground flag s, profiler w0. */
package io.sentry.android.core.performance;

import java.util.concurrent.atomic.AtomicInteger;

public class c_2 {
    public interface Profiler {
        boolean isRunning();
        void close();
    }
    public final AtomicInteger A0 = new AtomicInteger();
    public boolean s;
    public Profiler w0;
    public void d() {
        if (A0.get() != 0) return;
        s = false;
        Profiler profiler = w0;
        if (profiler != null && profiler.isRunning()) {
            profiler.close();
            w0 = null;
        }
    }
}
