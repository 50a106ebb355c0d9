/* Stand-in for the PDF engine's colour point: handle f stands for its components (0..1) in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;

public final class ColorPt {
    public final long f;

    public ColorPt(double r, double g, double b) {
        f = Handles.put(new double[]{r, g, b});
    }
}
