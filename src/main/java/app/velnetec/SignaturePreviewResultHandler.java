/*
 * Shows a loaded signature file on the single preset button.
 */
package app.velnetec;

import java.io.File;

import io.reactivex.rxjava3.functions.Consumer;
import presetmodel.PresetPreview;

public class SignaturePreviewResultHandler implements Consumer<File> {
    private final AnnotStyleViewModel viewModel;

    public SignaturePreviewResultHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(File file) {
        // A fresh preview with only the file set, so nothing from an earlier bitmap or empty-state
        // preview carries over. setValue must run on the main thread.
        PresetPreview preview = new PresetPreview();
        preview.file = file;
        viewModel.presetPreview.setValue(preview);
    }
}
