/* Stand-in for the PDF engine's page label over PDFBox PDPageLabels; handle f is 0 when the document has no labels. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;

public class PageLabel {
    public final long f;

    PageLabel(long f) {
        this.f = f;
    }

    public static boolean IsValid(long label) {
        return label != 0;
    }

    public static String GetLabelTitle(long label, int page) {
        String[] all = Handles.<PDPageLabels>get(label).getLabelsByPageIndices();
        return page >= 1 && page <= all.length ? all[page - 1] : null;
    }

    public void a() {
        if (f != 0) Handles.drop(f);
    }
}
