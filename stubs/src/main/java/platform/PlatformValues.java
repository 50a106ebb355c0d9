/* Stand-in for a Firebase platform-info holder under a plain name; Provider reads one value from a Context. */
package platform;

import android.content.Context;

public final class PlatformValues {
    public interface Provider {
        Object a(Context context);
    }
}
