/*
 * Observer that applies a newly selected toolbar from a ToolbarSwitcherState to the host fragment.
 * It may sync the selection into the toolbar view model, then calls dismissSwitcher, leaveReflowForEditing,
 * updatePageIndicatorVisibility, updateTitleForFormFactor and hideKeyboard in that
 * order and sets the toolbar gravity. It also sets both title views and their clickability and may
 * store the tag in preferences. Finally it shows or hides tag-dependent views depending on whether
 * the tag is SoldeBex_View.
 */
package app.viewer.actions;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

import model.ToolbarDefinition;
import switcher.ToolbarSwitcherItem;
import switcher.ToolbarSwitcherState;
import toolbar.ToolbarViewModel;
import utils.AppPrefs;

public final class ToolbarSelectionObserver implements Observer {

    public final PdfViewCtrlTabHostFragment2 hostFragment;
    public final Activity activity;

    public ToolbarSelectionObserver(PdfViewCtrlTabHostFragment2 hostFragment, FragmentActivity activity) {
        this.hostFragment = hostFragment;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        ToolbarSwitcherState data = (ToolbarSwitcherState) o;
        if (data != null) {
            // getSelectedItem must return non-null, because current.toolbar is read without a
            // check.
            ToolbarSwitcherItem current = data.getSelectedItem();
            ToolbarDefinition toolbarItem = current.toolbar;
            // A null viewerConfig means every option is on, both here for sync and below for
            // rememberLastToolbar, while the gravity falls back to Gravity.END.
            if (hostFragment.viewerConfig == null || hostFragment.viewerConfig.syncToolbarSelection) {
                if (hostFragment.toolbarComponent != null) {
                    ToolbarViewModel viewModel = hostFragment.toolbarComponent.viewModel;
                    viewModel.selectedToolbar.setValue(new ToolbarViewModel.ToolbarSelection(toolbarItem));
                }
            }
            hostFragment.dismissSwitcher();
            hostFragment.leaveReflowForEditing();
            hostFragment.updatePageIndicatorVisibility();
            hostFragment.updateTitleForFormFactor();
            hostFragment.hideKeyboard();
            if (hostFragment.toolbarComponent != null) {
                hostFragment.toolbarComponent.views.toolbarView.setToolbarItemGravity(
                        hostFragment.viewerConfig != null ? hostFragment.viewerConfig.toolbarItemGravity : Gravity.END);
            }
            hostFragment.titleView.setText(current.getDisplayName(activity));
            hostFragment.tabletTitleView.setText(current.getDisplayName(activity));
            // With one item or none, both title views are made unclickable, with showsArrow set to false
            // before updateArrow is called.
            if (data.items.size() > 1) {
                hostFragment.titleView.setClickable(true);
                hostFragment.titleView.showsArrow = true;
                hostFragment.titleView.updateArrow();
                hostFragment.tabletTitleView.setClickable(true);
                hostFragment.tabletTitleView.showsArrow = true;
                hostFragment.tabletTitleView.updateArrow();
            } else {
                hostFragment.titleView.setClickable(false);
                hostFragment.titleView.showsArrow = false;
                hostFragment.titleView.updateArrow();
                hostFragment.tabletTitleView.setClickable(false);
                hostFragment.tabletTitleView.showsArrow = false;
                hostFragment.tabletTitleView.updateArrow();
            }
            // The tag is always written under the same key, so only the most recent selection is
            // kept.
            if (hostFragment.viewerConfig == null || hostFragment.viewerConfig.rememberLastToolbar) {
                AppPrefs.getPreferences(activity)
                        .edit()
                        .putString("custom_toolbar_last_opened_toolbar", toolbarItem.tag)
                        .apply();
            }
            // Only when isLightTheme is true, the SoldeBex_View tag calls showAppBarDivider and any other tag hides appBarDivider.
            if (hostFragment.isLightTheme()) {
                if (toolbarItem.tag.equals("SoldeBex_View")) {
                    hostFragment.showAppBarDivider();
                } else {
                    hostFragment.appBarDivider.setVisibility(View.GONE);
                }
            }
            // Regardless of isLightTheme, SoldeBex_View calls showViewModeItem while other tags hide viewModeItem if it exists; the
            // tag must be non-null, or equals throws.
            if (toolbarItem.tag.equals("SoldeBex_View")) {
                hostFragment.showViewModeItem();
            } else {
                if (hostFragment.viewModeItem != null) {
                    hostFragment.viewModeItem.setVisible(false);
                }
            }
        }
    }
}
