/* Stand-in for Pendo's logger; writes to android.util.Log. */
package sdk.pendo.io.logging;

import android.util.Log;

public class PendoLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
