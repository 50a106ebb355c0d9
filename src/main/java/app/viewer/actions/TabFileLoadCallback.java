/*
 * Observer for a tab's file load. On success it opens the returned file through openFile, falling back
 * to the original path when the file is null or missing. On error it maps the exception to a showOpenError
 * code or reports it. Both paths dismiss progressDialog when it exists, but success does so only while the
 * fragment is visible.
 */
package app.viewer.actions;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import utils.ErrorReporter;

public final class TabFileLoadCallback extends DisposableSingleObserver {
    public final PdfViewCtrlTabBaseFragment fragment;
    public final String title;
    public final String filePath;

    public TabFileLoadCallback(PdfViewCtrlTabBaseFragment fragment, String filePath) {
        this.fragment = fragment;
        // title is always null here, so every openFile call receives a null title.
        this.title = null;
        this.filePath = filePath;
    }

    @Override
    public final void onError(Throwable e) {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        // Throwables that are not Exceptions, such as Errors, are dropped after progressDialog is dismissed.
        if (e instanceof Exception) {
            if (e instanceof FileNotFoundException) {
                fragment.showOpenError(7);
            } else if (e instanceof SecurityException) {
                fragment.showOpenError(11);
            } else {
                ErrorReporter.getInstance();
                ErrorReporter.reportExceptionWithInfo((Exception) e, "title: " + fragment.title);
            }

        }
    }

    @Override
    public final void onSuccess(Object o) {
        File file = (File) o;
        if (fragment.progressDialog != null && fragment.isVisible()) {
            fragment.progressDialog.dismiss();
        }
        if (file == null || !file.exists()) {
            fragment.openFile(filePath, title, true);
            return;
        }
        fragment.showsLoadedFile = true;
        fragment.openFile(file.getAbsolutePath(), title, false);
    }
}
