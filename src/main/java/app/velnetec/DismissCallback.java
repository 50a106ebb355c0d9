/*
 * When the style dialog has closed, the preset's button shows the dialog's styles and loses the
 * arrow it had while the dialog was open.
 */
package app.velnetec;

import android.content.DialogInterface;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.widget.preset.component.view.PresetButton;

public class DismissCallback implements DialogInterface.OnDismissListener {
    private final PresetController controller;
    private final AnnotStyleDialogFragment dialog;
    private final int index;

    public DismissCallback(PresetController controller, AnnotStyleDialogFragment dialog, int index) {
        this.controller = controller;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        PresetButton button = controller.getPresetPanel().buttons.get(index);
        button.e(dialog.getAnnotStyles());
        button.l();
    }
}
