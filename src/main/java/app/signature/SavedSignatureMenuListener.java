/*
 * Handles the edit action on the saved-signature picker toolbar. It builds a new
 * SignaturePickerMenu for contextToolbar, attaches it to the toolbar, and starts its action mode with actionModeCallback.
 */
package app.signature;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.pdf.dialog.signature.SavedSignaturePickerFragment;
import com.soldebex.pdf.tools.R;

import utils.SignaturePickerMenu;

public final class SavedSignatureMenuListener implements Toolbar.OnMenuItemClickListener {

    public final SavedSignaturePickerFragment pickerFragment;
    public final Context context;

    public SavedSignatureMenuListener(SavedSignaturePickerFragment pickerFragment, Context context) {
        this.pickerFragment = pickerFragment;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Both toolbar and contextToolbar must be set; otherwise, and for any other item, the click is reported as
        // unhandled.
        if (pickerFragment.toolbar != null && pickerFragment.contextToolbar != null) {
            if (menuItem.getItemId() == R.id.controls_action_edit) {
                // A fresh menu replaces any earlier actionMode on every edit tap.
                pickerFragment.actionMode = new SignaturePickerMenu(context, pickerFragment.contextToolbar);
                pickerFragment.actionMode.setMainToolbar(pickerFragment.toolbar);
                pickerFragment.actionMode.startActionMode(pickerFragment.actionModeCallback);
                return true;
            }
        }
        return false;
    }
}
