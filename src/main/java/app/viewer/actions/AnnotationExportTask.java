/*
 * Callable that builds and returns a new PDFDoc by running Print.Format over the current
 * document's pages. It uses the options PRINT_CONTENT 3 and IS_RTL, taken from the fragment's N0.
 * The finally block undoes the call to C on the source with K and the call to B on the output with
 * J. It then releases the page set.
 */
package app.viewer.actions;

import android.util.Log;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PageSet;
import com.soldebex.pdf.Print;
import com.soldebex.pdf.controls.AnnotationDialogFragment;
import com.soldebex.sdf.Obj;
import com.soldebex.sdf.ObjSet;

import java.util.concurrent.Callable;

public final class AnnotationExportTask implements Callable {

    public final AnnotationDialogFragment fragment;

    public AnnotationExportTask(AnnotationDialogFragment fragment) {
        this.fragment = fragment;
    }

    // Formats the annotations of the current document into a new document
    @Override
    public final Object call() throws PDFNetException {
        PDFDoc doc = fragment.n1.getDoc();
        boolean isRTL = fragment.N0;
        Log.d("Print", "start exportAnnotations");
        PageSet pageSet = null;
        PDFDoc outputDoc = null;
        boolean outputLocked = false;
        boolean readLocked = false;
        try {
            pageSet = new PageSet(doc.p(), 0);
            ObjSet objSet = new ObjSet();
            Obj options = Obj.a(ObjSet.CreateDict(objSet.f), objSet);
            options.x("PRINT_CONTENT", 3.0);
            options.u("IS_RTL", isRTL);
            outputDoc = new PDFDoc();
            outputDoc.B();
            // Each flag is set only after its call returns, so finally never calls J or K for a B
            // or C that threw.
            outputLocked = true;
            doc.C();
            readLocked = true;
            Print.Format(doc.f, pageSet.f, outputDoc.f, options.a);
            // The output document is returned, but finally still runs J on it, so the caller
            // receives it after that call.
            return outputDoc;
        } catch (PDFNetException e) {
            // Any PDFNetException is rethrown as a new PDFNetException that carries the original
            // message text.
            throw new PDFNetException("false", 0L, "Print.java", "exportAnnotations", e.getMessage());
        } finally {
            if (readLocked) {
                try {
                    doc.K();
                } catch (PDFNetException ignored) {
                }
            }
            if (outputDoc != null && outputLocked) {
                try {
                    outputDoc.J();
                } catch (PDFNetException ignored) {
                }
            }
            // Errors from these release steps are swallowed, so one failing step does not stop the
            // others or replace the exception from the try.
            if (pageSet != null) {
                try {
                    pageSet.a();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
