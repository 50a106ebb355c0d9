/*
 * A titled section entry of the menu editor, shown in the list's header rows: title (or edit title
 * while editing) and a description text.
 */
package menuitems;

public class MenuEditorContentItem extends MenuEditorItem {
    public String title;
    public int titleRes;
    public String editTitle;
    public int editTitleRes;
    public String text;
    public int resourceId;

    @Override
    public boolean isHeader() {
        return true;
    }
}
