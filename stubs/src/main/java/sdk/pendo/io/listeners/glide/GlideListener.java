/* Stand-in for Pendo's Glide image-load listener; keeps the loaded drawable. */
package sdk.pendo.io.listeners.glide;

import android.graphics.drawable.Drawable;

public class GlideListener {
    public Drawable drawable;

    public static void a(GlideListener listener, Drawable loaded) {
        listener.drawable = loaded;
    }
}
