/*
 * The smart pen while it draws ink; its presets pair an ink style with a text markup style.
 */
package com.soldebex.pdf.tools;

public class SmartPenInk extends Tool {
    public SmartPenInk(ToolManager toolManager) {
        super(toolManager, ToolManager.ToolMode.SMART_PEN_INK);
    }
}
