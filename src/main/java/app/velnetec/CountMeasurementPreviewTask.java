/*
 * Finds the count preset's style with the given id in the current presets, for the single preset
 * button to show with its number; fails when there is none.
 */
package app.velnetec;

import com.soldebex.pdf.model.AnnotStyle;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import presetmodel.PresetPreview;
import presetmodel.PresetState;

public class CountMeasurementPreviewTask implements SingleOnSubscribe<PresetPreview> {
    private final AnnotStyleViewModel viewModel;
    private final String presetId;

    public CountMeasurementPreviewTask(AnnotStyleViewModel viewModel, String presetId) {
        this.viewModel = viewModel;
        this.presetId = presetId;
    }

    @Override
    public void subscribe(SingleEmitter<PresetPreview> emitter) {
        PresetState state = viewModel.currentState();
        // With no current state the loop doesn't run, and the task falls through to the error.
        for (int i = 0; state != null && i < state.items.size(); i++) {
            ArrayList<AnnotStyle> styles = state.presetAt(i).annotStyles;
            // A preset with no style list is treated as empty.
            for (AnnotStyle style : styles == null ? new ArrayList<AnnotStyle>() : styles) {
                // Presets and their styles are searched in order, so the first style with this id
                // wins. Example: a match in preset 2 gives annotStyleIndex 2.
                if (presetId.equals(style.presetId)) {
                    PresetPreview preview = new PresetPreview();
                    preview.annotStyle = style;
                    preview.annotStyleIndex = i;
                    emitter.onSuccess(preview);
                    return;
                }
            }
        }
        // Unlike onError, tryOnError does not route the error to the global handler when the
        // subscriber has already disposed.
        emitter.tryOnError(new IllegalStateException("No count preset " + presetId));
    }
}
