/*
 * The border of a shape annotation.
 */
package com.soldebex.pdf.model;

public enum BorderStyle {
    SOLID, DASHED, CLOUDY
}
