/*
 * Turns each SavedSignatureItem into a Single around a SignatureLoader for the item's path. The
 * loader gets the application context of the Context held by the observer's host.
 */
package signature;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import model.SavedSignatureItem;
import utils.SignatureLoader;

public final class SignatureMapper implements Function {
    public final SignatureListObserver owner;

    public SignatureMapper(SignatureListObserver signatureListObserver) {
        this.owner = signatureListObserver;
    }

    @Override
    public final Object apply(Object obj) {
        SavedSignatureItem item = (SavedSignatureItem) obj;
        Context context = this.owner.host.context;
        // Only the item's path is used; lastModified plays no part here.
        String path = item.filePath;
        return Single.create(new SignatureLoader(context.getApplicationContext(), path));
    }
}
