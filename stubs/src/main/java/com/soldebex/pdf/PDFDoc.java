/* Stand-in for the PDF engine's document over a PDFBox PDDocument; its handle f stands for the PDDocument in the registry. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;
import com.soldebex.common.PDFNetIterator;
import com.soldebex.filters.e_2;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

public class PDFDoc implements Closeable {
    public long f;
    PDDocument pd;
    // the encrypted bytes while the document waits for its password
    private byte[] locked;
    private final AtomicInteger reads = new AtomicInteger(), writes = new AtomicInteger();

    public PDFDoc() {
        this(new PDDocument());
    }

    public PDFDoc(long handle) {
        pd = Handles.get(handle);
        f = handle;
    }

    public PDFDoc(e_2 filter) {
        this(filter.bytes);
    }

    public PDFDoc(String path) {
        this(read(path));
    }

    // An encrypted document is opened without decrypting it, until unlock takes its password.
    private PDFDoc(byte[] bytes) {
        this(new PDDocument());
        locked = bytes;
        unlock("");
    }

    private PDFDoc(PDDocument pd) {
        this.pd = pd;
        f = Handles.put(pd);
    }

    private static byte[] read(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw Handles.fail("PDFDoc", e.getMessage(), e);
        }
    }

    public boolean needsPassword() {
        return locked != null;
    }

    // Decrypts the document with the password; false when it is wrong.
    public boolean unlock(String password) {
        PDDocument opened;
        try {
            opened = Loader.loadPDF(locked, password);
        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException e) {
            close();
            throw Handles.fail("PDFDoc", e.getMessage(), e);
        }
        close();
        pd = opened;
        f = Handles.put(pd);
        locked = null;
        return true;
    }

    public void B() {
        writes.incrementAndGet();
    }

    public void J() {
        writes.updateAndGet(n -> Math.max(0, n - 1));
    }

    public void C() {
        reads.incrementAndGet();
    }

    public void K() {
        reads.updateAndGet(n -> Math.max(0, n - 1));
    }

    public int p() {
        return pd.getNumberOfPages();
    }

    public Page n(int page) {
        return new Page(page >= 1 && page <= p() ? pd.getPage(page - 1) : null, pd);
    }

    public Page getPage(int page) {
        return n(page);
    }

    public PDFNetIterator t(int page) {
        return new PDFNetIterator(Handles.put(pd.getPage(page - 1)));
    }

    public static void PageRemove(long doc, long iterator) {
        Handles.<PDDocument>get(doc).removePage(Handles.<PDPage>get(iterator));
        Handles.drop(iterator);
    }

    public Page E(Rect mediaBox) {
        return new Page(new PDPage(mediaBox.pd()), pd);
    }

    public static void PagePushBack(long doc, long page) {
        PDDocument d = Handles.get(doc);
        Page pg = Handles.get(page);
        try {
            if (pg.doc == d && pg.pd.getCOSObject().getItem(COSName.PARENT) == null) d.addPage(pg.pd);
            else d.importPage(pg.pd);
        } catch (IOException e) {
            throw Handles.fail("PagePushBack", e.getMessage(), e);
        }
    }

    /**
     * The page argument is ignored in this stub, which returns a handle to the document's whole
     * page-label table (or 0 when it has none), whereas the engine's page-label lookup answers for
     * the page it is given.
     */
    public PageLabel u(int page) {
        try {
            PDPageLabels labels = pd.getDocumentCatalog().getPageLabels();
            return new PageLabel(labels == null ? 0 : Handles.put(labels));
        } catch (IOException e) {
            throw Handles.fail("GetPageLabel", e.getMessage(), e);
        }
    }

    public Bookmark getFirstBookmark() {
        PDDocumentOutline outline = pd.getDocumentCatalog().getDocumentOutline();
        PDOutlineItem item = outline == null ? null : outline.getFirstChild();
        return item == null ? null : new Bookmark(item, pd);
    }

    // Adds a top-level bookmark that goes to the given page.
    public void addBookmark(String title, int page) {
        PDDocumentOutline outline = pd.getDocumentCatalog().getDocumentOutline();
        if (outline == null) pd.getDocumentCatalog().setDocumentOutline(outline = new PDDocumentOutline());
        PDOutlineItem item = new PDOutlineItem();
        item.setTitle(title);
        if (page >= 1 && page <= p()) item.setDestination(pd.getPage(page - 1));
        outline.addLast(item);
    }

    /**
     * The flags argument is ignored in this stub, which always writes a full, non-incremental copy
     * of the document through PDFBox, whereas the engine applies the save options passed in flags.
     */
    public void I(String path, int flags) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pd.save(out);
            Files.write(new File(path).toPath(), out.toByteArray());
        } catch (IOException e) {
            throw Handles.fail("Save", e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        Handles.drop(f);
        try {
            pd.close();
        } catch (IOException ignored) {
        }
    }
}
