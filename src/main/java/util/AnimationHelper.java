/*
 * Animates the next layout change of a view group with a transition and tells the listener.
 */
package util;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class AnimationHelper {
    private static final AnimationHelper INSTANCE = new AnimationHelper();

    public static AnimationHelper instance() {
        return INSTANCE;
    }

    public void beginTransition(ViewGroup root, Transition transition, Transition.TransitionListener listener) {
        transition.addListener(listener);
        TransitionManager.beginDelayedTransition(root, transition);
    }
}
