/*
 * Turns a finished PixelCopy into a reply on result. On SUCCESS the bitmap is PNG-encoded into an
 * in-memory stream and passed to TaskRunnable with 11; on any other code, DispatchRunnable in mode
 * 0 reports that code as an error.
 */
package app.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;

import app.task.TaskRunnable;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final MethodChannel.Result result;

    public PixelCopyListener(Bitmap bitmap, MethodChannel.Result result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        // Both replies are posted to the main looper, not run on the thread that delivers the copy
        // callback.
        final Handler handler = new Handler(Looper.getMainLooper());

        if (PixelCopy.SUCCESS == copyResult) {
            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            handler.post(new TaskRunnable(11, result, stream));
        } else {
            handler.post(new DispatchRunnable(result, copyResult, 0));
        }
    }
}
