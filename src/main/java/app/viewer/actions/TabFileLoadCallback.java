/*
 * Observer for a tab's file load. On success it opens the returned file through Z1, falling back
 * to the original path when the file is null or missing. On error it maps the exception to an A0
 * code or reports it. Both paths dismiss L1 when it exists, but success does so only while the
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
        // title is always null here, so every Z1 call receives a null title.
        this.title = null;
        this.filePath = filePath;
    }

    @Override
    public final void onError(Throwable e) {
        if (fragment.L1 != null) {
            fragment.L1.dismiss();
        }
        // Throwables that are not Exceptions, such as Errors, are dropped after L1 is dismissed.
        if (e instanceof Exception) {
            if (e instanceof FileNotFoundException) {
                fragment.A0(7);
            } else if (e instanceof SecurityException) {
                fragment.A0(11);
            } else {
                ErrorReporter.getInstance();
                ErrorReporter.reportExceptionWithInfo((Exception) e, "title: " + fragment.L0);
            }

        }
    }

    @Override
    public final void onSuccess(Object o) {
        File file = (File) o;
        if (fragment.L1 != null && fragment.isVisible()) {
            fragment.L1.dismiss();
        }
        if (file == null || !file.exists()) {
            fragment.Z1(filePath, title, true);
            return;
        }
        fragment.R1 = true;
        fragment.Z1(file.getAbsolutePath(), title, false);
    }
}
