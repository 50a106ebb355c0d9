/*
 * A menu entry of the menu editor, shown in the list's content rows: its text and icon.
 */
package menuitems;

import android.graphics.drawable.Drawable;

public class MenuEditorHeaderItem extends MenuEditorItem {
    public CharSequence text;
    public Drawable icon;
    public int resourceId;

    @Override
    public boolean isHeader() {
        return false;
    }
}
