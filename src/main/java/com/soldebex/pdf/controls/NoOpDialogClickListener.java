/*
 * Dialog button listener that ignores the click; the dialog's own default behaviour for that
 * button is all that happens.
 */
package com.soldebex.pdf.controls;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
