/*
 * The style of an annotation: its type, color, thickness, font and the preset id it draws (a stamp
 * or a signature file), kept in preferences and bundles as JSON.
 */
package com.soldebex.pdf.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class AnnotStyle implements Serializable {
    public int annotType;
    /**
     * Default ARGB color, which fromJson keeps when the JSON has no color key.
     */
    public int color = 0xFFE53935;
    public float thickness = 2f;
    public FontResource font;
    public String presetId;
    // false hides the preset button that shows this style
    public boolean visible = true;

    public AnnotStyle(int annotType) {
        this.annotType = annotType;
    }

    /**
     * Writes presetId under the key id, and writes the font keys only when a font is set. A NaN or
     * infinite thickness makes org.json throw, and that comes out as an IllegalStateException.
     */
    public String toJson() {
        try {
            JSONObject o = new JSONObject().put("annotType", annotType).put("color", color).put("thickness", thickness).put("visible", visible);
            if (presetId != null) {
                o.put("id", presetId);
            }
            if (font != null) {
                o.put("fontDisplay", font.displayName).put("fontFamily", font.fontFamily).put("fontPath", font.filePath).put("fontName", font.fontName);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null, not an exception, for text that is not a JSON object or has no annotType.
     * Other missing keys fall back to the field defaults: the default color, thickness 2 and
     * visible true.
     */
    public static AnnotStyle fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            AnnotStyle s = new AnnotStyle(o.getInt("annotType"));
            s.color = o.optInt("color", s.color);
            s.thickness = (float) o.optDouble("thickness", s.thickness);
            s.visible = o.optBoolean("visible", true);
            s.presetId = o.has("id") ? o.getString("id") : null;
            // The font comes back only when fontName was stored. org.json drops a key whose value
            // is null, so a font written with a null fontName reads back as no font. Its other
            // missing parts become empty strings.
            if (o.has("fontName")) {
                s.font = new FontResource(o.optString("fontDisplay"), o.optString("fontFamily"), o.optString("fontPath"), o.getString("fontName"));
            }
            return s;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * One callback per style property; the text size, opacity and thickness callbacks also carry
     * whether the user made the change.
     */
    public interface OnAnnotStyleChangeListener {
        void onChangeAnnotStrokeColor(int color);

        void onChangeAnnotFillColor(int color);

        void onChangeAnnotTextColor(int color);

        void onChangeAnnotTextSize(float textSize, boolean changedByUser);

        void onChangeAnnotOpacity(float opacity, boolean changedByUser);

        void onChangeAnnotThickness(float thickness, boolean changedByUser);

        void onChangeAnnotIcon(String icon);

        void onChangeAnnotFont(FontResource font);

        void onChangeSnapping(boolean snapping);

        void onChangeAnnotBorderStyle(BorderStyle borderStyle);

        void onChangeAnnotLineStyle(LineStyle lineStyle);

        void onChangeAnnotLineStartStyle(LineEndingStyle lineStartStyle);

        void onChangeAnnotLineEndStyle(LineEndingStyle lineEndStyle);

        void onChangeOverlayText(String overlayText);

        void onChangeRichContentEnabled(boolean enabled);

        void onChangeDateFormat(String dateFormat);

        void onChangeTextAlignment(int horizontal, int vertical);

        void onChangeRulerProperty(RulerSettings property);
    }
}
