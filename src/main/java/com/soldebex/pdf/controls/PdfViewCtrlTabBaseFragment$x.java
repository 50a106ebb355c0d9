/*
 * The tab's listener for DocOpenTask: the task hands the opened document to the tab that owns it.
 */
package com.soldebex.pdf.controls;

import app.tasks.DocOpenTask;

public final class PdfViewCtrlTabBaseFragment$x implements DocOpenTask.DocOpenListener {
    public final PdfViewCtrlTabBaseFragment this$0;

    public PdfViewCtrlTabBaseFragment$x(PdfViewCtrlTabBaseFragment fragment) {
        this.this$0 = fragment;
    }
}
