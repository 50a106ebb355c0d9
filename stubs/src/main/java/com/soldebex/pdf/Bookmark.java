/* Stand-in for the PDF engine's bookmark over a PDFBox outline item; its handle a stands for the item in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import java.io.IOException;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

public class Bookmark {
    public final long a;
    private final PDOutlineItem item;
    private final PDDocument doc;

    Bookmark(PDOutlineItem item, PDDocument doc) {
        this.item = item;
        this.doc = doc;
        a = Handles.put(item);
    }

    public String getTitle() {
        return item.getTitle();
    }

    public Bookmark getNext() {
        PDOutlineItem n = item.getNextSibling();
        return n == null ? null : new Bookmark(n, doc);
    }

    public Bookmark getFirstChild() {
        PDOutlineItem c = item.getFirstChild();
        return c == null ? null : new Bookmark(c, doc);
    }

    public int getPageNumber() {
        try {
            PDPage p = item.findDestinationPage(doc);
            return p == null ? 0 : doc.getPages().indexOf(p) + 1;
        } catch (IOException e) {
            throw Handles.fail("GetPageNumber", e.getMessage(), e);
        }
    }

    public static void Delete(long bookmark) {
        unlink(Handles.<PDOutlineItem>get(bookmark).getCOSObject());
        Handles.drop(bookmark);
    }

    // Moves this entry (with its children) to follow place; refused when place is this entry or inside it.
    public void moveAfter(Bookmark place) {
        COSDictionary d = item.getCOSObject();
        for (COSDictionary p = place.item.getCOSObject(); p != null; p = p.getCOSDictionary(COSName.PARENT))
            if (p == d) throw Handles.fail("MoveAfter", "a bookmark cannot follow itself or its own entry", null);
        unlink(d);
        place.item.insertSiblingAfter(item);
    }

    private static void unlink(COSDictionary d) {
        COSDictionary parent = d.getCOSDictionary(COSName.PARENT), prev = d.getCOSDictionary(COSName.PREV),
                next = d.getCOSDictionary(COSName.NEXT);
        if (prev != null) prev.setItem(COSName.NEXT, next);
        else if (parent != null) parent.setItem(COSName.FIRST, next);
        if (next != null) next.setItem(COSName.PREV, prev);
        else if (parent != null) parent.setItem(COSName.LAST, prev);
        int n = 1 + Math.max(0, d.getInt(COSName.COUNT, 0));
        for (COSDictionary p = parent; p != null; p = p.getCOSDictionary(COSName.PARENT)) {
            int c = p.getInt(COSName.COUNT, 0);
            if (c <= 0) {
                p.setInt(COSName.COUNT, Math.min(0, c + n));
                break;
            }
            p.setInt(COSName.COUNT, Math.max(0, c - n));
        }
        d.removeItem(COSName.PARENT);
        d.removeItem(COSName.PREV);
        d.removeItem(COSName.NEXT);
    }
}
