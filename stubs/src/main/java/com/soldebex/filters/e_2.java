/* Stand-in for the PDF engine's content-Uri filter (obfuscated name): reads the Uri's bytes through the ContentResolver. */
package com.soldebex.filters;

import android.content.Context;
import android.net.Uri;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class e_2 implements Closeable {
    public byte[] bytes;

    public e_2(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IllegalArgumentException("cannot open " + uri);
            bytes = in.readAllBytes();
        } catch (IOException | SecurityException e) {
            throw new IllegalArgumentException("cannot open " + uri, e);
        }
    }

    @Override
    public void close() {
        bytes = null;
    }
}
