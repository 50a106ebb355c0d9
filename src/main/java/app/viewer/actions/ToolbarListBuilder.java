/*
 * Builds the toolbar switcher list from a Boolean input, choosing one of three sources. When a2 is
 * false it uses the single default toolbar. When z0 exists and the input is true it uses z0's
 * toolbars. Otherwise it uses ten built-in toolbars by tag. The two non-default branches pass the
 * list to P1, and every branch passes it to Q1 before returning it.
 */
package app.viewer.actions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

import java.util.ArrayList;
import java.util.List;

import functions.Function;
import model.ToolbarDefinition;
import switcher.ToolbarSwitcherItem;
import toolbar.DefaultToolbars;
import toolbar.ToolbarUpdater;
import utils.ViewUtils;

public final class ToolbarListBuilder implements Function {
    public final PdfViewCtrlTabHostFragment2 hostFragment;
    public final Activity activity;

    public ToolbarListBuilder(PdfViewCtrlTabHostFragment2 hostFragment, FragmentActivity activity) {
        this.hostFragment = hostFragment;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object o) {
        Boolean hasChildFragment = (Boolean) o;
        ArrayList<ToolbarSwitcherItem> items = new ArrayList<>();
        ViewUtils.assertBackgroundThread();
        if (!this.hostFragment.a2) {
            items.add(new ToolbarSwitcherItem(DefaultToolbars.defaultToolbar));
            hostFragment.Q1(activity, items);
        } else if (hostFragment.z0 != null && hasChildFragment) {
            List<ToolbarDefinition> allToolbars = hostFragment.z0.toolbars;
            for (ToolbarDefinition item : allToolbars) {
                ToolbarDefinition item2 = item;
                // With updateToolbars set, each definition is replaced by ToolbarUpdater.update's
                // result before wrapping; otherwise it is used as given.
                if (hostFragment.z0.updateToolbars) {
                    item2 = ToolbarUpdater.update(activity, item2);
                }
                items.add(new ToolbarSwitcherItem(item2));
            }
            hostFragment.P1(items);
            hostFragment.Q1(activity, items);
        } else {
            // Z1 is read once, so all ten J1 calls share the same theme flag.
            boolean isThemeLight = hostFragment.Z1();

            items.add(hostFragment.J1(activity, "SoldeBex_View", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Annotate", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Draw", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Fill_and_Sign", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Prepare_Form", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Insert", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Measure", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Pens", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Redact", isThemeLight));
            items.add(hostFragment.J1(activity, "SoldeBex_Favorite", isThemeLight));

            hostFragment.P1(items);
            hostFragment.Q1(activity, items);
        }
        return items;
    }
}
