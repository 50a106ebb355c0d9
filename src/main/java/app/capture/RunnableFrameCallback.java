/*
 * Adapts a Runnable to a Choreographer frame callback, running it once per posting and ignoring
 * frameTimeNanos.
 */
package app.capture;

import android.view.Choreographer;

public final class RunnableFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public RunnableFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
