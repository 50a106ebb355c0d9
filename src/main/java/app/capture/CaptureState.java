/*
 * Static state shared across the package: a capturePending flag that starts false and two Handler
 * fields that start null.
 */
package app.capture;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;

@TargetApi(Build.VERSION_CODES.KITKAT)
public final class CaptureState {
    public static boolean capturePending = false;
    public static Handler captureHandler = null;
    public static Handler uiHandler = null;
}
