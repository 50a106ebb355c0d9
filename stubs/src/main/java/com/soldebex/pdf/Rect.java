/* Stand-in for the PDF engine's rectangle; its handle f stands for this object in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

public class Rect implements AutoCloseable {
    public double x1, y1, x2, y2;
    public final long f;

    public Rect(double x1, double y1, double x2, double y2) {
        this.x1 = Math.min(x1, x2);
        this.y1 = Math.min(y1, y2);
        this.x2 = Math.max(x1, x2);
        this.y2 = Math.max(y1, y2);
        f = Handles.put(this);
    }

    static Rect of(PDRectangle r) {
        return new Rect(r.getLowerLeftX(), r.getLowerLeftY(), r.getUpperRightX(), r.getUpperRightY());
    }

    PDRectangle pd() {
        return new PDRectangle((float) x1, (float) y1, (float) (x2 - x1), (float) (y2 - y1));
    }

    public void u(double d) {
        x1 -= d;
        y1 -= d;
        x2 += d;
        y2 += d;
    }

    public void a() {
        Handles.drop(f);
    }

    @Override
    public void close() {
        a();
    }
}
