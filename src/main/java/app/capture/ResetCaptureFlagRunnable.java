/*
 * Sets the shared static CaptureState.capturePending flag back to false.
 */
package app.capture;

public final class ResetCaptureFlagRunnable implements Runnable {
    @Override
    public void run() {
        CaptureState.capturePending = false;
    }
}
