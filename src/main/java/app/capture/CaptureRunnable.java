/*
 * Captures a FlutterView when usePixelCopy is true, copying the view's window region into an
 * ARGB_8888 bitmap with PixelCopy and handing completion to PixelCopyListener on callbackHandler.
 * Otherwise it reschedules through PostFrameRunnable, which in turn posts a fresh CaptureRunnable,
 * so the check repeats until the copy is made; mainHandler is only passed along.
 */
package app.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Choreographer;
import android.view.PixelCopy;

import io.flutter.embedding.android.FlutterImageView;
import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.MethodChannel;

public final class CaptureRunnable implements Runnable {
    public final boolean usePixelCopy;
    public final FlutterView flutterView;
    public final MethodChannel.Result result;
    public final Handler callbackHandler;
    public final Handler mainHandler;

    public CaptureRunnable(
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
        if (usePixelCopy) {
            Bitmap bitmap =
                    Bitmap.createBitmap(
                            flutterView.getWidth(), flutterView.getHeight(), Bitmap.Config.ARGB_8888);
            int[] locations = new int[2];
            flutterView.getLocationInWindow(locations);
            int x = locations[0];
            int y = locations[1];
            // Built in window coordinates, as PixelCopy.request with a Window expects; a 1080x1920
            // view at (0, 80) gives Rect(0, 80, 1080, 2000).
            Rect rect = new Rect(x, y, x + flutterView.getWidth(), y + flutterView.getHeight());
            // Throws ClassCastException if the view's context is not an Activity.
            Activity activity = (Activity) flutterView.getContext();

            PixelCopy.request(
                    activity.getWindow(),
                    rect,
                    bitmap,
                    new PixelCopyListener(bitmap, result),
                    callbackHandler);
        } else {
            // Not ready to copy yet: re-check on the next frame.
            FlutterImageView imageView = flutterView.A;
            // A null A gives false and keeps the loop going; the flag is read now but used two
            // frames later, once PostFrameRunnable posts the next CaptureRunnable.
            final boolean usePixelCopy = imageView != null && imageView.c();
            Runnable postFrameRunnable =
                    new PostFrameRunnable(usePixelCopy, flutterView, result, callbackHandler, mainHandler);
            Choreographer choreographer = Choreographer.getInstance();
            choreographer.postFrameCallback(new RunnableFrameCallback(postFrameRunnable));
        }
    }
}
