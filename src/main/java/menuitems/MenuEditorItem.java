/*
 * An entry of the menu editor list; header rows are not dragged.
 */
package menuitems;

public abstract class MenuEditorItem {

    public abstract boolean isHeader();
}
