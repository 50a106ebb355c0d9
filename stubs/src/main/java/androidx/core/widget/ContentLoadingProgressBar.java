/* Stand-in for AndroidX ContentLoadingProgressBar: the platform ProgressBar. */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * No delayed show() or hide(), unlike AndroidX.
 */
public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
