/*
 * View model of the annotation toolbar: the toolbar selected in the switcher.
 */
package toolbar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;

import model.ToolbarDefinition;

public class ToolbarViewModel extends ViewModel {
    public final t_2<ToolbarSelection> selectedToolbar = new t_2<>();

    public static final class ToolbarSelection {
        public final ToolbarDefinition toolbar;

        public ToolbarSelection(ToolbarDefinition toolbar) {
            this.toolbar = toolbar;
        }
    }
}
