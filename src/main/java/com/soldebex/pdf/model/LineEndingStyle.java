/*
 * The shape drawn at the start or end of a line annotation.
 */
package com.soldebex.pdf.model;

public enum LineEndingStyle {
    NONE, OPEN_ARROW, CLOSED_ARROW, CIRCLE, SQUARE
}
