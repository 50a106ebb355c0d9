/*
 * Handles a new list of saved signatures. If the list is not empty, it loads up to the first two
 * through a chain built from IterableMapper, SignatureMapper, SignatureListUpdater and
 * FilePathCollector, registered with host.disposables. If the list is empty, it clears the dialog's list and
 * calls host.dismissDialog().
 */
package signature;

import androidx.lifecycle.Observer;

import com.soldebex.pdf.widget.preset.signature.SignatureSelectionDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SignatureListObserver implements Observer {
    public final com.soldebex.pdf.widget.preset.signature.SignatureDialogController host;

    public SignatureListObserver(com.soldebex.pdf.widget.preset.signature.SignatureDialogController signatureDialogController) {
        this.host = signatureDialogController;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int size = list.size();
        // at most the first two signatures are loaded
        List subList = list.subList(0, Math.min(size, 2));
        if (subList.size() > 0) {
            ArrayList arrayList = new ArrayList();
            // The full size goes to SignatureListUpdater. With 5 saved items, only 2 are loaded,
            // but the limit is checked against 5.
            this.host.disposables.add(Single.just(subList).flattenAsObservable(new IterableMapper()).concatMapSingle(new SignatureMapper(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new SignatureListUpdater(this, arrayList, size)).subscribe(new FilePathCollector(arrayList)));
            // The return stops the non-empty case from also clearing the dialog.
            return;
        }
        com.soldebex.pdf.widget.preset.signature.SignatureDialogController signatureDialogController = this.host;
        SignatureSelectionDialog signatureSelectionDialog = signatureDialogController.dialog;
        if (signatureSelectionDialog != null) {
            signatureSelectionDialog.updatePresetFiles(new ArrayList());
        }
        signatureDialogController.dismissDialog();
    }
}
