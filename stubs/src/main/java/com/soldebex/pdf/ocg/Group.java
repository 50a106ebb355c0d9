/* Stand-in for the PDF engine's optional-content group over a PDFBox PDOptionalContentGroup; handle a stands for it. */
package com.soldebex.pdf.ocg;

import com.soldebex.common.Handles;
import com.soldebex.pdf.PDFDoc;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;

public class Group {
    public final long a;
    final PDOptionalContentGroup g;

    Group(PDOptionalContentGroup g) {
        this.g = g;
        a = Handles.put(g);
    }

    public static List<Group> getAll(PDFDoc doc) {
        PDOptionalContentProperties p = Handles.<PDDocument>get(doc.f).getDocumentCatalog().getOCProperties();
        List<Group> out = new ArrayList<>();
        if (p != null) for (PDOptionalContentGroup g : p.getOptionalContentGroups()) out.add(new Group(g));
        return out;
    }

    public String getName() {
        return g.getName();
    }
}
