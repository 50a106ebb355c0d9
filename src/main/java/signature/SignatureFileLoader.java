/*
 * Lists the saved signature files and wraps each as a SavedSignatureItem with its absolute path
 * and modification time. It sorts them newest first and emits the list through the emitter, or
 * emits an error instead.
 */
package signature;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import model.SavedSignatureItem;
import utils.FileUtils;

public final class SignatureFileLoader implements SingleOnSubscribe<List<SavedSignatureItem>> {
    public final Context context;

    public SignatureFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            File[] files = FileUtils.getSignatureFiles(this.context);
            ArrayList arrayList = new ArrayList();
            for (File file : files) {
                arrayList.add(new SavedSignatureItem(file.getAbsolutePath(), file.lastModified()));
            }
            Collections.sort(arrayList, new ModifiedTimeComparator());
            emitter.onSuccess(arrayList);
        } catch (Exception unused) {
            emitter.tryOnError(new Exception("Could not retrieve signatures"));
        }
    }
}
