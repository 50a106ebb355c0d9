/*
 * Loads the presets of each new tool into the controller's view model.
 */
package app.velnetec;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.soldebex.pdf.tools.Tool;

public class ToolObserver implements Observer<Tool> {
    private final PresetController controller;
    private final Context context;

    public ToolObserver(PresetController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override
    public void onChanged(Tool tool) {
        // Runs on each change of the observed tool, including null, which loadPresets turns into a
        // collapsed state. The tool manager and button set are read at each call, not kept.
        controller.getViewModel().loadPresets(context, controller.getToolHelper().toolManager, tool, controller.getToolbarButtons());
    }
}
