/*
 * Dialog that lists the document's bookmarks as places to move the selected outline entry to;
 * picking one moves the entry to follow that place, closes and tells the listener to refresh.
 */
package com.soldebex.recyclertreeview;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Bookmark;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;

import java.util.ArrayList;
import java.util.List;

import utils.ErrorReporter;

/**
 * Row positions in the list match indexes in items, which is how a click finds its target
 * bookmark.
 */
public class EditOutlineMoveDialog extends DialogFragment {
    public final List<Bookmark> items;
    public final RefreshListener listener;
    public final PDFViewCtrl pdfViewCtrl;
    public final Bookmark selected;
    private int theme;

    public interface RefreshListener {
        void refresh();
    }

    /**
     * selected is the entry that moves, and items are the bookmarks offered as places to move it
     * after.
     */
    public EditOutlineMoveDialog(ArrayList<Bookmark> items, PDFViewCtrl pdfViewCtrl, RefreshListener listener, Bookmark selected) {
        this.items = items;
        this.listener = listener;
        this.pdfViewCtrl = pdfViewCtrl;
        this.selected = selected;
    }

    /**
     * Keeps only the theme and does not call the superclass. onCreateDialog builds a plain Dialog
     * with this theme, so it must be called before the dialog is created.
     */
    public void setStyle(int style, int theme) {
        this.theme = theme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Titles are read in the order of items so that a list position equals an item index.
        ArrayList<String> titles = new ArrayList<>();
        for (Bookmark b : items) {
            titles.add(b.getTitle());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PDFDoc doc = pdfViewCtrl.getDoc();
            // B() is called before the move, and J() sits in finally so it runs whether or not
            // moveAfter throws.
            doc.B();
            try {
                selected.moveAfter(items.get(position));
            } catch (PDFNetException e) {
                ErrorReporter.reportException(e);
            } finally {
                doc.J();
            }
            listener.refresh();
            dismiss();
        });
        return list;
    }
}
