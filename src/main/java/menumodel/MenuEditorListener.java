/*
 * Receives the menu editor's list in itemsData each time a drag ends.
 */
package menumodel;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

import menuitems.MenuEditorItem;

public class MenuEditorListener {
    public final t_2<ArrayList<MenuEditorItem>> itemsData = new t_2<>();
}
