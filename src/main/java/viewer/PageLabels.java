/*
 * Finds the page label of a page in the open document and builds page-range text from string
 * resources, falling back to plain page numbers when there is no label. Each method wraps its
 * document access in j0() and o0(). Any exception is reported through ErrorReporter instead of
 * being thrown, so the caller gets null or the fallback text.
 */
package viewer;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.PageLabel;
import com.soldebex.pdf.tools.R;

import utils.ErrorReporter;

public final class PageLabels {
    public static String getPageLabel(PDFViewCtrl pdfViewCtrl, int i) {
        boolean z = false;
        String str = null;
        try {
            pdfViewCtrl.j0();
            // z records that j0() returned, so the finally block calls o0() only when j0()
            // succeeded.
            z = true;
            PageLabel label = pdfViewCtrl.getDoc().u(i);
            String title = null;
            try {
                if (PageLabel.IsValid(label.f)) {
                    title = PageLabel.GetLabelTitle(label.f, i);
                }
            } catch (Throwable th) {
                // On failure, label.a() still runs. If it also throws, that error is added as
                // suppressed and the first error is rethrown to the outer catch.
                try {
                    label.a();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            label.a();
            str = title;
        } catch (Exception e) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.report(e);
        } finally {
            if (z) {
                pdfViewCtrl.o0();
            }
        }
        return str;
    }

    public static String getPageRangeText(PDFViewCtrl pdfViewCtrl, int i, int i2) {
        boolean z = false;
        String format = String.format(pdfViewCtrl.getContext().getResources().getString(R.string.page_range), new Object[]{Integer.valueOf(i), Integer.valueOf(i2)});
        try {
            pdfViewCtrl.j0();
            z = true;
            // Only page i's label is used. For example, i=3 and i2=7 with label "iii" formats
            // ("iii", 3, 7).
            String pageLabel = getPageLabel(pdfViewCtrl, i);
            if (pageLabel != null) {
                format = String.format(pdfViewCtrl.getContext().getResources().getString(R.string.page_label_range), new Object[]{pageLabel, Integer.valueOf(i), Integer.valueOf(i2)});
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.report(e);
        } finally {
            if (z) {
                pdfViewCtrl.o0();
            }
        }
        return format;
    }
}
