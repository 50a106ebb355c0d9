/* Stand-in for androidx.profileinstaller's ProfileInstaller. It cannot write an ART profile, so it
   reports 6 (no baseline profile in the assets) or 3 (unsupported) to the diagnostics. */
package androidx.profileinstaller;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class ProfileInstaller {
    public static final DiagnosticsCallback EMPTY_DIAGNOSTICS = (code, data) -> { };

    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback diagnostics, boolean force) {
        int code = 3;
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            in.available();
        } catch (IOException e) {
            code = 6;
        }
        int result = code;
        executor.execute(() -> diagnostics.onResultReceived(result, null));
    }

    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }
}
