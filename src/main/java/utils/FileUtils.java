/*
 * File helpers for saved signatures: each signature is a one-page PDF in the app's signature
 * folder, with an optional thumbnail image in the cache.
 */
package utils;

import android.content.Context;

import com.soldebex.pdf.PDFDoc;

import java.io.File;

public final class FileUtils {

    private static File getSignatureDir(Context context) {
        return new File(context.getFilesDir(), "signatures");
    }

    public static File[] getSignatureFiles(Context context) {
        File[] files = getSignatureDir(context).listFiles();
        return files == null ? new File[0] : files;
    }

    public static String createSignatureFilePath(Context context, boolean store) {
        // a signature not to keep is made outside the saved signatures folder
        File dir = store ? getSignatureDir(context) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return ViewUtils.getUniqueFilePath(new File(dir, "signature_" + System.currentTimeMillis() + ".pdf").getAbsolutePath());
    }

    public static File getThumbnailFile(Context context, File file) {
        return context == null ? null : new File(context.getCacheDir(), "signature_thumbnails/" + file.getName() + ".png");
    }

    public static PDFDoc openDocument(File file) {
        return file.length() > 0 ? new PDFDoc(file.getAbsolutePath()) : new PDFDoc();
    }
}
