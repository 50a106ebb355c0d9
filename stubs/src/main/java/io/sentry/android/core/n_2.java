/* Stand-in for Sentry's Android transaction profiler (obfuscated name): a ends the running profile. */
package io.sentry.android.core;

import io.sentry.android.core.performance.c_2;
import io.sentry.r0_2;

public class n_2 implements c_2.Profiler {
    public volatile boolean running;
    public void a(r0_2 transaction, boolean timedOut) { running = false; }
    public boolean isRunning() { return running; }
    public void close() { a(null, false); }
}
