/*
 * Gives the preset panel the tool manager (none while no document is shown), its current tool and
 * the tool changes to observe.
 */
package toolstate;

import androidx.lifecycle.t_2;

import com.soldebex.pdf.tools.Tool;
import com.soldebex.pdf.tools.ToolManager;

public class ToolHelper {
    public final ToolManager toolManager;
    public final t_2<Tool> toolChanges;

    public ToolHelper(ToolManager toolManager) {
        this.toolManager = toolManager;
        this.toolChanges = toolManager != null ? toolManager.toolChanges : new t_2<>();
    }

    public Tool getTool() {
        return toolChanges.getValue();
    }
}
