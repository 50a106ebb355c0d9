/* Stand-in for a Pendo SDK Boolean-state stream helper (obfuscated name): error fallback and three-flag combiner. */
package sdk.pendo.io.p8;

import android.util.Log;

public class a_2 {
    // onErrorReturn body: logs the failure and falls back to false.
    public static Object n(Throwable error) {
        Log.w("Pendo", "state stream failed", error);
        return Boolean.FALSE;
    }

    public static class c_2 {
        public static Object b(Boolean first, Boolean second, Boolean third) {
            return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second) && Boolean.TRUE.equals(third);
        }
    }
}
