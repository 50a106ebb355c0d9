/* Stand-in for AndroidX ViewCompat (obfuscated name): a = the per-view animator map; f_2.e = startDragAndDrop. */
package r0;

import android.content.ClipData;
import android.view.View;

import java.util.WeakHashMap;

public final class h0_2 {
    public static WeakHashMap<View, r0_2> a = new WeakHashMap<>();

    public static final class f_2 {
        public static boolean e(View view, ClipData data, View.DragShadowBuilder shadow, Object localState, int flags) {
            return view.startDragAndDrop(data, shadow, localState, flags);
        }
    }
}
