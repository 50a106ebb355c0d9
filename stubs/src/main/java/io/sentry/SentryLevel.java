/* Stand-in for Sentry's SentryLevel enum. */
package io.sentry;

import android.util.Log;

public enum SentryLevel {
    DEBUG(Log.DEBUG), WARNING(Log.WARN), ERROR(Log.ERROR);
    final int priority;
    SentryLevel(int priority) { this.priority = priority; }
}
