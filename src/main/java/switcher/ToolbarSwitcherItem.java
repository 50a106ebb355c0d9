/*
 * One entry of the toolbar switcher: a toolbar and whether it is the selected one.
 */
package switcher;

import android.content.Context;

import model.ToolbarDefinition;
import utils.ViewUtils;

public class ToolbarSwitcherItem {
    public final ToolbarDefinition toolbar;
    public boolean selected;

    public ToolbarSwitcherItem(ToolbarDefinition toolbar) {
        this.toolbar = toolbar;
    }

    public String getDisplayName(Context context) {
        if (!ViewUtils.isEmptyString(toolbar.name)) {
            return toolbar.name;
        }
        return toolbar.nameRes != 0 ? context.getString(toolbar.nameRes) : toolbar.tag;
    }
}
