/*
 * Finds the preview of a saved signature: its thumbnail image when one was made, otherwise the
 * signature file itself; a missing signature is an error.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class SignatureLoader implements SingleOnSubscribe<File> {
    private final Context context;
    private final String path;

    public SignatureLoader(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void subscribe(SingleEmitter<File> emitter) {
        File file = new File(path);
        if (!file.isFile()) {
            emitter.tryOnError(new FileNotFoundException(path));
            return;
        }
        File thumbnail = FileUtils.getThumbnailFile(context, file);
        emitter.onSuccess(thumbnail != null && thumbnail.isFile() ? thumbnail : file);
    }
}
