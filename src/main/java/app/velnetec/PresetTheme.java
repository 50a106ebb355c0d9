/*
 * The colors of the preset widgets, taken from the theme of a context.
 */
package app.velnetec;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class PresetTheme {
    public int backgroundColor;
    public int iconColor;
    public int accentColor;
    public int expandStyleIconColor;
    public int selectedIconColor;
    public int disabledIconColor;
    public int selectedBackgroundColor;

    public static PresetTheme fromContext(Context context) {
        // Indices in the returned array follow this attribute order, 0 to 3. An attribute the
        // theme lacks falls back to the default given below.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground,
                android.R.attr.textColorPrimary, android.R.attr.colorAccent, android.R.attr.textColorSecondary});
        PresetTheme theme = new PresetTheme();
        theme.backgroundColor = a.getColor(0, Color.WHITE);
        theme.iconColor = a.getColor(1, Color.DKGRAY);
        theme.accentColor = a.getColor(2, 0xFF1E88E5);
        theme.expandStyleIconColor = a.getColor(3, Color.GRAY);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
        // Selected buttons invert the normal colors: the background color is drawn on the accent.
        theme.selectedIconColor = theme.backgroundColor;
        theme.selectedBackgroundColor = theme.accentColor;
        // Keeps the icon's RGB and sets alpha to 0x61. Example: Color.DKGRAY, 0xFF444444, becomes
        // 0x61444444.
        theme.disabledIconColor = (theme.iconColor & 0x00FFFFFF) | 0x61000000;
        return theme;
    }
}
