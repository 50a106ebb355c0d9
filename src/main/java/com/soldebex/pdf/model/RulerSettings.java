/*
 * The scale settings of a measuring annotation, handed to style listeners when they change.
 */
package com.soldebex.pdf.model;

import java.io.Serializable;

public class RulerSettings implements Serializable {
}
