/*
 * Handles the edit action on the saved-signature picker toolbar. It builds a new
 * SignaturePickerMenu for A0, attaches it to the z0 toolbar, and starts its action mode with D0.
 */
package app.signature;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.soldebex.pdf.dialog.signature.SavedSignaturePickerFragment;
import com.soldebex.pdf.tools.R;

import app.util.SignaturePickerMenu;

public final class SavedSignatureMenuListener implements Toolbar.OnMenuItemClickListener {

    public final SavedSignaturePickerFragment pickerFragment;
    public final Context context;

    public SavedSignatureMenuListener(SavedSignaturePickerFragment pickerFragment, Context context) {
        this.pickerFragment = pickerFragment;
        this.context = context;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Both z0 and A0 must be set; otherwise, and for any other item, the click is reported as
        // unhandled.
        if (pickerFragment.z0 != null && pickerFragment.A0 != null) {
            if (menuItem.getItemId() == R.id.controls_action_edit) {
                // A fresh menu replaces any earlier y0 on every edit tap.
                pickerFragment.y0 = new SignaturePickerMenu(context, pickerFragment.A0);
                pickerFragment.y0.setMainToolbar(pickerFragment.z0);
                pickerFragment.y0.startActionMode(pickerFragment.D0);
                return true;
            }
        }
        return false;
    }
}
