/*
 * Text watcher that re-enables or disables an AlertDialog's positive button after every edit, so
 * the button is enabled only while the input is non-empty. PositiveButtonEnabler sets the same
 * state once, when the dialog is first shown.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher implements TextWatcher {
    public final AlertDialog dialog;

    public InputTextWatcher(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Uses the new full text, so clearing the field, for example going from "a" to "",
        // disables the button immediately.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(charSequence.length() > 0);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
