/*
 * Listener whose onTransitionStart scrolls the tab returned by the host's getCurrentTabFragment by
 * rootView's width and appBar's height, in the direction fixed at construction; onTransitionEnd, when
 * the transition has played, scrolls that tab back by the amounts onTransitionStart moved it (the app
 * bar may have changed height meanwhile) and puts its indicator in place. The other three callbacks do
 * nothing.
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
    // the tab that onTransitionStart moved, and rootView's width and appBar's height at that time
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
        PdfViewCtrlTabBaseFragment transitionTab = hostFragment.getCurrentTabFragment();
        // Nothing moves unless the tab, its contentView and the host's appBar all exist, because both offsets
        // read appBar's height.
        if (transitionTab != null && transitionTab.contentView != null && hostFragment.appBar != null) {
            moved = transitionTab;
            width = hostFragment.rootView.getWidth();
            height = hostFragment.appBar.getHeight();
            if (forward) {
                // Scroll content view forward
                transitionTab.contentView.scrollBy(width, height);
                // pageIndicator gets the same vertical shift only while it is visible, so a hidden pageIndicator keeps
                // its current offset.
                if (transitionTab.pageIndicator != null && transitionTab.pageIndicator.getVisibility() == View.VISIBLE) {
                    transitionTab.pageIndicator.followScroll(height);
                }
            } else {
                // Scroll content view backward
                transitionTab.contentView.scrollBy(-width, -height);
                if (transitionTab.pageIndicator != null && transitionTab.pageIndicator.getVisibility() == View.VISIBLE) {
                    transitionTab.pageIndicator.followScroll(-height);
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
            moved.contentView.scrollBy(back * width, back * height);
            moved.pageIndicator.setTranslationY(0);
        }
    }

    @Override
    public final void onTransitionResume(Transition transition) {

    }
}
