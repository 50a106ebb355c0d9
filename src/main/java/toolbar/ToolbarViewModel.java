/*
 * View model of the annotation toolbar: the toolbar selected in the switcher.
 */
package toolbar;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.t_2;

import model.ToolbarDefinition;

public class ToolbarViewModel extends i0_2 {
    public final t_2<ToolbarSelection> selectedToolbar = new t_2<>();

    public static final class ToolbarSelection {
        public final ToolbarDefinition toolbar;

        public ToolbarSelection(ToolbarDefinition toolbar) {
            this.toolbar = toolbar;
        }
    }
}
