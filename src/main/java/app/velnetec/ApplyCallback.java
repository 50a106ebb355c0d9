/*
 * When another annotation type is picked among the style dialog's more tools, applies that style
 * to the preset the dialog was opened for.
 */
package app.velnetec;

import android.content.Context;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;

public class ApplyCallback implements AnnotStyleDialogFragment.MoreToolListener {
    private final PresetController controller;
    private final AnnotStyleDialogFragment dialog;
    private final int index;
    private final String key;

    public ApplyCallback(PresetController controller, AnnotStyleDialogFragment dialog, int index, String key) {
        this.controller = controller;
        this.dialog = dialog;
        this.index = index;
        this.key = key;
    }

    @Override
    public void onMoreToolSelected(String annotStyleJson, int annotType) {
        Context context = dialog.getContext();
        if (context != null) {
            PresetController.applyPresetAnnotStyle(controller, context, index, key, annotStyleJson, annotType);
        }
    }
}
