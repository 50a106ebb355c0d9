/*
 * Annotation summary of the viewer's document: Export runs AnnotationExportTask off the main
 * thread and saves the new document in the cache folder, showing its path; errors go to
 * AnnotationDialogErrorHandler.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.R;

import java.io.File;

import app.viewer.actions.AnnotationDialogErrorHandler;
import app.viewer.actions.AnnotationExportTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.ViewUtils;

/**
 * The export button starts a background job whose result comes back on the main thread to
 * onExported; each subscription is kept in disposables so onDestroyView can drop it.
 */
public class AnnotationDialogFragment extends DialogFragment {
    public PDFViewCtrl n1;
    public boolean N0;
    public View r1;
    public View p1;
    public TextView f1;
    /**
     * clear disposes the held subscriptions, so a late export result does not reach views that are
     * gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_annotation_dialog, container, false);
        // r1, p1 and f1 hold the export button, progress view and status text found in the
        // inflated layout.
        r1 = view.findViewById(R.id.annotation_export);
        p1 = view.findViewById(R.id.annotation_progress);
        f1 = view.findViewById(R.id.annotation_status);
        N0 = ViewUtils.isRightToLeft(inflater.getContext());
        r1.setOnClickListener(v -> {
            // The progress view stays shown until onExported hides it.
            p1.setVisibility(View.VISIBLE);
            // The empty action and consumer leave completion and subscription unhandled; every
            // click builds a new observer, so exports can overlap.
            LambdaObserver<Object> observer = new LambdaObserver<>(this::onExported, new AnnotationDialogErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // fromCallable runs AnnotationExportTask on the io scheduler; the result, typed
            // Object, is cast to PDFDoc in onExported.
            Observable.<Object>fromCallable(new AnnotationExportTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            disposables.add(observer);
        });
        return view;
    }

    private void onExported(Object doc) {
        p1.setVisibility(View.GONE);
        File file = new File(requireContext().getCacheDir(), "annotation_summary.pdf");
        ((PDFDoc) doc).I(file.getAbsolutePath(), 0);
        f1.setText(file.getAbsolutePath());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }
}
