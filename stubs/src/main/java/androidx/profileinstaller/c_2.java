/* Stand-in for androidx.profileinstaller's ProfileInstaller (obfuscated name). It cannot write an ART
   profile, so it reports 6 (no baseline profile in the assets) or 3 (unsupported) to the diagnostics. */
package androidx.profileinstaller;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class c_2 {
    public static final c_3 a = (code, data) -> { };

    public static void b(Context context, Executor executor, c_3 diagnostics, boolean force) {
        int code = 3;
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            in.available();
        } catch (IOException e) {
            code = 6;
        }
        int result = code;
        executor.execute(() -> diagnostics.b(result, null));
    }

    public interface c_3 {
        void b(int code, Object data);
    }
}
