/*
 * A font offered for text: its display name, family, font file path and the font name used in the
 * PDF. Two entries are the same font when family and font name match, wherever the file lies.
 */
package com.soldebex.pdf.model;

import java.io.Serializable;
import java.util.Objects;

public class j_2 implements Serializable {
    public String a;
    public String b;
    public String c;
    public String d;

    public j_2(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof j_2 && Objects.equals(b, ((j_2) o).b) && Objects.equals(d, ((j_2) o).d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(b, d);
    }
}
