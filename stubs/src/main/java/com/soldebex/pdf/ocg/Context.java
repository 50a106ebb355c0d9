/* Stand-in for the PDF engine's optional-content context: on/off states of a document's groups, starting from its default config. */
package com.soldebex.pdf.ocg;

import com.soldebex.common.Handles;
import com.soldebex.pdf.PDFDoc;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentGroup;
import org.apache.pdfbox.pdmodel.graphics.optionalcontent.PDOptionalContentProperties;

public class Context {
    public final long a = Handles.put(this);
    private final PDOptionalContentProperties props;
    private final Map<COSBase, Boolean> states = new ConcurrentHashMap<>();

    public Context(PDFDoc doc) {
        props = Handles.<PDDocument>get(doc.f).getDocumentCatalog().getOCProperties();
    }

    public static void SetState(long context, long group, boolean on) {
        Handles.<Context>get(context).states.put(Handles.<PDOptionalContentGroup>get(group).getCOSObject(), on);
    }

    public boolean getState(Group group) {
        Boolean on = states.get(group.g.getCOSObject());
        return on != null ? on : props == null || props.isGroupEnabled(group.g);
    }
}
