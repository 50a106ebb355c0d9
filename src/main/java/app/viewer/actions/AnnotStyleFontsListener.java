/*
 * Receives the loaded font list from ToolSettingsLoader and puts a prompt entry at its head. It
 * pushes the whole list into the AnnotStyleView's FontAdapter, then hands the same list to
 * AnnotStyleView.b.
 */
package app.viewer.actions;

import app.tasks.ToolSettingsLoader;
import com.soldebex.pdf.controls.AnnotStyleView;
import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import utils.FontAdapter;

public final class AnnotStyleFontsListener implements ToolSettingsLoader.Callback {

    public final AnnotStyleView styleView;

    public AnnotStyleFontsListener(AnnotStyleView styleView) {
        this.styleView = styleView;
    }

    @Override
    public final void onFontsLoaded(ArrayList<FontResource> fonts) {
        // The prompt is inserted at index 0 so it becomes the adapter's first row, and it is added
        // to the caller's own list, which changes that list in place.
        fonts.add(0, new FontResource(styleView.getContext().getString(R.string.free_text_fonts_prompt), "", "", ""));
        FontAdapter adapter = styleView.P0;
        if (adapter.fonts == null) {
            adapter.fonts = new ArrayList<>();
        }
        adapter.fonts.clear();
        adapter.fonts.addAll(fonts);
        adapter.notifyDataSetChanged();
        if (AnnotStyleView.a(styleView) != null && AnnotStyleView.a(styleView).font != null) {
            styleView.h();
        }
        AnnotStyleView.b(styleView, fonts);
    }
}
