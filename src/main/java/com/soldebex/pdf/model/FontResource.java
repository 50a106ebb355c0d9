/*
 * A font offered for text: its display name, family, font file path and the font name used in the
 * PDF. Two entries are the same font when family and font name match, wherever the file lies.
 */
package com.soldebex.pdf.model;

import java.io.Serializable;
import java.util.Objects;

public class FontResource implements Serializable {
    public String displayName;
    public String fontFamily;
    public String filePath;
    public String fontName;

    public FontResource(String displayName, String fontFamily, String filePath, String fontName) {
        this.displayName = displayName;
        this.fontFamily = fontFamily;
        this.filePath = filePath;
        this.fontName = fontName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontResource && Objects.equals(fontFamily, ((FontResource) o).fontFamily) && Objects.equals(fontName, ((FontResource) o).fontName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fontFamily, fontName);
    }
}
