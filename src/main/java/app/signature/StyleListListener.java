/*
 * Runs when ToolSettingsLoader delivers its list. For each loaded entry that equals the font of one
 * of the first three styles in styles, it copies the entry's filePath onto that font. It then selects the saved
 * style slot from tool preferences, defaulting to 0, through selectStyle(getStyleButton(index)).
 */
package app.signature;

import android.content.SharedPreferences;

import com.soldebex.pdf.dialog.signature.CreateSignatureFragment;
import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.tools.Tool;

import java.util.ArrayList;

import app.tasks.ToolSettingsLoader;

public final class StyleListListener implements ToolSettingsLoader.Callback {

    public final CreateSignatureFragment fragment;

    public StyleListListener(CreateSignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSettingsLoaded(ArrayList<FontResource> fonts) {
        ArrayList<AnnotStyle> styles = fragment.styles;
        for (FontResource font : fonts) {
            // styles must hold at least three entries. Each loaded entry is tested against all three,
            // so a value shared by several slots updates every matching slot.
            if (font.equals(styles.get(0).font)) {
                styles.get(0).font.filePath = font.filePath;
            }
            if (font.equals(styles.get(1).font)) {
                styles.get(1).font.filePath = font.filePath;
            }
            if (font.equals(styles.get(2).font)) {
                styles.get(2).font.filePath = font.filePath;
            }
        }

        SharedPreferences appPrefs = Tool.getToolPreferences(fragment.rootView.getContext());
        int styleIndex = appPrefs.getInt("CreateSignatureFragment_selected_style_index", 0);
        fragment.selectStyle(fragment.getStyleButton(styleIndex));
    }
}
