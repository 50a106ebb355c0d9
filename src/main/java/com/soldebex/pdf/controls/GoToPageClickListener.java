/*
 * Click handler that opens a go-to-page dialog for the fragment's PDFViewCtrl. It passes itself
 * inside a GoToPageCallback, and that callback later uses this listener's fragment to apply the
 * selected page.
 */
package com.soldebex.pdf.controls;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

import dialog.GoToPageDialog;

public final class GoToPageClickListener implements View.OnClickListener {

    public final PdfViewCtrlTabBaseFragment fragment;

    public GoToPageClickListener(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity activity = fragment.getActivity();
        // getActivity returns null while the fragment is detached; in that case the click is
        // ignored and no dialog is built.
        if (activity == null) {
            return;
        }
        // The dialog is shown with a title string resource, an OK button label and null as the
        // third argument.
        new GoToPageDialog(activity, fragment.pdfViewCtrl, new GoToPageCallback(this))
            .show(R.string.dialog_gotopage_title, R.string.ok, null);
    }
}
