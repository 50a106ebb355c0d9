/*
 * Focus listener that forces the soft keyboard to show for a dialog once the watched view gains
 * focus.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

public final class SoftInputFocusListener implements View.OnFocusChangeListener {
    public final AlertDialog dialog;

    public SoftInputFocusListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean gainFocus) {
        // When focus is lost nothing changes, so the soft-input mode set earlier stays in effect;
        // a dialog with no window is skipped to avoid a null dereference.
        if (gainFocus
            && dialog.getWindow() != null
        ) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
