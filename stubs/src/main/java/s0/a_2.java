/* Stand-in for androidx.core's PathInterpolatorCompat (obfuscated name). */
package s0;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class a_2 {
    /**
     * Always builds the platform PathInterpolator, without the pre-API-21 fallback that androidx
     * provides.
     */
    public static Interpolator b(float x1, float y1, float x2, float y2) {
        return new PathInterpolator(x1, y1, x2, y2);
    }
}
