/*
 * After the preset bar has changed size, the document view lays itself out again around it.
 */
package app.velnetec;

import android.content.Context;

import presetbar.PresetPanel;
import toolstate.ToolHelper;

public class ToolAnimationCallback implements PresetPanel.PanelCallback {
    private final ToolHelper toolHelper;

    public ToolAnimationCallback(ToolHelper toolHelper, Context context) {
        this.toolHelper = toolHelper;
    }

    @Override
    public void onPanelTransitionEnd() {
        if (toolHelper.toolManager != null) {
            toolHelper.toolManager.getPdfViewCtrl().requestLayout();
        }
    }
}
