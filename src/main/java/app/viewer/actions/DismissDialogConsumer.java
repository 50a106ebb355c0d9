/*
 * Consumer given a Disposable that calls the fragment's cancelFileLoad only when the Disposable is non-null,
 * not yet disposed, and the fragment's progressDialog exists; anything else is ignored.
 */
package app.viewer.actions;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class DismissDialogConsumer implements Consumer {
    public final PdfViewCtrlTabBaseFragment fragment;

    public DismissDialogConsumer(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        Disposable disposable = (Disposable) o;
        if (disposable != null) {
            if (!disposable.isDisposed() && fragment.progressDialog != null) {
                fragment.cancelFileLoad();
            }
        }
    }
}
