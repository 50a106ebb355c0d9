/* Stand-in for Sentry's AppLifecycleIntegration: b removes its watcher from the process lifecycle. */
package io.sentry.android.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class AppLifecycleIntegration {
    public final Lifecycle lifecycle;
    public volatile LifecycleObserver watcher;
    public AppLifecycleIntegration(Lifecycle lifecycle, LifecycleObserver watcher) {
        this.lifecycle = lifecycle;
        this.watcher = watcher;
    }
    public void b() {
        LifecycleObserver current = watcher;
        if (current != null) lifecycle.removeObserver(current);
        watcher = null;
    }
}
