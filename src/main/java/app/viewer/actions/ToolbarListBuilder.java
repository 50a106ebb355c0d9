/*
 * Builds the toolbar switcher list from a Boolean input, choosing one of three sources. When customToolbarsEnabled is
 * false it uses the single default toolbar. When viewerConfig exists and the input is true it uses viewerConfig's
 * toolbars. Otherwise it uses ten built-in toolbars by tag. The two non-default branches pass the
 * list to removeDuplicateToolbars, and every branch passes it to selectLastOpenedToolbar before returning it.
 */
package app.viewer.actions;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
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
        if (!this.hostFragment.customToolbarsEnabled) {
            items.add(new ToolbarSwitcherItem(DefaultToolbars.defaultToolbar));
            hostFragment.selectLastOpenedToolbar(activity, items);
        } else if (hostFragment.viewerConfig != null && hasChildFragment) {
            List<ToolbarDefinition> allToolbars = hostFragment.viewerConfig.toolbars;
            for (ToolbarDefinition item : allToolbars) {
                ToolbarDefinition item2 = item;
                // With updateToolbars set, each definition is replaced by ToolbarUpdater.update's
                // result before wrapping; otherwise it is used as given.
                if (hostFragment.viewerConfig.updateToolbars) {
                    item2 = ToolbarUpdater.update(activity, item2);
                }
                items.add(new ToolbarSwitcherItem(item2));
            }
            hostFragment.removeDuplicateToolbars(items);
            hostFragment.selectLastOpenedToolbar(activity, items);
        } else {
            // isLightTheme is read once, so all ten createSwitcherItem calls share the same theme flag.
            boolean isThemeLight = hostFragment.isLightTheme();

            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_View", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Annotate", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Draw", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Fill_and_Sign", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Prepare_Form", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Insert", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Measure", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Pens", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Redact", isThemeLight));
            items.add(hostFragment.createSwitcherItem(activity, "SoldeBex_Favorite", isThemeLight));

            hostFragment.removeDuplicateToolbars(items);
            hostFragment.selectLastOpenedToolbar(activity, items);
        }
        return items;
    }
}
