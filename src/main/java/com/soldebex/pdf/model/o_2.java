/*
 * The dash pattern of a line annotation.
 */
package com.soldebex.pdf.model;

public enum o_2 {
    SOLID, DASHED, DOTTED
}
