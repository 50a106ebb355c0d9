/* Stand-in for an R8-merged Material timepicker class; o() is an action whose effect the app does not observe. */
package com.google.android.material.timepicker;

public class a_2 {
    public void o() {
    }
}
