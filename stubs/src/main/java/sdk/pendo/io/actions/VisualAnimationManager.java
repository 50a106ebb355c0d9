/* Stand-in for Pendo's guide animation manager; keeps the animator and guide of the last finished animation. */
package sdk.pendo.io.actions;

import android.animation.Animator;
import sdk.pendo.io.d8.b_2;

public class VisualAnimationManager {
    public b_2 guide;
    public Animator animator;

    public static void c(VisualAnimationManager manager, b_2 guide, Animator animator) {
        manager.guide = guide;
        manager.animator = animator;
    }
}
