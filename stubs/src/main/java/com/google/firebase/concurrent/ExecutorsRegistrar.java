/* Stand-in for Firebase's ExecutorsRegistrar; a is the lazily made background scheduled executor. */
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(ExecutorsRegistrar::background);

    private static ScheduledExecutorService background() {
        // One worker thread here, where Firebase's background executor is a pool sized by
        // processor count.
        return Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "Firebase Background");
            t.setDaemon(true);
            return t;
        });
    }
}
