/*
 * The smart pen while it marks up text; it shares the smart pen's presets.
 */
package com.soldebex.pdf.tools;

public class SmartPenMarkup extends Tool {
    public SmartPenMarkup(ToolManager toolManager) {
        super(toolManager, ToolManager.ToolMode.SMART_PEN_MARKUP);
    }
}
