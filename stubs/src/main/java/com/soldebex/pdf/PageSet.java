/* Stand-in for the PDF engine's page set: the 1-based page range between the two numbers given. */
package com.soldebex.pdf;

import com.soldebex.common.Handles;

public class PageSet {
    public final long f;
    final int first, last;

    public PageSet(int a, int b) {
        first = Math.max(1, Math.min(a, b));
        last = Math.max(a, b);
        f = Handles.put(this);
    }

    public void a() {
        Handles.drop(f);
    }
}
