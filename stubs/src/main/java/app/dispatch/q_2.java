/* Stand-in for a profileinstaller merged-lambda Runnable; kind 3 writes the profile. */
package app.dispatch;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

public final class q_2 implements Runnable {
    private final Context context;
    private final int kind;

    public q_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ProfileInstaller.writeProfile(context, Runnable::run, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
        }
    }
}
