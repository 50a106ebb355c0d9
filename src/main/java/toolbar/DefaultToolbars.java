/*
 * The built-in toolbars by tag; the View toolbar is the one shown when the switcher is off.
 */
package toolbar;

import com.soldebex.pdf.tools.R;

import java.util.Arrays;

import model.ToolbarDefinition;

public final class DefaultToolbars {
    static final String[] TAGS = {"SoldeBex_View", "SoldeBex_Annotate", "SoldeBex_Draw", "SoldeBex_Fill_and_Sign",
            "SoldeBex_Prepare_Form", "SoldeBex_Insert", "SoldeBex_Measure", "SoldeBex_Pens", "SoldeBex_Redact",
            "SoldeBex_Favorite"};
    static final int[] NAMES = {R.string.toolbar_view, R.string.toolbar_annotate, R.string.toolbar_draw,
            R.string.toolbar_fill_and_sign, R.string.toolbar_prepare_form, R.string.toolbar_insert,
            R.string.toolbar_measure, R.string.toolbar_pens, R.string.toolbar_redact, R.string.toolbar_favorite};

    public static final ToolbarDefinition defaultToolbar = get(TAGS[0]);

    // An unknown tag gets no name resource.
    public static ToolbarDefinition get(String tag) {
        int i = Arrays.asList(TAGS).indexOf(tag);
        return new ToolbarDefinition(tag, null, i < 0 ? 0 : NAMES[i]);
    }
}
