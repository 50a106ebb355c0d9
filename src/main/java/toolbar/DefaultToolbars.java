/*
 * The built-in toolbars by tag; the View toolbar is the one shown when the switcher is off. A toolbar's
 * tools are kept under its tag in the app's preferences (by default every tool, and none for Favorite).
 */
package toolbar;

import android.content.Context;
import android.text.TextUtils;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.toolbar.builder.ToolbarButtonType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import model.ToolbarDefinition;
import utils.AppPrefs;

public final class DefaultToolbars {
    static final String[] TAGS = {"SoldeBex_View", "SoldeBex_Annotate", "SoldeBex_Draw", "SoldeBex_Fill_and_Sign",
            "SoldeBex_Prepare_Form", "SoldeBex_Insert", "SoldeBex_Measure", "SoldeBex_Pens", "SoldeBex_Redact",
            "SoldeBex_Favorite"};
    static final int[] NAMES = {R.string.toolbar_view, R.string.toolbar_annotate, R.string.toolbar_draw,
            R.string.toolbar_fill_and_sign, R.string.toolbar_prepare_form, R.string.toolbar_insert,
            R.string.toolbar_measure, R.string.toolbar_pens, R.string.toolbar_redact, R.string.toolbar_favorite};
    // The tool buttons' names, by ToolbarButtonType.
    public static final int[] TOOL_NAMES = {R.string.annot_ink, R.string.annotation_toolbar_pen,
            R.string.annotation_toolbar_stamp, R.string.annotation_toolbar_signature, R.string.annotation_toolbar_count,
            R.string.annotation_toolbar_text};

    public static final ToolbarDefinition defaultToolbar = get(TAGS[0]);

    // An unknown tag gets no name resource.
    public static ToolbarDefinition get(String tag) {
        int i = Arrays.asList(TAGS).indexOf(tag);
        return new ToolbarDefinition(tag, null, i < 0 ? 0 : NAMES[i]);
    }

    // Every tool with a toolbar button.
    public static ArrayList<ToolManager.ToolMode> allTools() {
        ArrayList<ToolManager.ToolMode> tools = new ArrayList<>();
        HashSet<ToolbarButtonType> types = new HashSet<>();
        for (ToolManager.ToolMode mode : ToolManager.ToolMode.values()) {
            if (mode.buttonType != null && types.add(mode.buttonType)) {
                tools.add(mode);
            }
        }
        return tools;
    }

    public static ArrayList<ToolManager.ToolMode> tools(Context context, String tag) {
        String kept = AppPrefs.getPreferences(context).getString(tag, tag.equals("SoldeBex_Favorite") ? "" : null);
        if (kept == null) {
            return allTools();
        }
        ArrayList<ToolManager.ToolMode> tools = new ArrayList<>();
        for (String name : TextUtils.split(kept, ",")) {
            tools.add(ToolManager.ToolMode.valueOf(name));
        }
        return tools;
    }
}
