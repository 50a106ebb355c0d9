/*
 * The edit tool for a group of annotations selected with a rectangle; presets do not restyle it.
 */
package com.soldebex.pdf.tools;

public class AnnotEditRectGroup extends Tool {
    public AnnotEditRectGroup(ToolManager toolManager) {
        super(toolManager, ToolManager.ToolMode.ANNOT_EDIT_RECT_GROUP);
    }
}
