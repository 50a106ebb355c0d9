/*
 * Closes the progress dialog and then opens the prepared path, as a File when the pair's flag is
 * true or else as a Uri. It records a metrics event whether or not anything was opened.
 */
package com.soldebex.pdf.controls;

import android.app.ProgressDialog;
import android.net.Uri;
import android.util.Pair;

import java.io.File;

import config.ViewerConfig;
import io.reactivex.rxjava3.functions.Consumer;
import utils.ErrorReporter;
import utils.Metrics;

public final class PdfOpenResultHandler implements Consumer {

    public final ProgressDialog dialog;
    public final PdfViewCtrlTabBaseFragment fragment;

    public PdfOpenResultHandler(PdfViewCtrlTabBaseFragment fragment,
                                ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        Pair<Boolean, String> result = (Pair<Boolean, String>) o;
        dialog.dismiss();

        ViewerConfig viewerConfig = fragment.viewerConfig;
        // A null config counts as openable, so opening is skipped only when a config exists and
        // isOpenable is false.
        if (viewerConfig == null || viewerConfig.isOpenable) {
            if (result.first) { // File
                fragment.openFile(new File(result.second));
            } else { // Uri
                fragment.openUri(Uri.parse(result.second));
            }
        }

        ErrorReporter.getInstance();
        Metrics.eventParams(1);
    }
}
