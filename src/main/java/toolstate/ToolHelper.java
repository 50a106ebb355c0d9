/*
 * Gives the preset panel the tool manager of the tab in view (none while no document is shown), its
 * current tool and the tool changes to observe.
 */
package toolstate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

public class ToolHelper implements Observer<Tool> {
    public ToolManager toolManager;
    public final MutableLiveData<Tool> toolChanges = new MutableLiveData<>();

    public ToolHelper(ToolManager toolManager) {
        follow(toolManager);
    }

    // Follows another tab's tool manager: its tool changes are handed on from now on.
    public void follow(ToolManager manager) {
        if (manager == toolManager) {
            return;
        }
        if (toolManager != null) {
            toolManager.toolChanges.removeObserver(this);
        }
        toolManager = manager;
        manager.toolChanges.observeForever(this);
    }

    @Override
    public void onChanged(Tool tool) {
        toolChanges.setValue(tool);
    }

    public Tool getTool() {
        return toolChanges.getValue();
    }
}
