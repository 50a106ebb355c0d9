/*
 * Keeps annotation styles under a tag (such as a signature's style slot) in the tool preferences.
 */
package app.style;

import android.content.Context;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.tools.Tool;

public final class StylePreferences {
    private static final StylePreferences INSTANCE = new StylePreferences();

    public static StylePreferences getInstance() {
        return INSTANCE;
    }

    public static void saveStyle(Context context, AnnotStyle style, String tag) {
        Tool.getToolPreferences(context).edit().putString("annot_style_" + tag, style.toJson()).apply();
    }

    public static AnnotStyle loadStyle(Context context, String tag) {
        String json = Tool.getToolPreferences(context).getString("annot_style_" + tag, null);
        return json == null ? null : AnnotStyle.fromJson(json);
    }
}
