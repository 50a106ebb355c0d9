/*
 * Brings a toolbar definition from the viewer config up to date: one with a built-in tag and no name
 * gets the built-in toolbar's name.
 */
package toolbar;

import android.content.Context;

import model.ToolbarDefinition;
import utils.ViewUtils;

public final class ToolbarUpdater {
    public static ToolbarDefinition update(Context context, ToolbarDefinition toolbar) {
        int nameRes = DefaultToolbars.get(toolbar.tag).nameRes;
        if (!ViewUtils.isEmptyString(toolbar.name) || nameRes == 0) {
            return toolbar;
        }
        return new ToolbarDefinition(toolbar.tag, context.getString(nameRes), nameRes);
    }
}
