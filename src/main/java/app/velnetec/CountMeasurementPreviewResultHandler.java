/*
 * Shows a count preset's style on the single preset button.
 */
package app.velnetec;

import io.reactivex.rxjava3.functions.Consumer;
import presetmodel.PresetPreview;

public class CountMeasurementPreviewResultHandler implements Consumer<PresetPreview> {
    private final AnnotStyleViewModel viewModel;

    public CountMeasurementPreviewResultHandler(AnnotStyleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(PresetPreview preview) {
        // setValue must run on the main thread, so this consumer has to receive results there. The
        // preview replaces whatever the single button showed before.
        viewModel.presetPreview.setValue(preview);
    }
}
