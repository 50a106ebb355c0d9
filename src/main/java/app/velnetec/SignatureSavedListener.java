/*
 * Puts a picked signature file into a preset: the preset's signature style takes the file, is
 * saved, goes to the current tool, and the preset bar shows it.
 */
package app.velnetec;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

import java.util.ArrayList;

import listeners.SignaturePickListener;
import presetmodel.PresetState;
import utils.AppPrefs;

public class SignatureSavedListener implements SignaturePickListener {
    private final PresetController controller;
    private final ToolManager toolManager;
    private final String key;
    private final int position;

    public SignatureSavedListener(PresetController controller, ToolManager toolManager, String key, int position) {
        this.controller = controller;
        this.toolManager = toolManager;
        this.key = key;
        this.position = position;
    }

    @Override
    public void onSignatureSelected(String filePath) {
        // 1002 is the annotation type the signature style is created and saved under.
        applySignature(controller, toolManager, 1002, filePath, key, position);
    }

    /**
     * The create page also calls this for a signature the user chose to keep, so both routes store
     * a signature the same way.
     */
    public static void applySignature(PresetController controller, ToolManager toolManager, int annotType, String filePath, String key, int index) {
        PresetState state = controller.getViewModel().currentState();
        // Does nothing if there is no state yet or the index is past the loaded presets.
        if (state == null || index >= state.items.size()) {
            return;
        }
        PresetState.Preset preset = state.presetAt(index);
        // A preset with no styles gets one new style of the given type to hold the file.
        if (preset.annotStyles == null || preset.annotStyles.isEmpty()) {
            preset.annotStyles = new ArrayList<>();
            preset.annotStyles.add(new AnnotStyle(annotType));
        }
        AnnotStyle style = preset.annotStyles.get(0);
        // Only the first style carries the file; any further styles are left as they are.
        style.presetId = filePath;
        // Saved under type, preset index and tool key, the same arguments the view model passes to
        // loadAnnotStyle when it loads presets.
        AppPrefs.saveAnnotStyle(annotType, index, controller.getPresetPanel().getContext(), key, style.toJson());
        Tool tool = toolManager == null ? null : toolManager.getTool();
        if (tool != null) {
            // The tool gets the preset's whole style list, so its next signature uses this file.
            tool.setupAnnotStyles(preset.annotStyles);
        }
        state.mode = 3;
        state.update();
    }
}
