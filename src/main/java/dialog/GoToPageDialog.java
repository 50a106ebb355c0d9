/*
 * Asks for a page of the PDFViewCtrl's document: OK is enabled only while the number field holds
 * text, and a page in range is handed to the listener; any other number shows the page range.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.controls.CancelDialogClickListener;
import com.soldebex.pdf.controls.InputTextWatcher;
import com.soldebex.pdf.controls.NoOpDialogClickListener;
import com.soldebex.pdf.controls.PositiveButtonEnabler;
import com.soldebex.pdf.controls.SoftInputFocusListener;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.widget.FixedKeyboardEditText;

import viewer.PageLabels;

public class GoToPageDialog {
    final Context context;
    final PDFViewCtrl pdfViewCtrl;
    final PageSelectedListener listener;

    public GoToPageDialog(Context context, PDFViewCtrl pdfViewCtrl, PageSelectedListener listener) {
        this.context = context;
        this.pdfViewCtrl = pdfViewCtrl;
        this.listener = listener;
    }

    // A null message shows the document's page range.
    public void show(int titleRes, int positiveButtonRes, String message) {
        int count = pdfViewCtrl.getPageCount();
        String range = PageLabels.getPageRangeText(pdfViewCtrl, 1, count);
        FixedKeyboardEditText text = new FixedKeyboardEditText(context);
        text.setInputType(InputType.TYPE_CLASS_NUMBER);
        text.setHint(String.valueOf(pdfViewCtrl.getCurrentPage()));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(message != null ? message : range)
                .setView(text)
                .setPositiveButton(positiveButtonRes, new NoOpDialogClickListener())
                .setNegativeButton(R.string.cancel, new CancelDialogClickListener())
                .create();
        text.addTextChangedListener(new InputTextWatcher(dialog));
        text.setOnFocusChangeListener(new SoftInputFocusListener(dialog));
        dialog.setOnShowListener(new PositiveButtonEnabler(text));
        dialog.show();
        // Replaces the button's own handling, so a page out of range keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int page;
            try {
                page = Integer.parseInt(text.getText().toString());
            } catch (NumberFormatException e) {
                page = 0;
            }
            if (page < 1 || page > count) {
                text.setError(range);
                return;
            }
            dialog.dismiss();
            listener.onPageSelected(page);
        });
        text.requestFocus();
    }

    public interface PageSelectedListener {
        void onPageSelected(int page);
    }
}
