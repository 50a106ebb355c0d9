/*
 * Schedules a capture attempt for the next frame: run wraps a new CaptureRunnable holding the same
 * five values in a RunnableFrameCallback and posts it to the calling thread's Choreographer.
 * CaptureRunnable posts this class back the same way when usePixelCopy is false, so the two
 * alternate frame by frame until a pixel copy is made.
 */
package app.capture;

import android.os.Handler;
import android.view.Choreographer;

import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodChannel;

public final class PostFrameRunnable implements Runnable {
    public final boolean usePixelCopy;
    public final FlutterView flutterView;
    public final MethodChannel.Result result;
    public final Handler callbackHandler;
    public final Handler mainHandler;

    public PostFrameRunnable(
            boolean usePixelCopy,
            FlutterView flutterView,
            MethodChannel.Result result,
            Handler callbackHandler,
            Handler mainHandler) {
        this.usePixelCopy = usePixelCopy;
        this.flutterView = flutterView;
        this.result = result;
        this.callbackHandler = callbackHandler;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        CaptureRunnable captureRunnable =
                new CaptureRunnable(usePixelCopy, flutterView, result, callbackHandler, mainHandler);
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.postFrameCallback(new RunnableFrameCallback(captureRunnable));
    }
}
