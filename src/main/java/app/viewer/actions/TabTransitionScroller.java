/*
 * Listener whose onTransitionStart scrolls the tab returned by the host's b0 by R1's width and
 * C0's height, in the direction fixed at construction; onTransitionEnd, when the transition has
 * played, scrolls that tab back by the amounts onTransitionStart moved it (the app bar may have
 * changed height meanwhile) and puts its indicator in place. The other three callbacks do nothing.
 */
package app.viewer.actions;

import android.view.View;

import androidx.transition.Transition;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

public final class TabTransitionScroller implements Transition.TransitionListener {
    public final PdfViewCtrlTabHostFragment2 hostFragment;
    /**
     * True scrolls by positive amounts; false scrolls by the same amounts negated.
     */
    public final boolean forward;
    // the tab that onTransitionStart moved, and R1's width and C0's height at that time
    PdfViewCtrlTabBaseFragment moved;
    int width, height;

    public TabTransitionScroller(PdfViewCtrlTabHostFragment2 hostFragment, boolean forward) {
        this.hostFragment = hostFragment;
        this.forward = forward;
    }

    @Override
    public final void onTransitionPause(Transition transition) {

    }

    @Override
    public final void onTransitionStart(Transition transition) {
        PdfViewCtrlTabBaseFragment transitionTab = hostFragment.b0();
        // Nothing moves unless the tab, its w1 and the host's C0 all exist, because both offsets
        // read C0's height.
        if (transitionTab != null && transitionTab.w1 != null && hostFragment.C0 != null) {
            moved = transitionTab;
            width = hostFragment.R1.getWidth();
            height = hostFragment.C0.getHeight();
            if (forward) {
                // Scroll content view forward
                transitionTab.w1.scrollBy(width, height);
                // Y1 gets the same vertical shift only while it is visible, so a hidden Y1 keeps
                // its current offset.
                if (transitionTab.Y1 != null && transitionTab.Y1.getVisibility() == View.VISIBLE) {
                    transitionTab.Y1.G(height);
                }
            } else {
                // Scroll content view backward
                transitionTab.w1.scrollBy(-width, -height);
                if (transitionTab.Y1 != null && transitionTab.Y1.getVisibility() == View.VISIBLE) {
                    transitionTab.Y1.G(-height);
                }
            }
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {

    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (moved != null) {
            int back = forward ? -1 : 1;
            moved.w1.scrollBy(back * width, back * height);
            moved.Y1.setTranslationY(0);
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {

    }
}
