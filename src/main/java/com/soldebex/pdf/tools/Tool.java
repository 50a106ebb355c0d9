/*
 * A tool of the viewer: its mode, the mode it returns to, and the annotation styles it creates
 * annotations with. Edit tools come from a creation tool and keep that tool's mode as their default.
 */
package com.soldebex.pdf.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.soldebex.pdf.Annot;
import com.soldebex.pdf.model.AnnotStyle;

import java.util.ArrayList;

public class Tool {
    protected final ToolManager toolManager;
    private final ToolManager.ToolMode mode;
    ToolManager.ToolMode defaultMode;
    public Annot selectedAnnot;
    public ArrayList<AnnotStyle> annotStyles = new ArrayList<>();
    public boolean forceSameNextToolMode;

    public Tool(ToolManager toolManager, ToolManager.ToolMode mode) {
        this.toolManager = toolManager;
        this.mode = mode;
        this.defaultMode = mode;
    }

    public static SharedPreferences getToolPreferences(Context context) {
        return context.getSharedPreferences("com_soldebex_pdf_tools_prefs", Context.MODE_PRIVATE);
    }

    public ToolManager.ToolMode getToolMode() {
        return mode;
    }

    public ToolManager.ToolMode getCurrentDefaultToolMode() {
        return defaultMode;
    }

    public boolean isEditAnnotTool() {
        return mode == ToolManager.ToolMode.ANNOT_EDIT || mode == ToolManager.ToolMode.ANNOT_EDIT_RECT_GROUP;
    }

    public boolean hasAnnotSelected() {
        return selectedAnnot != null;
    }

    public void setForceSameNextToolMode(boolean force) {
        forceSameNextToolMode = force;
    }

    // A touch on the viewer; true when the tool takes it.
    public boolean onTouch(MotionEvent e) {
        return false;
    }

    public void setupAnnotStyles(ArrayList<AnnotStyle> styles) {
        annotStyles = new ArrayList<>(styles);
    }
}
