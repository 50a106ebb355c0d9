/*
 * Shows a loaded stamp preview on the single preset button.
 */
package app.velnetec;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.functions.Consumer;
import presetmodel.PresetPreview;

/**
 * Publishes each stamp bitmap it receives as a new PresetPreview on the view model's presetPreview
 * live value, replacing whatever preview value it held before.
 */
public class StampPreviewResultHandler implements Consumer<Bitmap> {
    private final AnnotStyleViewModel viewModel;

    public StampPreviewResultHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Bitmap bitmap) {
        PresetPreview preview = new PresetPreview();
        preview.bitmap = bitmap;
        // LiveData's setValue must run on the main thread, so this consumer has to receive results
        // there.
        viewModel.presetPreview.setValue(preview);
    }
}
