/* Stand-in for the PDF engine's annotation over a PDFBox PDAnnotation; its handle a stands for the annotation in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationFreeText;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import org.apache.pdfbox.util.Matrix;

public class Annot {
    public final long a;
    protected final PDFDoc doc;

    public Annot(long a, PDFDoc doc) {
        this.a = a;
        this.doc = doc;
    }

    public Rect getRect() {
        return Rect.of(Handles.<PDAnnotation>get(a).getRectangle());
    }

    public a_2 b() {
        COSDictionary bs = Handles.<PDAnnotation>get(a).getCOSObject().getCOSDictionary(COSName.BS);
        return new a_2(bs == null ? 1 : new PDBorderStyleDictionary(bs).getWidth());
    }

    public static void SetBorderStyle(long annot, long borderStyle) {
        PDBorderStyleDictionary bs = new PDBorderStyleDictionary();
        bs.setWidth((float) Handles.<a_2>get(borderStyle).width);
        Handles.<PDAnnotation>get(annot).getCOSObject().setItem(COSName.BS, bs);
    }

    public static void Flatten(long annot, long page) {
        PDAnnotation an = Handles.get(annot);
        Page pg = Handles.get(page);
        try {
            if (an.getNormalAppearanceStream() == null && an instanceof PDAnnotationFreeText)
                ((PDAnnotationFreeText) an).constructAppearances(pg.doc);
            PDAppearanceStream ap = an.getNormalAppearanceStream();
            if (ap != null && !an.isHidden()) {
                // Map the appearance's transformed BBox onto the annotation's Rect, then paint it.
                PDRectangle r = an.getRectangle(), bb = ap.getBBox();
                Matrix m = ap.getMatrix();
                float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
                for (float[] p : new float[][]{{bb.getLowerLeftX(), bb.getLowerLeftY()}, {bb.getUpperRightX(), bb.getLowerLeftY()},
                        {bb.getLowerLeftX(), bb.getUpperRightY()}, {bb.getUpperRightX(), bb.getUpperRightY()}}) {
                    float x = m.getValue(0, 0) * p[0] + m.getValue(1, 0) * p[1] + m.getValue(2, 0);
                    float y = m.getValue(0, 1) * p[0] + m.getValue(1, 1) * p[1] + m.getValue(2, 1);
                    minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                }
                float sx = maxX > minX ? r.getWidth() / (maxX - minX) : 1, sy = maxY > minY ? r.getHeight() / (maxY - minY) : 1;
                try (PDPageContentStream cs = new PDPageContentStream(pg.doc, pg.pd, PDPageContentStream.AppendMode.APPEND, true, true)) {
                    cs.saveGraphicsState();
                    cs.transform(new Matrix(sx, 0, 0, sy, r.getLowerLeftX() - minX * sx, r.getLowerLeftY() - minY * sy));
                    cs.drawForm(ap);
                    cs.restoreGraphicsState();
                }
            }
            List<PDAnnotation> kept = new ArrayList<>();
            for (PDAnnotation x : pg.pd.getAnnotations()) if (x.getCOSObject() != an.getCOSObject()) kept.add(x);
            pg.pd.setAnnotations(kept);
        } catch (IOException e) {
            throw Handles.fail("Flatten", e.getMessage(), e);
        }
    }

    public static class a_2 {
        public final long f;
        double width;

        a_2(double width) {
            this.width = width;
            f = Handles.put(this);
        }

        public void n(double width) {
            this.width = width;
        }

        public void a() {
            Handles.drop(f);
        }
    }
}
