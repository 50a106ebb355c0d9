/*
 * Handles a failed save-as-copy by closing the progress dialog and showing a failure toast. It
 * reports the throwable wrapped in a new Exception tagged handleSaveAsCopy.
 */
package com.soldebex.pdf.controls;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

import io.reactivex.rxjava3.functions.Consumer;
import utils.ErrorReporter;
import utils.ToastUtils;

public final class SaveAsCopyErrorHandler implements Consumer {

    public final ProgressDialog dialog;
    public final Activity activity;

    public SaveAsCopyErrorHandler(ProgressDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // The incoming object must be a Throwable; anything else makes this cast throw before the
        // dialog is dismissed.
        Throwable throwable = (Throwable) o;
        dialog.dismiss();
        ToastUtils.showToast(activity, R.string.save_to_copy_failed);
        ErrorReporter.getInstance()
                .report(new Exception(throwable), "handleSaveAsCopy");
    }
}
