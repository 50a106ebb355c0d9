/*
 * The app's error reporter. Every report goes to the log under the reporter's tag, with the given
 * tag or extra info as its message. All methods are static, so callers may use the class or its
 * single instance.
 */
package utils;

import android.util.Log;

public final class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public static void report(Exception e) {
        report(e, "");
    }

    public static void report(Exception e, String tag) {
        Log.e("ErrorReporter", tag, e);
    }

    public static void sendException(Exception e) {
        report(e);
    }

    public static void sendExceptionWithTag(Exception e, String tag) {
        report(e, tag);
    }

    public static void reportException(Exception e) {
        report(e);
    }

    public static void reportExceptionWithInfo(Exception e, String info) {
        report(e, info);
    }
}
