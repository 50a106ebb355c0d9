/*
 * The content of an outline tree node: a bookmark and the document it belongs to.
 */
package tree;

import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;

public class OutlineEntry {
    public final PDFDoc doc;
    public final Bookmark bookmark;

    public OutlineEntry(PDFDoc doc, Bookmark bookmark) {
        this.doc = doc;
        this.bookmark = bookmark;
    }
}
