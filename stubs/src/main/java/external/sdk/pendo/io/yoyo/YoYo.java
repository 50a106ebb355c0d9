/* Stand-in for the YoYo animation library bundled in Pendo; only its animator callback is used. */
package external.sdk.pendo.io.yoyo;

import android.animation.Animator;

public class YoYo {
    public interface AnimatorCallback {
        void call(Animator animator);
    }
}
