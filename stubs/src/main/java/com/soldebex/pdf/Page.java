/* Stand-in for the PDF engine's page over a PDFBox PDPage; its handle a stands for this object in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import org.apache.fontbox.util.BoundingBox;
import org.apache.pdfbox.contentstream.PDFGraphicsStreamEngine;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType3Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImage;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.util.Matrix;
import org.apache.pdfbox.util.Vector;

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

    public Rect getMediaBox() {
        return Rect.of(pd.getMediaBox());
    }

    // The box of what the page draws (paths, images, glyphs) within the media box; the crop box when it draws nothing.
    public Rect getVisibleContentBox() {
        ContentBox engine = new ContentBox(pd);
        try {
            engine.processPage(pd);
        } catch (IOException e) {
            throw Handles.fail("GetVisibleContentBox", e.getMessage(), e);
        }
        PDRectangle m = pd.getMediaBox();
        Rectangle2D b = engine.box == null ? null : engine.box.createIntersection(
                new Rectangle2D.Float(m.getLowerLeftX(), m.getLowerLeftY(), m.getWidth(), m.getHeight()));
        return b == null || b.isEmpty() ? c() : new Rect(b.getMinX(), b.getMinY(), b.getMaxX(), b.getMaxY());
    }

    private static final class ContentBox extends PDFGraphicsStreamEngine {
        final GeneralPath path = new GeneralPath();
        Rectangle2D box;

        ContentBox(PDPage page) {
            super(page);
        }

        private void add(Rectangle2D r) {
            box = box == null ? r : box.createUnion(r);
        }

        private void paint() {
            if (path.getCurrentPoint() != null) add(path.getBounds2D());
            path.reset();
        }

        @Override
        protected void showGlyph(Matrix trm, PDFont font, int code, Vector displacement) throws IOException {
            if (font instanceof PDType3Font) {
                super.showGlyph(trm, font, code, displacement); // its glyphs are drawn as paths
                return;
            }
            BoundingBox b = font.getBoundingBox(); // in thousandths of text space, as the glyph widths
            add(trm.createAffineTransform().createTransformedShape(new Rectangle2D.Float(0, b.getLowerLeftY() / 1000,
                    displacement.getX(), b.getHeight() / 1000)).getBounds2D());
        }

        @Override
        public void appendRectangle(Point2D p0, Point2D p1, Point2D p2, Point2D p3) {
            path.moveTo(p0.getX(), p0.getY());
            path.lineTo(p1.getX(), p1.getY());
            path.lineTo(p2.getX(), p2.getY());
            path.lineTo(p3.getX(), p3.getY());
            path.closePath();
        }

        @Override
        public void drawImage(PDImage image) {
            add(getGraphicsState().getCurrentTransformationMatrix().createAffineTransform()
                    .createTransformedShape(new Rectangle2D.Float(0, 0, 1, 1)).getBounds2D());
        }

        @Override
        public void clip(int windingRule) {
        }

        @Override
        public void moveTo(float x, float y) {
            path.moveTo(x, y);
        }

        @Override
        public void lineTo(float x, float y) {
            path.lineTo(x, y);
        }

        @Override
        public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
            path.curveTo(x1, y1, x2, y2, x3, y3);
        }

        @Override
        public Point2D getCurrentPoint() {
            return path.getCurrentPoint();
        }

        @Override
        public void closePath() {
            path.closePath();
        }

        @Override
        public void endPath() {
            path.reset();
        }

        @Override
        public void strokePath() {
            paint();
        }

        @Override
        public void fillPath(int windingRule) {
            paint();
        }

        @Override
        public void fillAndStrokePath(int windingRule) {
            paint();
        }

        @Override
        public void shadingFill(COSName shadingName) {
            add(getGraphicsState().getCurrentClippingPath().getBounds2D());
        }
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
