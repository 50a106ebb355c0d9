/*
 * The dash pattern of a line annotation.
 */
package com.soldebex.pdf.model;

public enum LineStyle {
    SOLID, DASHED, DOTTED
}
