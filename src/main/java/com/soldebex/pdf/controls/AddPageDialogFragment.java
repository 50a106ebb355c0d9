/*
 * Adds N new pages of a chosen paper style, size, orientation and color to the viewer's document;
 * PageGenerateTask makes them. n1 holds the paper color (0xRRGGBB) of each color mode.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.tools.R;

import app.tasks.PageGenerateTask;

public class AddPageDialogFragment extends DialogFragment {
    public static final int[] n1 = {0xFFFFFF, 0xFFF5CC, 0x1F4E79};
    /**
     * Indexed by the size spinner's position, so that spinner must offer at most five entries.
     * Example: position 0 gives paper type 2.
     */
    private static final int[] PAPER_TYPES = {2, 3, 4, 5, 6};
    /**
     * Must be set before OK is tapped, because append reads its document.
     */
    public PDFViewCtrl pdfViewCtrl;

    public interface g {
        void a(Page[] pages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_add_page_dialog, container, false);
        view.findViewById(R.id.add_page_ok).setOnClickListener(v -> {
            String count = ((EditText) view.findViewById(R.id.add_page_count)).getText().toString();
            // An empty count field means one page. The orientation, color and style positions are
            // passed one-based, so a first entry gives 1.
            new PageGenerateTask(getContext(), count.isEmpty() ? 1 : Integer.parseInt(count), null,
                    PAPER_TYPES[selected(view, R.id.add_page_size)], selected(view, R.id.add_page_orientation) + 1,
                    selected(view, R.id.add_page_color) + 1, selected(view, R.id.add_page_style) + 1, 0, 0, false,
                    this::append).execute();
        });
        return view;
    }

    private static int selected(View view, int id) {
        return ((Spinner) view.findViewById(id)).getSelectedItemPosition();
    }

    /**
     * Receives the generated pages. Null entries are skipped, and the rest are pushed onto the
     * document in array order.
     */
    private void append(Page[] pages) {
        PDFDoc doc = pdfViewCtrl.getDoc();
        // The calls before and after the loop bracket the page additions; finally makes the
        // closing call run even if appending throws.
        doc.B();
        try {
            for (Page page : pages) {
                if (page != null) {
                    PDFDoc.PagePushBack(doc.f, page.a);
                }
            }
        } finally {
            doc.J();
        }
        // Reached only when appending finished without throwing, so a failure leaves the dialog
        // open.
        pdfViewCtrl.a2(true);
        dismiss();
    }
}
