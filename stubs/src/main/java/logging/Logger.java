/* Stand-in for the audio plugin's logger, on android.util.Log. */
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("AudioFocus", message);
    }
}
