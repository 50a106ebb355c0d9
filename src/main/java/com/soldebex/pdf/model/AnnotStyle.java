/*
 * The style of an annotation: its type, color, thickness, font and the preset id it draws (a stamp
 * or a signature file), kept in preferences and bundles as JSON.
 */
package com.soldebex.pdf.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class AnnotStyle implements Serializable {
    public int A;
    public int g = 0xFFE53935;
    public float a = 2f;
    public j_2 x;
    public String G;
    // false hides the preset button that shows this style
    public boolean H = true;

    public AnnotStyle(int annotType) {
        A = annotType;
    }

    public String c0() {
        try {
            JSONObject o = new JSONObject().put("annotType", A).put("color", g).put("thickness", a).put("visible", H);
            if (G != null) {
                o.put("id", G);
            }
            if (x != null) {
                o.put("fontDisplay", x.a).put("fontFamily", x.b).put("fontPath", x.c).put("fontName", x.d);
            }
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AnnotStyle fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            AnnotStyle s = new AnnotStyle(o.getInt("annotType"));
            s.g = o.optInt("color", s.g);
            s.a = (float) o.optDouble("thickness", s.a);
            s.H = o.optBoolean("visible", true);
            s.G = o.has("id") ? o.getString("id") : null;
            if (o.has("fontName")) {
                s.x = new j_2(o.optString("fontDisplay"), o.optString("fontFamily"), o.optString("fontPath"), o.getString("fontName"));
            }
            return s;
        } catch (JSONException e) {
            return null;
        }
    }

    public interface b_2 {
        void onChangeAnnotStrokeColor(int color);

        void onChangeAnnotFillColor(int color);

        void onChangeAnnotTextColor(int color);

        void onChangeAnnotTextSize(float textSize, boolean changedByUser);

        void onChangeAnnotOpacity(float opacity, boolean changedByUser);

        void onChangeAnnotThickness(float thickness, boolean changedByUser);

        void onChangeAnnotIcon(String icon);

        void onChangeAnnotFont(j_2 font);

        void onChangeSnapping(boolean snapping);

        void onChangeAnnotBorderStyle(v_2 borderStyle);

        void onChangeAnnotLineStyle(o_2 lineStyle);

        void onChangeAnnotLineStartStyle(n_2 lineStartStyle);

        void onChangeAnnotLineEndStyle(n_2 lineEndStyle);

        void onChangeOverlayText(String overlayText);

        void onChangeRichContentEnabled(boolean enabled);

        void onChangeDateFormat(String dateFormat);

        void onChangeTextAlignment(int horizontal, int vertical);

        void onChangeRulerProperty(u_2 property);
    }
}
