/*
 * A stamp preview that could not be made leaves the single preset button in its empty state.
 */
package app.velnetec;

import com.soldebex.pdf.tools.R;

import presetmodel.PresetPreview;

public class StampPreviewErrorHandler implements wc.b_2<Throwable> {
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
