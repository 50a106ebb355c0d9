/* Stand-in for Sentry's ILogger (obfuscated name f0); f and l are its obfuscated log names. Writes to android.util.Log. */
package io.sentry;

import android.util.Log;

public class f0 {
    public void log(SentryLevel level, String message, Throwable throwable) {
        Log.println(level.priority, "Sentry", message + "\n" + Log.getStackTraceString(throwable));
    }
    public void log(SentryLevel level, String message, Object... args) {
        Log.println(level.priority, "Sentry", args.length == 0 ? message : String.format(message, args));
    }
    public void f(SentryLevel level, String message, Throwable throwable) { log(level, message, throwable); }
    public void l(SentryLevel level, String message, Object... args) { log(level, message, args); }
}
