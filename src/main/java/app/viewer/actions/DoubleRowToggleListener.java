/*
 * Click handler that flips the toolbar's doubleRow flag and saves the new value under the double-row
 * preference. It then calls layoutRows with the current orientation and dismisses the fragment.
 */
package app.viewer.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.soldebex.pdf.controls.AnnotationToolbar;
import com.soldebex.pdf.controls.ToolbarOptionsDialogFragment;

import java.util.HashMap;

import utils.AppPrefs;
import utils.ErrorReporter;

public final class DoubleRowToggleListener implements View.OnClickListener {
    public final ToolbarOptionsDialogFragment toolbarFragment;

    public DoubleRowToggleListener(ToolbarOptionsDialogFragment toolbarFragment) {
        this.toolbarFragment = toolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        AnnotationToolbar toolbar = toolbarFragment.toolbar;
        // XOR with true inverts the flag, so the value read on the next lines is the post-toggle
        // one that gets stored.
        toolbar.doubleRow ^= true;
        Context context = toolbar.getContext();
        boolean doubleRow = toolbar.doubleRow;
        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
        editor.putBoolean("pref_double_row_toolbar_in_use", doubleRow);
        // apply writes asynchronously, so the toolbar update below does not wait for the disk
        // write.
        editor.apply();
        toolbar.layoutRows(toolbar.getResources().getConfiguration().orientation);
        ErrorReporter.getInstance();
        new HashMap<>().put("show_all", String.valueOf(toolbarFragment.toolbar.showAll));
        toolbarFragment.dismiss();
    }
}
