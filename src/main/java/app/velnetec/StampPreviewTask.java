/*
 * Makes the preview of a stamp preset: the stamp's image (a path, or a name among the custom
 * stamps), or else the stamp's text drawn as a rubber stamp.
 */
package app.velnetec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public class StampPreviewTask implements SingleOnSubscribe<Bitmap> {
    private final AnnotStyleViewModel viewModel;
    private final String presetId;

    public StampPreviewTask(AnnotStyleViewModel viewModel, String presetId) {
        this.viewModel = viewModel;
        this.presetId = presetId;
    }

    @Override
    public void subscribe(SingleEmitter<Bitmap> emitter) {
        File file = new File(presetId);
        if (!file.isAbsolute()) {
            file = new File(viewModel.getApplication().getFilesDir(), "stamps/" + presetId + ".png");
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            paint.setTextSize(48);
            paint.setFakeBoldText(true);
            bitmap = Bitmap.createBitmap((int) paint.measureText(presetId) + 24, 72, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawText(presetId, 12, 54, paint);
        }
        emitter.onSuccess(bitmap);
    }
}
