/*
 * A preset button: an icon drawn in the color of the preset's style, selected and unselected
 * looks from its colors, and an arrow (N0) pointing the way the style dialog opens (P0).
 */
package com.soldebex.pdf.widget.preset.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldebex.pdf.model.AnnotStyle;

import java.util.ArrayList;

public class PresetButton extends FrameLayout {
    public enum Direction { UP, DOWN, LEFT, RIGHT }

    public Direction P0 = Direction.UP;
    public final ImageView N0;
    protected final ImageView icon;
    protected final TextView label;
    protected int iconColor = Color.DKGRAY;
    protected int selectedIconColor = Color.WHITE;
    protected int disabledIconColor = Color.LTGRAY;
    protected int selectedBackgroundColor = 0xFF1E88E5;
    protected int clientBackgroundColor = Color.TRANSPARENT;
    private int styleColor = Color.DKGRAY;

    public PresetButton(Context context) {
        this(context, null);
    }

    /**
     * Children are added as icon, label, then N0, so the arrow is drawn over the others in the
     * bottom end corner. All sizes here are in pixels.
     */
    public PresetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        label = new TextView(context);
        N0 = new ImageView(context);
        addView(icon, new LayoutParams(48, 48, Gravity.CENTER));
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(N0, new LayoutParams(36, 36, Gravity.BOTTOM | Gravity.END));
        setMinimumWidth(120);
        setMinimumHeight(64);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    /**
     * The list must hold at least one style, and only the first style's color is used. Whether
     * that color or disabledIconColor applies depends on isEnabled at the time of this call.
     */
    public void e(ArrayList<AnnotStyle> styles) {
        styleColor = styles.get(0).color;
        icon.setColorFilter(isEnabled() ? styleColor : disabledIconColor);
    }

    /**
     * Selected look: recolors the background and the arrow N0, but not the icon.
     */
    public void g() {
        setSelected(true);
        setBackgroundColor(selectedBackgroundColor);
        N0.setColorFilter(selectedIconColor);
    }

    /**
     * Unselected look, the counterpart of g, using clientBackgroundColor and iconColor.
     */
    public void a() {
        setSelected(false);
        setBackgroundColor(clientBackgroundColor);
        N0.setColorFilter(iconColor);
    }

    // Takes the arrow away again.
    public void l() {
        N0.setImageDrawable(null);
    }

    /**
     * Recolors the label at once; the arrow takes iconColor only on the next call to a.
     */
    public void setIconColor(int color) {
        iconColor = color;
        label.setTextColor(color);
    }

    /**
     * Not stored, so the next g or a replaces this arrow color.
     */
    public void setExpandStyleIconColor(int color) {
        N0.setColorFilter(color);
    }

    /**
     * Like the setters below, this only stores the color; it shows on the next g, a or e.
     */
    public void setSelectedIconColor(int color) {
        selectedIconColor = color;
    }

    public void setDisabledIconColor(int color) {
        disabledIconColor = color;
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
    }

    public void setClientBackgroundColor(int color) {
        clientBackgroundColor = color;
    }
}
