/* Stand-in for androidx.transition's Transition: mDuration, mInterpolator and addListener; played by the platform. */
package androidx.transition;

import android.animation.TimeInterpolator;

public abstract class Transition {
    public long mDuration = -1;
    public TimeInterpolator mInterpolator;
    final java.util.ArrayList<TransitionListener> listeners = new java.util.ArrayList<>();

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Subclasses that don't override this play as a platform AutoTransition; AndroidX's Transition
     * runs its own animations instead.
     */
    android.transition.Transition createPlatformTransition() {
        return new android.transition.AutoTransition();
    }

    /* Stand-in for Transition.TransitionListener. */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);

        void onTransitionCancel(Transition transition);

        void onTransitionPause(Transition transition);

        void onTransitionResume(Transition transition);
    }
}
