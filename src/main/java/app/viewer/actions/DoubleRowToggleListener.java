/*
 * Click handler that flips the toolbar's S0 flag and saves the new value under the double-row
 * preference. It then calls C with the current orientation and dismisses the fragment.
 */
package app.viewer.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.soldebex.pdf.controls.AnnotationToolbar;
import com.soldebex.pdf.controls.g;

import java.util.HashMap;

import utils.AppPrefs;
import utils.ErrorReporter;

public final class DoubleRowToggleListener implements View.OnClickListener {
    public final g toolbarFragment;

    public DoubleRowToggleListener(g toolbarFragment) {
        this.toolbarFragment = toolbarFragment;
    }

    @Override
    public final void onClick(View view) {
        AnnotationToolbar toolbar = toolbarFragment.e;
        // XOR with true inverts the flag, so the value read on the next lines is the post-toggle
        // one that gets stored.
        toolbar.S0 ^= true;
        Context context = toolbar.getContext();
        boolean doubleRow = toolbar.S0;
        SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
        editor.putBoolean("pref_double_row_toolbar_in_use", doubleRow);
        // apply writes asynchronously, so the toolbar update below does not wait for the disk
        // write.
        editor.apply();
        toolbar.C(toolbar.getResources().getConfiguration().orientation);
        ErrorReporter.getInstance();
        new HashMap<>().put("show_all", String.valueOf(toolbarFragment.e.T0));
        toolbarFragment.dismiss();
    }
}
