/*
 * Options of the annotation toolbar e: a check box for the double-row layout, toggled by
 * DoubleRowToggleListener.
 */
package com.soldebex.pdf.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.soldebex.pdf.tools.R;

import app.viewer.actions.DoubleRowToggleListener;

public class g extends DialogFragment {
    public AnnotationToolbar e;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckBox doubleRow = new CheckBox(inflater.getContext());
        doubleRow.setText(R.string.annotation_toolbar_double_row);
        doubleRow.setChecked(e.S0);
        doubleRow.setOnClickListener(new DoubleRowToggleListener(this));
        return doubleRow;
    }
}
