/* Stand-in for androidx.profileinstaller's ProfileInstallerInitializer; b_2.a makes an async Handler. */
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public static class b_2 {
        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
