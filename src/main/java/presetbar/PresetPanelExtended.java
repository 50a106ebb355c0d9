/*
 * The preset bar standing at the side of the document: its buttons are stacked and open the
 * style dialog to the left, and the dialog is laid over the bar.
 */
package presetbar;

import android.content.Context;
import android.util.AttributeSet;

public class PresetPanelExtended extends PresetPanel {
    public PresetPanelExtended(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVertical();
    }
}
