/*
 * The border of a shape annotation.
 */
package com.soldebex.pdf.model;

public enum v_2 {
    SOLID, DASHED, CLOUDY
}
