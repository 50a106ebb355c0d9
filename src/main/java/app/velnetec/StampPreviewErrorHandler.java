/*
 * A stamp preview that could not be made leaves the single preset button in its empty state.
 */
package app.velnetec;

import com.soldebex.pdf.tools.R;

import io.reactivex.rxjava3.functions.Consumer;
import presetmodel.PresetPreview;

public class StampPreviewErrorHandler implements Consumer<Throwable> {
    private final AnnotStyleViewModel viewModel;

    public StampPreviewErrorHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        PresetPreview preview = new PresetPreview();
        preview.emptyStateRes = R.string.preset_no_preview;
        viewModel.presetPreview.setValue(preview);
    }
}
