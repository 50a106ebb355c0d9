/*
 * Colors of the menu editor rows, from the context's theme: accent for headers, secondary text for
 * icons, primary text for titles.
 */
package menumodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class MenuEditorTheme {
    public int headerTextColor;
    public int iconColor;
    public int textColor;

    public static MenuEditorTheme fromContext(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary,
                android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        MenuEditorTheme theme = new MenuEditorTheme();
        theme.textColor = a.getColor(0, Color.BLACK);
        theme.iconColor = a.getColor(1, Color.GRAY);
        theme.headerTextColor = a.getColor(2, Color.BLUE);
        a.recycle();
        return theme;
    }
}
