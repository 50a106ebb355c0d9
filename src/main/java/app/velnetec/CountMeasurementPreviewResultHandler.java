/*
 * Shows a count preset's style on the single preset button.
 */
package app.velnetec;

import presetmodel.PresetPreview;

public class CountMeasurementPreviewResultHandler implements wc.b_2<PresetPreview> {
    private final AnnotStyleViewModel viewModel;

    public CountMeasurementPreviewResultHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(PresetPreview preview) {
        viewModel.presetPreview.setValue(preview);
    }
}
