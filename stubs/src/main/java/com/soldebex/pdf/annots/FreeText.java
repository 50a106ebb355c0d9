/* Stand-in for the PDF engine's free-text annotation over PDFBox PDAnnotationFreeText (text style kept in its /DA string). */
package com.soldebex.pdf.annots;

import com.soldebex.common.Handles;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;

public class FreeText extends Annot {
    public FreeText(long a, PDFDoc doc) {
        super(a, doc);
    }

    public static long Create(long doc, long rect) {
        Rect r = Handles.get(rect);
        PDAnnotationFreeText t = new PDAnnotationFreeText();
        t.setRectangle(new PDRectangle((float) r.x1, (float) r.y1, (float) (r.x2 - r.x1), (float) (r.y2 - r.y1)));
        t.setDefaultAppearance("/Helv 12 Tf 0 0 0 rg");
        return Handles.put(t);
    }

    private PDAnnotationFreeText t() {
        return Handles.get(a);
    }

    public void z(int quadding) {
        t().setQ(quadding);
    }

    public void o(String contents) {
        t().setContents(contents);
    }

    public static void SetFontSize(long annot, double size) {
        PDAnnotationFreeText t = Handles.get(annot);
        t.setDefaultAppearance(t.getDefaultAppearance().replaceFirst("[-\\d.]+ Tf", (float) size + " Tf"));
    }

    public static void SetTextColor(long annot, long color, int components) {
        PDAnnotationFreeText t = Handles.get(annot);
        double[] c = Handles.get(color);
        String da = t.getDefaultAppearance();
        StringBuilder s = new StringBuilder(da.substring(0, da.indexOf("Tf") + 2));
        for (int i = 0; i < components; i++) s.append(' ').append((float) c[i]);
        t.setDefaultAppearance(s.append(components == 1 ? " g" : components == 4 ? " k" : " rg").toString());
    }

    public void m() {
        t().constructAppearances(Handles.get(doc.f));
    }
}
