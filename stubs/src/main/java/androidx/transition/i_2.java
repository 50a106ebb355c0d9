/* Stand-in for androidx.transition's TransitionManager (obfuscated name); hands on to the platform's. */
package androidx.transition;

import android.view.ViewGroup;

public final class i_2 {
    public static void a(ViewGroup root, g transition) {
        android.transition.Transition t = transition.p().setInterpolator(transition.X);
        if (transition.A >= 0) {
            t.setDuration(transition.A);
        }
        for (g.d_2 l : transition.listeners) {
            t.addListener(new android.transition.Transition.TransitionListener() {
                public void onTransitionStart(android.transition.Transition x) { l.b(transition); }
                public void onTransitionEnd(android.transition.Transition x) { l.d(transition); }
                public void onTransitionCancel(android.transition.Transition x) { l.c(); }
                public void onTransitionPause(android.transition.Transition x) { l.a(); }
                public void onTransitionResume(android.transition.Transition x) { l.e(); }
            });
        }
        android.transition.TransitionManager.beginDelayedTransition(root, t);
    }
}
