/*
 * The toolbar switcher's list; the selected item is the one marked selected, else the first.
 */
package switcher;

import java.util.List;

public class ToolbarSwitcherState {
    public final List<ToolbarSwitcherItem> items;

    public ToolbarSwitcherState(List<ToolbarSwitcherItem> items) {
        this.items = items;
    }

    public ToolbarSwitcherItem getSelectedItem() {
        for (ToolbarSwitcherItem item : items) {
            if (item.selected) {
                return item;
            }
        }
        return items.get(0);
    }
}
