/*
 * Lists font entries by their display name, for the style view's font picker.
 */
package utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldebex.pdf.model.FontResource;

import java.util.ArrayList;

/**
 * Serves a list of font entries to an adapter view as plain text rows, one per entry, each showing
 * the entry's display name. The list is set straight on the public field.
 */
public class FontAdapter extends BaseAdapter {
    public ArrayList<FontResource> fonts;

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a position.
        return fonts == null ? 0 : fonts.size();
    }

    @Override
    public FontResource getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; the padding is in raw pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setPadding(24, 16, 24, 16);
        view.setText(getItem(position).displayName);
        return view;
    }
}
