/*
 * Takes the loaded signature list, stores it in the view model's signaturesLiveData and, if a
 * callback was given, passes the list on.
 */
package signature;

import java.util.Collections;
import java.util.List;

import app.velnetec.SignaturePresets;
import io.reactivex.rxjava3.functions.Consumer;

public final class SignatureLoadCallback implements Consumer {
    public final Consumer callback;
    public final SignatureViewModel owner;

    public SignatureLoadCallback(SignatureViewModel signatureViewModel, SignaturePresets.Callback callback) {
        this.owner = signatureViewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) throws Throwable {
        List list = (List) obj;
        this.owner.signaturesLiveData.setValue(list);
        Consumer consumer = this.callback;
        if (consumer != null) {
            // The callback gets a read-only view of the same list the live data holds, so it
            // cannot change that list through this view.
            consumer.accept(Collections.unmodifiableList(list));
        }
    }
}
