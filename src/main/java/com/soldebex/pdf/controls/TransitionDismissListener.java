/*
 * Transition listener that ties a DialogFragment to transition events: two of the callbacks, c and
 * d, call N on the held fragment, while a, b and e do nothing.
 */
package com.soldebex.pdf.controls;

import androidx.fragment.app.DialogFragment;

public final class TransitionDismissListener implements androidx.transition.g.d_2 {

    /**
     * Fragment whose N method is called from the c and d callbacks.
     */
    public final DialogFragment fragment;

    public TransitionDismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(androidx.transition.g transition) {
        // no op
    }

    @Override
    public final void a() {
        // no op
    }

    @Override
    public final void c() {
        // Takes the same action as d, but through the callback overload that receives no
        // transition argument.
        fragment.N();
    }

    @Override
    public final void d(androidx.transition.g transition) {
        fragment.N();
    }

    @Override
    public final void e() {
        // no op
    }
}
