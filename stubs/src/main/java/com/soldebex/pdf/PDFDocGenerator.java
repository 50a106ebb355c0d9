/* Stand-in for the PDF engine's paper generator: a one-page PDFBox document (sizes in inches) in the background colour with the style's lines, grid or dots. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class PDFDocGenerator {
    private interface Art {
        void draw(PDPageContentStream cs, float w, float h) throws IOException;
    }

    private static long make(double w, double h, double r, double g, double b, Art art) {
        PDDocument d = new PDDocument();
        float pw = (float) (w * 72), ph = (float) (h * 72);
        PDPage page = new PDPage(new PDRectangle(pw, ph));
        d.addPage(page);
        try (PDPageContentStream cs = new PDPageContentStream(d, page)) {
            cs.setNonStrokingColor((float) r, (float) g, (float) b);
            cs.addRect(0, 0, pw, ph);
            cs.fill();
            if (art != null) art.draw(cs, pw, ph);
        } catch (IOException e) {
            throw Handles.fail("Generate", e.getMessage(), e);
        }
        return Handles.put(d);
    }

    private static void pen(PDPageContentStream cs, double width, double r, double g, double b) throws IOException {
        cs.setLineWidth((float) width);
        cs.setStrokingColor((float) r, (float) g, (float) b);
    }

    private static void line(PDPageContentStream cs, float x1, float y1, float x2, float y2) throws IOException {
        cs.moveTo(x1, y1);
        cs.lineTo(x2, y2);
    }

    // Lines every step points (inches given); only those whose index modulo every is (or is not) 0 when every > 0.
    private static void grid(PDPageContentStream cs, float w, float h, double step, int every, boolean bold) throws IOException {
        float s = (float) (step * 72);
        for (int i = 0; i * s <= w; i++) if (every <= 0 || (i % every == 0) == bold) line(cs, i * s, 0, i * s, h);
        for (int i = 0; i * s <= h; i++) if (every <= 0 || (i % every == 0) == bold) line(cs, 0, h - i * s, w, h - i * s);
        cs.stroke();
    }

    private static void dots(PDPageContentStream cs, float w, float h, double step, boolean iso) throws IOException {
        float s = (float) (step * 72), dy = iso ? s * (float) Math.sqrt(3) / 2 : s;
        cs.setLineCapStyle(1);
        for (int j = 0; j * dy <= h; j++)
            for (float x = iso && j % 2 == 1 ? s / 2 : 0; x <= w; x += s) line(cs, x, h - j * dy, x, h - j * dy);
        cs.stroke();
    }

    public static long GenerateBlankPaperDoc(double w, double h, double r, double g, double b) {
        return make(w, h, r, g, b, null);
    }

    public static long GenerateGridPaperDoc(double w, double h, double step, double lineW, double lr, double lg, double lb, double r, double g, double b) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            pen(cs, lineW, lr, lg, lb);
            grid(cs, pw, ph, step, 0, false);
        });
    }

    public static long GenerateGraphPaperDoc(double w, double h, double step, double lineW, double boldW, int every, double lr, double lg, double lb, double r, double g, double b) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            pen(cs, lineW, lr, lg, lb);
            grid(cs, pw, ph, step, every, false);
            cs.setLineWidth((float) boldW);
            grid(cs, pw, ph, step, every, true);
        });
    }

    public static long GenerateMusicPaperDoc(double w, double h, double margin, int staves, double lineGap, double lineW, double lr, double lg, double lb, double r, double g, double b) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            pen(cs, lineW, lr, lg, lb);
            float m = (float) (margin * 72), pitch = (ph - 2 * m) / Math.max(1, staves), gap = (float) lineGap;
            for (int k = 0; k < staves; k++) {
                float top = ph - m - k * pitch - (pitch - 4 * gap) / 2;
                for (int i = 0; i < 5; i++) line(cs, m, top - i * gap, pw - m, top - i * gap);
            }
            cs.stroke();
        });
    }

    public static long GenerateLinedPaperDoc(double w, double h, double step, double lineW, double lr, double lg, double lb, double marginX,
            double mr, double mg, double mb, double hr, double hg, double hb, double r, double g, double b, double top, double bottom) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            float s = (float) (step * 72), y0 = ph - (float) (top * 72), x = (float) (marginX * 72);
            pen(cs, lineW, lr, lg, lb);
            for (float y = y0 - s; y >= bottom * 72; y -= s) line(cs, 0, y, pw, y);
            cs.stroke();
            pen(cs, lineW, hr, hg, hb);
            line(cs, 0, y0, pw, y0);
            cs.stroke();
            pen(cs, lineW, mr, mg, mb);
            line(cs, x, 0, x, ph);
            cs.stroke();
        });
    }

    public static long GenerateDottedPaperDoc(double w, double h, double step, double size, double lr, double lg, double lb, double r, double g, double b) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            pen(cs, size, lr, lg, lb);
            dots(cs, pw, ph, step, false);
        });
    }

    public static long GenerateIsometricDottedPaperDoc(double w, double h, double step, double size, double lr, double lg, double lb, double r, double g, double b) {
        return make(w, h, r, g, b, (cs, pw, ph) -> {
            pen(cs, size, lr, lg, lb);
            dots(cs, pw, ph, step, true);
        });
    }
}
