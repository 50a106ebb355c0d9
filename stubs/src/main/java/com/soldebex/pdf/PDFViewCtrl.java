/* Stand-in for the PDF engine's viewer control: a plain FrameLayout holding the document, its layer context and current page, telling page-change listeners of a move (no rendering). */
package com.soldebex.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PDFViewCtrl extends FrameLayout {
    public enum ViewMode { SINGLE_PAGE, CONTINUOUS, FACING }

    public enum PageMode { FIT_PAGE, FIT_WIDTH, FIT_HEIGHT, ZOOM, PAGE, CUSTOM }

    // The app's tool manager implements this, so the viewer can hold it without knowing the app.
    public interface ToolManagerInterface {
    }

    public interface PageChangeListener {
        void onPageChange(int oldPage, int curPage);
    }

    private PDFDoc doc;
    private com.soldebex.pdf.ocg.Context ocg;
    private ToolManagerInterface toolManager;
    private int currentPage;
    private final java.util.List<PageChangeListener> pageChangeListeners = new java.util.ArrayList<>();

    public PDFViewCtrl(Context context) {
        super(context);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public void setDoc(PDFDoc doc) {
        this.doc = doc;
        ocg = doc == null ? null : new com.soldebex.pdf.ocg.Context(doc);
        currentPage = doc == null || doc.p() == 0 ? 0 : 1;
        a2(true);
    }

    public void j0() {
        if (doc != null) doc.C();
    }

    public void o0() {
        if (doc != null) doc.K();
    }

    public com.soldebex.pdf.ocg.Context getOCGContext() {
        return ocg;
    }

    /**
     * The all flag is ignored in this stub, which only invalidates the view and renders no pages,
     * unlike the engine's viewer, which draws the document.
     */
    public void a2(boolean all) {
        invalidate();
    }

    public ToolManagerInterface getToolManager() {
        return toolManager;
    }

    public void setToolManager(ToolManagerInterface toolManager) {
        this.toolManager = toolManager;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        int old = currentPage;
        currentPage = Math.max(1, Math.min(page, getPageCount()));
        for (PageChangeListener listener : pageChangeListeners) {
            listener.onPageChange(old, currentPage);
        }
    }

    public void addPageChangeListener(PageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    public int getPageCount() {
        return doc == null ? 0 : doc.p();
    }
}
