/*
 * The annotation toolbar buttons that have presets: each has a distinct value, its icon (w0),
 * whether it shows one preset with a preview instead of a row of presets, and the annotation types
 * of one preset's styles.
 */
package com.soldebex.pdf.widget.toolbar.builder;

public enum ToolbarButtonType {
    INK(1, android.R.drawable.ic_menu_edit, false, 14),
    SMART_PEN(2, android.R.drawable.ic_menu_edit, false, 14, 8),
    STAMP(3, android.R.drawable.ic_menu_gallery, true, 12),
    SIGNATURE(4, android.R.drawable.ic_menu_edit, true, 1002),
    COUNT_MEASUREMENT(5, android.R.drawable.ic_menu_add, true, 1034),
    FREE_TEXT(6, android.R.drawable.ic_menu_edit, false, 2);

    public final int value;
    public final int w0;
    public final boolean single;
    public final int[] annotTypes;

    ToolbarButtonType(int value, int w0, boolean single, int... annotTypes) {
        this.value = value;
        this.w0 = w0;
        this.single = single;
        this.annotTypes = annotTypes;
    }
}
