/*
 * Annotation toolbar: its tool views share the width of one row, or are split over two rows when the
 * double-row mode (doubleRow, saved under pref_double_row_toolbar_in_use) is on in portrait; layoutRows lays them out.
 * A row with more tools than fit keeps their whole names and scrolls sideways.
 * The preset panel takes its own line under the tools.
 */
package com.soldebex.pdf.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import presetbar.PresetPanel;
import utils.AppPrefs;

public class AnnotationToolbar extends LinearLayout {
    public boolean doubleRow;
    public boolean showAll;
    private final ArrayList<View> tools = new ArrayList<>();
    private final LinearLayout top;
    private final LinearLayout bottom;

    public AnnotationToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        doubleRow = AppPrefs.getPreferences(context).getBoolean("pref_double_row_toolbar_in_use", false);
        top = new LinearLayout(context);
        bottom = new LinearLayout(context);
        for (LinearLayout row : new LinearLayout[]{top, bottom}) {
            HorizontalScrollView scroller = new HorizontalScrollView(context);
            scroller.setFillViewport(true);
            scroller.addView(row, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(scroller);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof HorizontalScrollView || child instanceof PresetPanel) {
            super.addView(child, index, params);
        } else {
            tools.add(child);
            layoutRows(getResources().getConfiguration().orientation);
        }
    }

    // Takes the tools away; the rows and the preset panel stay.
    @Override
    public void removeAllViews() {
        tools.clear();
        layoutRows(getResources().getConfiguration().orientation);
    }

    public void setToolbarItemGravity(int gravity) {
        top.setGravity(gravity | Gravity.CENTER_VERTICAL);
        bottom.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void layoutRows(int orientation) {
        top.removeAllViews();
        bottom.removeAllViews();
        boolean twoRows = doubleRow && orientation == Configuration.ORIENTATION_PORTRAIT;
        int split = twoRows ? (tools.size() + 1) / 2 : tools.size();
        for (int i = 0; i < tools.size(); i++) {
            (i < split ? top : bottom).addView(tools.get(i), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
        }
        ((View) bottom.getParent()).setVisibility(twoRows ? VISIBLE : GONE);
    }
}
