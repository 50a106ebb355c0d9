/* Stand-in for the PDF engine's page over a PDFBox PDPage; its handle a stands for this object in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

public class Page {
    public final long a;
    final PDPage pd;
    final PDDocument doc;

    Page(PDPage pd, PDDocument doc) {
        this.pd = pd;
        this.doc = doc;
        a = Handles.put(this);
    }

    public Rect c() {
        return Rect.of(pd.getCropBox());
    }

    public boolean j() {
        return pd != null;
    }

    public static void AnnotPushBack(long page, long annot) {
        PDPage p = Handles.<Page>get(page).pd;
        PDAnnotation an = Handles.get(annot);
        an.setPage(p);
        try {
            p.getAnnotations().add(an);
        } catch (java.io.IOException e) {
            throw Handles.fail("AnnotPushBack", e.getMessage(), e);
        }
    }

    public static void SetCropBox(long page, long rect) {
        Handles.<Page>get(page).pd.setCropBox(Handles.<Rect>get(rect).pd());
    }

    public static void SetMediaBox(long page, long rect) {
        Handles.<Page>get(page).pd.setMediaBox(Handles.<Rect>get(rect).pd());
    }
}
