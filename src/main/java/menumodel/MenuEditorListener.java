/*
 * Receives the menu editor's list in itemsData each time a drag ends.
 */
package menumodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import menuitems.MenuEditorItem;

public class MenuEditorListener {
    public final MutableLiveData<ArrayList<MenuEditorItem>> itemsData = new MutableLiveData<>();
}
