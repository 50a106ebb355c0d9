/* Stand-in for the PDF engine's iterator; its handle f stands for the page it is positioned at. */
package com.soldebex.common;

public class PDFNetIterator {
    public final long f;

    public PDFNetIterator(long f) {
        this.f = f;
    }
}
