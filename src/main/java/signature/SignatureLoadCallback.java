/*
 * Takes the loaded signature list, stores it in the view model's signaturesLiveData and, if a
 * callback was given, passes the list on.
 */
package signature;

import java.util.Collections;
import java.util.List;

import app.velnetec.SignaturePresets;

public final class SignatureLoadCallback implements wc.b_2 {
    public final wc.b_2 callback;
    public final SignatureViewModel owner;

    public SignatureLoadCallback(SignatureViewModel signatureViewModel, SignaturePresets.Callback callback) {
        this.owner = signatureViewModel;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        this.owner.signaturesLiveData.setValue(list);
        wc.b_2 consumer = this.callback;
        if (consumer != null) {
            // The callback gets a read-only view of the same list the live data holds, so it
            // cannot change that list through this view.
            consumer.accept(Collections.unmodifiableList(list));
        }
    }
}
