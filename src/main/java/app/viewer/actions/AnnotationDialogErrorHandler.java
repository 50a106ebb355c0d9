/*
 * Error consumer for the annotation dialog: it hides the r1 and p1 views, shows the empty-list
 * text in f1, toasts a generic error and reports the throwable wrapped in a RuntimeException.
 */
package app.viewer.actions;

import android.view.View;
import android.widget.Toast;

import com.soldebex.pdf.controls.AnnotationDialogFragment;
import com.soldebex.pdf.tools.R;

import io.reactivex.rxjava3.functions.Consumer;
import utils.ErrorReporter;
import utils.ToastUtils;

public final class AnnotationDialogErrorHandler implements Consumer {

    public final AnnotationDialogFragment fragment;

    public AnnotationDialogErrorHandler(AnnotationDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        // The cast throws ClassCastException if anything other than a Throwable arrives.
        Throwable throwable = (Throwable) o;
        fragment.r1.setVisibility(View.GONE);
        fragment.p1.setVisibility(View.GONE);
        fragment.f1.setText(R.string.controls_annotation_dialog_empty);
        ToastUtils.showToast(fragment.getActivity(), R.string.error_generic_message, Toast.LENGTH_SHORT);

        ErrorReporter.getInstance();
        ErrorReporter.reportException(new RuntimeException(throwable));
    }
}
