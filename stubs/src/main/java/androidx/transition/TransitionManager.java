/* Stand-in for androidx.transition's TransitionManager; hands on to the platform's. */
package androidx.transition;

import android.view.ViewGroup;

public final class TransitionManager {
    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        // A null transition throws here; AndroidX falls back to its default AutoTransition and
        // runs its own engine rather than the platform's.
        android.transition.Transition t = transition.createPlatformTransition().setInterpolator(transition.mInterpolator);
        if (transition.mDuration >= 0) {
            t.setDuration(transition.mDuration);
        }
        for (Transition.TransitionListener l : transition.listeners) {
            t.addListener(new android.transition.Transition.TransitionListener() {
                public void onTransitionStart(android.transition.Transition x) { l.onTransitionStart(transition); }
                public void onTransitionEnd(android.transition.Transition x) { l.onTransitionEnd(transition); }
                public void onTransitionCancel(android.transition.Transition x) { l.onTransitionCancel(transition); }
                public void onTransitionPause(android.transition.Transition x) { l.onTransitionPause(transition); }
                public void onTransitionResume(android.transition.Transition x) { l.onTransitionResume(transition); }
            });
        }
        android.transition.TransitionManager.beginDelayedTransition(root, t);
    }
}
