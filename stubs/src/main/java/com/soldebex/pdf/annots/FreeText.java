/* Stand-in for the PDF engine's free-text annotation over PDFBox PDAnnotationFreeText (text style kept in its /DA string). */
package com.soldebex.pdf.annots;

import com.soldebex.common.Handles;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Rect;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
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

    public void setRichContents(String rc) {
        t().setRichContents(rc);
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

    // The font named in /DA; PDFBox draws a name missing from the resources in Helvetica.
    public void setFontName(String name) {
        t().setDefaultAppearance(t().getDefaultAppearance().replaceFirst("^/\\S+", "/" + name.replaceAll("[^A-Za-z0-9+-]", "")));
    }

    // The box of the (one-line) text as drawn in Helvetica at the top of the rect, placed by /Q.
    public Rect getContentRect() {
        PDAnnotationFreeText t = t();
        Matcher m = Pattern.compile("([-\\d.]+) Tf").matcher(t.getDefaultAppearance());
        float size = m.find() ? Float.parseFloat(m.group(1)) : 12;
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try {
            float w = font.getStringWidth(t.getContents() == null ? "" : t.getContents()) / 1000 * size;
            float h = font.getBoundingBox().getHeight() / 1000 * size;
            PDRectangle r = t.getRectangle();
            float x = r.getLowerLeftX() + (t.getQ() == 1 ? (r.getWidth() - w) / 2 : t.getQ() == 2 ? r.getWidth() - w : 0);
            return new Rect(x, r.getUpperRightY() - h, x + w, r.getUpperRightY());
        } catch (IOException e) {
            throw Handles.fail("GetContentRect", e.getMessage(), e);
        }
    }
}
