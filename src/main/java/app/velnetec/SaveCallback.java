/*
 * Saves the styles of the closing style dialog into the preset it was opened for.
 */
package app.velnetec;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;

public class SaveCallback implements Runnable {
    private final PresetController controller;
    private final AnnotStyleDialogFragment dialog;
    private final int index;
    private final String key;

    public SaveCallback(PresetController controller, AnnotStyleDialogFragment dialog, int index, String key) {
        this.controller = controller;
        this.dialog = dialog;
        this.index = index;
        this.key = key;
    }

    @Override
    public void run() {
        controller.saveAnnotStyles(dialog, index, key);
    }
}
