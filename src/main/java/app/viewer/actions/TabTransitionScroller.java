/*
 * Listener whose callback b scrolls the tab returned by the host's getCurrentTabFragment by rootView's width and appBar's
 * height, in the direction fixed at construction; d, when the transition has played, scrolls that
 * tab back by the amounts b moved it (the app bar may have changed height meanwhile) and puts its
 * indicator in place. The other three callbacks do nothing.
 */
package app.viewer.actions;

import android.view.View;

import androidx.transition.g;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;
import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

public final class TabTransitionScroller implements g.d_2 {
    public final PdfViewCtrlTabHostFragment2 hostFragment;
    /**
     * True scrolls by positive amounts; false scrolls by the same amounts negated.
     */
    public final boolean forward;
    // the tab that b moved, and rootView's width and appBar's height when b moved it
    PdfViewCtrlTabBaseFragment moved;
    int width, height;

    public TabTransitionScroller(PdfViewCtrlTabHostFragment2 hostFragment, boolean forward) {
        this.hostFragment = hostFragment;
        this.forward = forward;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b(g transition) {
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
    public final void c() {

    }

    @Override
    public final void d(g transition) {
        if (moved != null) {
            int back = forward ? -1 : 1;
            moved.contentView.scrollBy(back * width, back * height);
            moved.pageIndicator.setTranslationY(0);
        }
    }

    @Override
    public final void e() {

    }
}
