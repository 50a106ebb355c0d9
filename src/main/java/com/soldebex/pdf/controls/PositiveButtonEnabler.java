/*
 * Sets the initial enabled state of an AlertDialog's positive button when the dialog appears: the
 * button is enabled only if the edit text already holds at least one character. InputTextWatcher
 * keeps that state current as the user types. The dialog passed to onShow must be an
 * android.app.AlertDialog, or the cast throws.
 */
package com.soldebex.pdf.controls;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.soldebex.pdf.widget.FixedKeyboardEditText;

public final class PositiveButtonEnabler implements DialogInterface.OnShowListener {
    /**
     * Input field whose length decides the button state; an empty field leaves the positive button
     * disabled.
     */
    public final FixedKeyboardEditText text;

    public PositiveButtonEnabler(FixedKeyboardEditText text) {
        this.text = text;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(text.length() > 0);
    }
}
