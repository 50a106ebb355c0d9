/* Stand-in for Sentry replay's finalize-previous-replay task: deletes the previous replay's cache folder. */
package tasks;

import java.io.File;

public final class PreviousReplayFinalizer implements Runnable {
    private final File folder;

    public PreviousReplayFinalizer(File folder) {
        this.folder = folder;
    }

    @Override
    public void run() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        folder.delete();
    }
}
