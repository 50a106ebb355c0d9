/*
 * A viewer tab: opens its document (a file path or a content Uri) into a PDFViewCtrl, converting
 * other files to PDF first, and shows a page indicator that opens the go-to-page dialog. Reflow
 * mode shows the pages as HTML over the PDFViewCtrl.
 */
package com.soldebex.pdf.controls;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import app.tasks.DocOpenTask;
import app.viewer.actions.DismissDialogConsumer;
import app.viewer.actions.FileToPdfConverter;
import app.viewer.actions.TabFileLoadCallback;
import config.ViewerConfig;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.EventParams;
import utils.ToastUtils;
import utils.ViewUtils;
import viewer.PageLabels;

public class PdfViewCtrlTabBaseFragment extends Fragment {
    public ViewerConfig viewerConfig;
    public PDFViewCtrl pdfViewCtrl;
    public ToolManager toolManager;
    public ReflowControl reflowControl;
    public PDFViewCtrl.ViewMode viewMode = PDFViewCtrl.ViewMode.CONTINUOUS;
    public PasswordDialogFragment passwordDialog;
    // the opened document
    public PDFDoc pdfDoc;
    // a protected document waiting for its password
    PDFDoc locked;
    // progress while the document is prepared or a file is loaded
    public ProgressDialog progressDialog;
    // the title
    public String title;
    // true while the tab shows the file that the file load gave rather than the original path
    public boolean showsLoadedFile;
    // the scrolled content (the PDFViewCtrl) and the page indicator
    public View contentView;
    public PageIndicator pageIndicator;
    Uri uri;
    File file;
    Disposable load;
    final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewer_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pdfViewCtrl = view.findViewById(R.id.tab_pdfviewctrl);
        contentView = pdfViewCtrl;
        toolManager = new ToolManager(pdfViewCtrl, 0);
        pageIndicator = view.findViewById(R.id.tab_page_indicator);
        pageIndicator.setOnClickListener(new GoToPageClickListener(this));
        pdfViewCtrl.addPageChangeListener((oldPage, curPage) -> updatePageIndicator());
        open(getArguments().getString("document"));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        if (load != null) {
            load.dispose();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (reflowControl != null) {
            reflowControl.cleanup();
            reflowControl = null;
        }
    }

    @Override
    public void onDestroy() {
        if (pdfDoc != null) {
            pdfDoc.close();
        }
    }

    // The document is prepared in the background: a file path, or a content Uri that is opened as a PDF
    // unless its type says otherwise, in which case a copy of it is converted. It is the live load
    // that cancelling the progress dialog disposes, until the file load takes over.
    void open(String document) {
        showProgress();
        ConsumerSingleObserver<Pair<Boolean, String>> prepared = new ConsumerSingleObserver<>(new PdfOpenResultHandler(this, progressDialog), this::onPrepareError);
        load = prepared;
        disposables.add(prepared);
        Single.<Pair<Boolean, String>>create(emitter -> {
            try {
                emitter.onSuccess(prepare(document));
            } catch (IOException e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(prepared);
    }

    Pair<Boolean, String> prepare(String document) throws IOException {
        Uri u = Uri.parse(document);
        if (!ContentResolver.SCHEME_CONTENT.equals(u.getScheme())) {
            return Pair.create(true, ContentResolver.SCHEME_FILE.equals(u.getScheme()) ? u.getPath() : document);
        }
        ContentResolver resolver = requireContext().getContentResolver();
        String type = resolver.getType(u);
        if (type == null || type.equals("application/pdf")) {
            return Pair.create(false, document);
        }
        // A copy of an image named without an extension gets its type's, so that it is converted as one.
        String name = u.getLastPathSegment();
        if (type.startsWith("image/") && !name.contains(".")) {
            name += "." + type.substring(6);
        }
        File copy = new File(ViewUtils.getUniqueFilePath(
                new File(requireContext().getCacheDir(), name).getAbsolutePath()));
        try (InputStream in = resolver.openInputStream(u)) {
            if (in == null) {
                throw new FileNotFoundException(document);
            }
            Files.copy(in, copy.toPath());
        }
        return Pair.create(true, copy.getAbsolutePath());
    }

    void onPrepareError(Throwable e) {
        progressDialog.dismiss();
        showOpenError(e instanceof FileNotFoundException ? 7 : e instanceof SecurityException ? 11 : 1);
    }

    void showProgress() {
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.tools_misc_please_wait), true, true,
                dialog -> new DismissDialogConsumer(this).accept(load));
    }

    public void openUri(Uri u) {
        uri = u;
        file = null;
        title = u.getLastPathSegment();
        DocOpenTask task = new DocOpenTask(getContext());
        task.listener = new OpenListener(this);
        task.execute(u);
    }

    // A PDF is loaded as it is, another file is converted to a PDF in getDocumentsFolder() first.
    public void openFile(File f) {
        uri = null;
        file = f;
        title = f.getName();
        String path = f.getAbsolutePath();
        Single<String> source = !f.exists() ? Single.error(new FileNotFoundException(path))
                : path.toLowerCase().endsWith(".pdf") ? Single.just(path)
                : Single.create(new FileToPdfConverter(this, path));
        TabFileLoadCallback callback = new TabFileLoadCallback(this, path);
        if (load != null) {
            load.dispose();
        }
        load = callback;
        showProgress();
        source.subscribeOn(Schedulers.io()).map(File::new).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    // Saves a copy of the document in getDocumentsFolder(); a failed save goes to SaveAsCopyErrorHandler.
    public void saveCopy() {
        ProgressDialog progress = ProgressDialog.show(getActivity(), null, getString(R.string.tools_misc_please_wait), true);
        String path = ViewUtils.getUniqueFilePath(new File(getDocumentsFolder(), title).getAbsolutePath());
        disposables.add(Single.fromCallable(() -> {
            pdfDoc.I(path, 0);
            return path;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> {
            progress.dismiss();
            ToastUtils.showToast(getActivity(), R.string.viewer_copy_saved);
        }, new SaveAsCopyErrorHandler(progress, requireActivity())::accept));
    }

    // Cancels the live file load and closes its progress dialog.
    public void cancelFileLoad() {
        if (load != null) {
            load.dispose();
        }
        progressDialog.dismiss();
        progressDialog = null;
    }

    // The folder of converted documents.
    public File getDocumentsFolder() {
        File dir = new File(requireContext().getFilesDir(), "documents");
        dir.mkdirs();
        return dir;
    }

    // Opens the PDF at path; original is true when path is the tab's original file.
    public void openFile(String path, String title, boolean original) {
        if (original) {
            showsLoadedFile = false;
        }
        this.title = title != null ? title : new File(path).getName();
        try {
            pdfDoc = new PDFDoc(path);
            showDocument();
        } catch (Exception e) {
            pdfDoc = null;
            showOpenError(1);
        }
    }

    // Checks the opened document and shows it (in the pages view); a protected one asks for its password.
    public void showDocument() {
        if (pdfDoc.needsPassword()) {
            locked = pdfDoc;
            pdfDoc = null;
            showOpenError(4);
            return;
        }
        if (pdfDoc.p() < 1) {
            throw new IllegalStateException("the document has no pages");
        }
        setReflow(false);
        pdfViewCtrl.setDoc(pdfDoc);
        updatePageIndicator();
    }

    // Opens the protected document with the password typed; a wrong one asks again.
    public void unlock(String password) {
        if (locked.unlock(password)) {
            pdfDoc = locked;
            showDocument();
        } else {
            showOpenError(4);
        }
    }

    // 1 = could not open, 4 = needs a password, 7 = file not found, 11 = no permission.
    public void showOpenError(int errorCode) {
        if (errorCode == 4) {
            passwordDialog = new PasswordDialogFragment();
            passwordDialog.listener = new PasswordDialogCallback(this);
            passwordDialog.show(getChildFragmentManager(), "password");
            return;
        }
        ToastUtils.showToast(getActivity(), errorCode == 7 ? R.string.viewer_error_not_found
                : errorCode == 11 ? R.string.viewer_error_security : R.string.viewer_error_open);
    }

    public boolean isUsingUri() {
        return uri != null;
    }

    public Uri getUri() {
        return uri;
    }

    public File getFile() {
        return file;
    }

    public void reportDocumentProtection(File file, Uri uri, String status, int origin, String password) {
        EventParams.create("document_protection", "status", status, "origin", String.valueOf(origin),
                "document", file != null ? file.getName() : String.valueOf(uri));
    }

    public void goToPage(int page, boolean updateIndicator) {
        if (page >= 1 && page <= pdfViewCtrl.getPageCount()) {
            pdfViewCtrl.setCurrentPage(page);
            if (updateIndicator) {
                updatePageIndicator();
            }
        }
    }

    // Shows the page's label when it has one; the facing mode shows both pages, reflow one.
    void updatePageIndicator() {
        if (pdfViewCtrl.getDoc() == null) {
            return;
        }
        int page = pdfViewCtrl.getCurrentPage();
        int count = pdfViewCtrl.getPageCount();
        String label = PageLabels.getPageLabel(pdfViewCtrl, page);
        String text = label != null ? label : String.valueOf(page);
        if (EnumSwitchMaps.viewModeSwitchMap[viewMode.ordinal()] == 3 && page < count && reflowControl == null) {
            text += "-" + (page + 1);
        }
        pageIndicator.setText(text + " / " + count);
    }

    // Continuous, single page, facing, reflow, and round again.
    public void nextViewMode() {
        if (reflowControl != null) {
            setReflow(false);
            viewMode = PDFViewCtrl.ViewMode.CONTINUOUS;
        } else {
            switch (EnumSwitchMaps.viewModeSwitchMap[viewMode.ordinal()]) {
                case 1:
                    viewMode = PDFViewCtrl.ViewMode.SINGLE_PAGE;
                    break;
                case 2:
                    viewMode = PDFViewCtrl.ViewMode.FACING;
                    break;
                default:
                    setReflow(true);
            }
        }
        updatePageIndicator();
    }

    public void setReflow(boolean on) {
        if (on == (reflowControl != null) || on && pdfDoc == null) {
            return;
        }
        if (on) {
            reflowControl = new ReflowControl(getContext(), pdfDoc);
            ((ViewGroup) getView()).addView(reflowControl, 1);
            reflowControl.setCurrentPage(pdfViewCtrl.getCurrentPage());
        } else {
            reflowControl.cleanup();
            ((ViewGroup) getView()).removeView(reflowControl);
            reflowControl = null;
        }
    }

    public static class PageIndicator extends TextView {
        public PageIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        // Moves the indicator with content that is scrolled by dy.
        public void followScroll(int dy) {
            setTranslationY(getTranslationY() - dy);
        }
    }

    // The listener for DocOpenTask: the task hands the opened document to the tab that owns it.
    public static final class OpenListener implements DocOpenTask.DocOpenListener {
        public final PdfViewCtrlTabBaseFragment fragment;

        public OpenListener(PdfViewCtrlTabBaseFragment fragment) {
            this.fragment = fragment;
        }
    }
}
