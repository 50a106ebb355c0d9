/*
 * Keeps a PdfViewCtrlTabBaseFragment for a TabEvents.Listener; the class overrides no listener
 * methods and only stores the reference.
 */
package app.viewer.actions;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import utils.TabEvents;

public final class TabFragmentHolder implements TabEvents.Listener {
    public final PdfViewCtrlTabBaseFragment fragment;

    public TabFragmentHolder(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }
}
