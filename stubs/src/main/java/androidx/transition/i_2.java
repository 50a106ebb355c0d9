/* Stand-in for androidx.transition's TransitionManager (obfuscated name); hands on to the platform's. */
package androidx.transition;

import android.view.ViewGroup;

public final class i_2 {
    public static void a(ViewGroup root, g transition) {
        android.transition.Transition t = transition.p().setInterpolator(transition.X);
        if (transition.A >= 0) {
            t.setDuration(transition.A);
        }
        android.transition.TransitionManager.beginDelayedTransition(root, t);
    }
}
