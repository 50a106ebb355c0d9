/*
 * Transition listener that ties a DialogFragment to transition events: onTransitionCancel and
 * onTransitionEnd call N on the held fragment, while the other three callbacks do nothing.
 */
package com.soldebex.pdf.controls;

import androidx.fragment.app.DialogFragment;
import androidx.transition.Transition;

public final class TransitionDismissListener implements Transition.TransitionListener {

    /**
     * Fragment whose N method is called from the onTransitionCancel and onTransitionEnd callbacks.
     */
    public final DialogFragment fragment;

    public TransitionDismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // no op
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // no op
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        // Takes the same action as onTransitionEnd.
        fragment.N();
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        fragment.N();
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // no op
    }
}
