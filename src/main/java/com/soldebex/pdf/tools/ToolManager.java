/*
 * Owns the viewer's tools: creates them by mode, keeps the current one (announced through
 * toolChanges), and holds the settings the style dialog is opened with (theme, fonts, default
 * styles per annotation type).
 */
package com.soldebex.pdf.tools;

import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ToolManager implements PDFViewCtrl.ToolManagerInterface, View.OnTouchListener {
    /**
     * Each mode names the toolbar button it belongs to. PAN and the two edit modes have none
     * (null), and both smart pen modes share one button.
     */
    public enum ToolMode {
        PAN(null), INK_CREATE(ToolbarButtonType.INK), SMART_PEN_INK(ToolbarButtonType.SMART_PEN),
        SMART_PEN_MARKUP(ToolbarButtonType.SMART_PEN), STAMPER(ToolbarButtonType.STAMP),
        SIGNATURE(ToolbarButtonType.SIGNATURE), COUNT_MEASUREMENT(ToolbarButtonType.COUNT_MEASUREMENT),
        ANNOT_EDIT(null), ANNOT_EDIT_RECT_GROUP(null), TEXT_CREATE(ToolbarButtonType.FREE_TEXT);

        public final ToolbarButtonType buttonType;

        ToolMode(ToolbarButtonType buttonType) {
            this.buttonType = buttonType;
        }
    }

    public interface AdvancedAnnotationListener {
        enum AnnotAction { SCREENSHOT_CREATE }
    }

    /**
     * Holds the current tool: observers of this LiveData hear each setTool, and getTool reads the
     * value back. LiveData.setValue must be called on the main thread.
     */
    public final MutableLiveData<Tool> toolChanges = new MutableLiveData<>();
    private final PDFViewCtrl pdfViewCtrl;
    private final int theme;
    private final HashMap<Integer, AnnotStyle> annotStyleProperties = new HashMap<>();
    private final HashMap<ToolMode, Tool> tools = new HashMap<>();

    /**
     * Registers itself with the viewer and as the viewer's touch listener, then makes PAN current,
     * so getTool already returns a tool when construction ends.
     */
    public ToolManager(PDFViewCtrl pdfViewCtrl, int theme) {
        this.pdfViewCtrl = pdfViewCtrl;
        this.theme = theme;
        pdfViewCtrl.setToolManager(this);
        pdfViewCtrl.setOnTouchListener(this);
        setTool(createTool(ToolMode.PAN, null));
    }

    public int getTheme() {
        return theme;
    }

    public PDFViewCtrl getPdfViewCtrl() {
        return pdfViewCtrl;
    }

    public Tool getTool() {
        return toolChanges.getValue();
    }

    /**
     * Font names saved in the tool preferences, or an empty set when none were saved.
     */
    public Set<String> getFreeTextFonts() {
        return Tool.getToolPreferences(pdfViewCtrl.getContext()).getStringSet("free_text_fonts", new HashSet<>());
    }

    /**
     * File names under the assets folder fonts, not full paths; an IOException gives an empty
     * array.
     */
    public String[] getFreeTextFontsFromAssets() {
        try {
            return pdfViewCtrl.getContext().getAssets().list("fonts");
        } catch (IOException e) {
            return new String[0];
        }
    }

    /**
     * Absolute paths of the files in the app's fonts folder. listFiles returns null when that
     * folder does not exist, and that case becomes an empty array.
     */
    public String[] getFreeTextFontsFromStorage() {
        File[] files = new File(pdfViewCtrl.getContext().getFilesDir(), "fonts").listFiles();
        return files == null ? new String[0] : Arrays.stream(files).map(File::getAbsolutePath).toArray(String[]::new);
    }

    public boolean isShowRichContentOption() {
        return Tool.getToolPreferences(pdfViewCtrl.getContext()).getBoolean("free_text_rich_content", false);
    }

    public boolean isAutoResizeFreeText() {
        return Tool.getToolPreferences(pdfViewCtrl.getContext()).getBoolean("free_text_auto_resize", true);
    }

    // The default style of each annotation type, used until a preset is saved.
    public HashMap<Integer, AnnotStyle> getAnnotStyleProperties() {
        // The map itself is returned, so changes made by callers go straight into the manager's
        // defaults.
        return annotStyleProperties;
    }

    // An edit tool keeps the default mode of the tool it replaces.
    public Tool createTool(ToolMode mode, Tool previous) {
        // Always builds a new tool and replaces the one stored for its mode, but does not make it
        // current. Modes without their own class, such as PAN or ANNOT_EDIT, get a plain Tool.
        Tool tool = mode == ToolMode.SIGNATURE ? new Signature(this)
                : mode == ToolMode.SMART_PEN_INK ? new SmartPenInk(this)
                : mode == ToolMode.SMART_PEN_MARKUP ? new SmartPenMarkup(this)
                : mode == ToolMode.ANNOT_EDIT_RECT_GROUP ? new AnnotEditRectGroup(this)
                : mode == ToolMode.TEXT_CREATE ? new FreeTextCreate(this)
                : new Tool(this, mode);
        // Example: with an INK_CREATE tool as previous, createTool(ANNOT_EDIT, inkTool) gives
        // defaultMode INK_CREATE. A later switch from that edit tool to ANNOT_EDIT_RECT_GROUP
        // reads the edit tool's default, so INK_CREATE carries on.
        if (previous != null && tool.isEditAnnotTool()) {
            tool.defaultMode = previous.getCurrentDefaultToolMode();
        }
        tools.put(mode, tool);
        return tool;
    }

    // The tool last made for this mode, made now if there is none; the current tool stays.
    public Tool safeCreateTool(ToolMode mode) {
        // Reuses the stored instance, so state kept on that tool, such as its styles, survives a
        // switch away and back.
        Tool tool = tools.get(mode);
        return tool != null ? tool : createTool(mode, null);
    }

    public void setTool(Tool tool) {
        toolChanges.setValue(tool);
    }

    // The viewer's touches go to the current tool.
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // The base Tool returns false, which leaves the touch to the viewer.
        return getTool().onTouch(e);
    }
}
