/*
 * Builds lookup tables from enum ordinals to small case numbers. Each array is sized by the enum's
 * value count, so any ordinal not assigned below reads as 0, meaning no case. Each store is
 * wrapped in a try that catches NoSuchFieldError, so a store that throws that error leaves its
 * slot at 0 and the remaining entries are still filled.
 */
package com.soldebex.pdf.controls;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

public final class EnumSwitchMaps {

    /**
     * Indexed by position in the array returned by t0_2._values$1(); positions 0, 1 and 2 map to
     * 1, 2 and 3.
     */
    public static final int[] stateSwitchMap;
    public static final int[] viewModeSwitchMap;
    public static final int[] pageModeSwitchMap;
    public static final int[] annotActionSwitchMap;

    static {
        // Each array takes its length from the matching values array, so every ordinal of that
        // enum is a valid index.
        stateSwitchMap = new int[androidx.fragment.app.t0_2._values$1().length];
        try {
            stateSwitchMap[0] = 1;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            stateSwitchMap[1] = 2;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            stateSwitchMap[2] = 3;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }

        // The order is not straight: ordinal 1 maps to 1, ordinal 0 maps to 2 and ordinal 2 maps
        // to 3, so a lookup with ViewMode ordinal 0 yields case 2.
        viewModeSwitchMap = new int[PDFViewCtrl.ViewMode.values().length];
        try {
            viewModeSwitchMap[1] = 1;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            viewModeSwitchMap[0] = 2;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            viewModeSwitchMap[2] = 3;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }

        // Ordinal 0 maps to 1, ordinal 4 to 2 and ordinal 5 to 3; ordinals 1 to 3 stay 0.
        pageModeSwitchMap = new int[PDFViewCtrl.PageMode.values().length];
        try {
            pageModeSwitchMap[0] = 1;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            PDFViewCtrl.PageMode mode = PDFViewCtrl.PageMode.PAGE;
            pageModeSwitchMap[4] = 2;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
        try {
            PDFViewCtrl.PageMode mode = PDFViewCtrl.PageMode.PAGE;
            pageModeSwitchMap[5] = 3;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }

        // Only SCREENSHOT_CREATE is mapped, to 1; every other AnnotAction reads 0.
        annotActionSwitchMap = new int[ToolManager.AdvancedAnnotationListener.AnnotAction.values().length];
        try {
            annotActionSwitchMap[ToolManager.AdvancedAnnotationListener.AnnotAction.SCREENSHOT_CREATE.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) {
            // no op
        }
    }

}
