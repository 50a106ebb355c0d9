/*
 * The cancel button of the delete confirmation: closes the dialog and keeps the selection.
 */
package com.soldebex.pdf.dialog.signature;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
