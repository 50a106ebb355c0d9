/*
 * View model of the annotation toolbar: the toolbar selected in the switcher.
 */
package toolbar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.ToolbarDefinition;

public class ToolbarViewModel extends ViewModel {
    public final MutableLiveData<ToolbarSelection> selectedToolbar = new MutableLiveData<>();

    public static final class ToolbarSelection {
        public final ToolbarDefinition toolbar;

        public ToolbarSelection(ToolbarDefinition toolbar) {
            this.toolbar = toolbar;
        }
    }
}
