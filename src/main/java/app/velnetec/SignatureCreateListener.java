/*
 * A signature made on the create page: one to keep goes into the preset like a picked one, one
 * not to keep is only handed to the signature tool for its next use.
 */
package app.velnetec;

import com.soldebex.pdf.controls.AnnotStyleDialogFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.Signature;
import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;

import app.listener.CreateSignatureListener;

public class SignatureCreateListener implements CreateSignatureListener {
    private final PresetController controller;
    private final ToolManager toolManager;
    private final String key;
    private final int position;
    private final Signature tool;

    public SignatureCreateListener(PresetController controller, ToolManager toolManager, String key, int position, Signature tool) {
        this.controller = controller;
        this.toolManager = toolManager;
        this.key = key;
        this.position = position;
        this.tool = tool;
    }

    @Override
    public void onSignatureCreated(String filePath, boolean storeSignature) {
        if (filePath == null) {
            return;
        }
        if (storeSignature) {
            SignatureSavedListener.applySignature(controller, toolManager, 1002, filePath, key, position);
        } else {
            AnnotStyle style = new AnnotStyle(1002);
            style.presetId = filePath;
            ArrayList<AnnotStyle> styles = new ArrayList<>();
            styles.add(style);
            tool.setupAnnotStyles(styles);
        }
    }

    @Override
    public void onAnnotStyleDialogFragmentDismissed(AnnotStyleDialogFragment dialog) {
        // the signature's style is kept by the create page itself
    }
}
