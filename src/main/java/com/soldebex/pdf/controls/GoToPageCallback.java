/*
 * Receives the page chosen in GoToPageDialog and moves the owning tab fragment to it. It then
 * keeps the fragment's reflow control, if one exists, on the same page.
 */
package com.soldebex.pdf.controls;

import dialog.GoToPageDialog;

public final class GoToPageCallback implements GoToPageDialog.PageSelectedListener {

    public final GoToPageClickListener clickListener;

    public GoToPageCallback(GoToPageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onPageSelected(int page) {
        // The fragment is reached through the click listener that opened the dialog, so the
        // callback needs no fragment reference of its own.
        clickListener.fragment.goToPage(page, true);
        ReflowControl reflow = clickListener.fragment.reflowControl;
        // reflowControl may be null, in which case only the main view is moved.
        if (reflow != null) {
            try {
                reflow.setCurrentPage(page);
            } catch (Exception ex) {
                // Any exception from setCurrentPage is caught and passed to p0_2.q, so it never
                // propagates out of onPageSelected.
                androidx.appcompat.widget.p0_2.q(ex);
            }
        }
    }
}
