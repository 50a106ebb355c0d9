/*
 * Observer that applies a newly selected toolbar from a ToolbarSwitcherState to the host fragment.
 * It may sync the selection into the toolbar view model, then calls y1, C1, t1, z1 and w1 in that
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
            // A null z0 means every option is on, both here for sync and below for
            // rememberLastToolbar, while the gravity falls back to Gravity.END.
            if (hostFragment.z0 == null || hostFragment.z0.syncToolbarSelection) {
                if (hostFragment.P1 != null) {
                    ToolbarViewModel viewModel = hostFragment.P1.viewModel;
                    viewModel.selectedToolbar.setValue(new ToolbarViewModel.ToolbarSelection(toolbarItem));
                }
            }
            hostFragment.y1();
            hostFragment.C1();
            hostFragment.t1();
            hostFragment.z1();
            hostFragment.w1();
            if (hostFragment.P1 != null) {
                hostFragment.P1.views.toolbarView.setToolbarItemGravity(
                        hostFragment.z0 != null ? hostFragment.z0.toolbarItemGravity : Gravity.END);
            }
            hostFragment.U1.setText(current.getDisplayName(activity));
            hostFragment.V1.setText(current.getDisplayName(activity));
            // With one item or none, both title views are made unclickable, with A set to false
            // before b is called.
            if (data.items.size() > 1) {
                hostFragment.U1.setClickable(true);
                hostFragment.U1.A = true;
                hostFragment.U1.b();
                hostFragment.V1.setClickable(true);
                hostFragment.V1.A = true;
                hostFragment.V1.b();
            } else {
                hostFragment.U1.setClickable(false);
                hostFragment.U1.A = false;
                hostFragment.U1.b();
                hostFragment.V1.setClickable(false);
                hostFragment.V1.A = false;
                hostFragment.V1.b();
            }
            // The tag is always written under the same key, so only the most recent selection is
            // kept.
            if (hostFragment.z0 == null || hostFragment.z0.rememberLastToolbar) {
                AppPrefs.getPreferences(activity)
                        .edit()
                        .putString("custom_toolbar_last_opened_toolbar", toolbarItem.tag)
                        .apply();
            }
            // Only when Z1 is true, the SoldeBex_View tag calls W1 and any other tag hides D0.
            if (hostFragment.Z1()) {
                if (toolbarItem.tag.equals("SoldeBex_View")) {
                    hostFragment.W1();
                } else {
                    hostFragment.D0.setVisibility(View.GONE);
                }
            }
            // Regardless of Z1, SoldeBex_View calls Y1 while other tags hide G1 if it exists; the
            // tag must be non-null, or equals throws.
            if (toolbarItem.tag.equals("SoldeBex_View")) {
                hostFragment.Y1();
            } else {
                if (hostFragment.G1 != null) {
                    hostFragment.G1.setVisible(false);
                }
            }
        }
    }
}
