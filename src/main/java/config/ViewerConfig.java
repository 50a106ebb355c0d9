/*
 * Options of the viewer: whether prepared documents are opened, the toolbars the switcher offers, and
 * how the selection is synced and remembered.
 */
package config;

import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import model.ToolbarDefinition;

public class ViewerConfig {
    public boolean isOpenable = true;
    public List<ToolbarDefinition> toolbars = new ArrayList<>();
    public boolean updateToolbars;
    public boolean syncToolbarSelection = true;
    public int toolbarItemGravity = Gravity.END;
    public boolean rememberLastToolbar = true;
}
