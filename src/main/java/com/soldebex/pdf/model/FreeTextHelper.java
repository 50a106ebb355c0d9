/*
 * Free-text helpers for typed signatures: give the text a font (and redraw it), and find the
 * bounds of the text on its page.
 */
package com.soldebex.pdf.model;

import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.FreeText;

public final class FreeTextHelper {
    public static void setFont(FreeText freeText, String fontName) {
        freeText.setFontName(fontName);
        freeText.m();
    }

    public static Rect getTextBounds(FreeText freeText) {
        return freeText.getContentRect();
    }
}
