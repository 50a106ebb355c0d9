/*
 * Finds the preview of a saved signature: its thumbnail image when one was made, otherwise the
 * signature file itself; a missing signature is an error.
 */
package utils;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

public final class SignatureLoader implements sc.j_2<File> {
    private final Context context;
    private final String path;

    public SignatureLoader(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public void b(ed.b_2.a_2<File> emitter) {
        File file = new File(path);
        if (!file.isFile()) {
            emitter.d(new FileNotFoundException(path));
            return;
        }
        File thumbnail = FileUtils.getThumbnailFile(context, file);
        emitter.a(thumbnail != null && thumbnail.isFile() ? thumbnail : file);
    }
}
