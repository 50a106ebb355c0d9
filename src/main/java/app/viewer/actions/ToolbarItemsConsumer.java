/*
 * Wraps a received list of toolbar items in a ToolbarSwitcherState and passes it to setValue on the host
 * fragment's switcherViewModel.state. The incoming Object must be a List, or the cast throws.
 */
package app.viewer.actions;

import com.soldebex.pdf.controls.PdfViewCtrlTabHostFragment2;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import switcher.ToolbarSwitcherState;

public final class ToolbarItemsConsumer implements Consumer {
    public final PdfViewCtrlTabHostFragment2 fragment;

    public ToolbarItemsConsumer(PdfViewCtrlTabHostFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        List items = (List) o;
        ToolbarSwitcherState data = new ToolbarSwitcherState(items);
        fragment.switcherViewModel.state.setValue(data);
    }
}
