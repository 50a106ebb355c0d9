/*
 * Edits one annotation style: a row of colors, a thickness bar, and a font picker for styles that
 * have a font (and a rich-text switch for free text when asked). Each edit changes the style and
 * goes to the listener.
 */
package com.soldebex.pdf.controls;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.soldebex.pdf.model.AnnotStyle;
import com.soldebex.pdf.model.FontResource;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import app.tasks.ToolSettingsLoader;
import app.viewer.actions.AnnotStyleFontsListener;
import utils.FontAdapter;

/**
 * One view serves several styles: setAnnotStyle swaps the style and listener that every control
 * handler reads, so it must run before any control is used.
 */
public class AnnotStyleView extends LinearLayout {
    private static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFF000000, 0xFF9E9E9E};
    /**
     * The spinner's adapter; h looks up the style's font in its fonts list.
     */
    public final FontAdapter P0 = new FontAdapter();
    private final SeekBar thickness;
    private final Spinner fonts;
    private final CheckBox richContent;
    private AnnotStyle style;
    private AnnotStyle.OnAnnotStyleChangeListener listener;

    public AnnotStyleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout colors = new LinearLayout(context);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // The lambda captures this swatch's color and writes it into whichever style is
            // current at click time.
            swatch.setOnClickListener(v -> {
                style.color = color;
                if (listener != null) {
                    listener.onChangeAnnotStrokeColor(color);
                }
            });
            // Width 0 with weight 1 shares the row equally among the swatches, each 96 pixels
            // high.
            colors.addView(swatch, new LayoutParams(0, 96, 1f));
        }
        addView(colors);
        thickness = new SeekBar(context);
        // Progress 0..19 maps to thickness 1..20: the handler stores progress + 1, and
        // setAnnotStyle sets progress to round(thickness) - 1, e.g. thickness 4.6 gives progress
        // 4.
        thickness.setMax(19);
        thickness.setContentDescription(context.getString(R.string.preset_style_thickness));
        thickness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags change the style; the setProgress in setAnnotStyle arrives here
                // with fromUser false, so loading a style is not echoed to the listener.
                if (fromUser) {
                    style.thickness = progress + 1;
                    if (listener != null) {
                        listener.onChangeAnnotThickness(style.thickness, true);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(thickness);
        fonts = new Spinner(context);
        fonts.setAdapter(P0);
        fonts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // row 0 is the prompt
                if (position > 0 && !P0.getItem(position).equals(style.font)) {
                    style.font = P0.getItem(position);
                    if (listener != null) {
                        listener.onChangeAnnotFont(style.font);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(fonts);
        richContent = new CheckBox(context);
        richContent.setText(R.string.preset_style_rich_content);
        // Unlike the other controls this leaves the style unchanged and only reports the checked
        // state.
        richContent.setOnCheckedChangeListener((v, checked) -> {
            if (listener != null) {
                listener.onChangeRichContentEnabled(checked);
            }
        });
        addView(richContent);
    }

    public void setAnnotStyle(AnnotStyle style, AnnotStyle.OnAnnotStyleChangeListener listener, Bundle fontArgs, boolean showRichContent) {
        this.style = style;
        this.listener = listener;
        thickness.setProgress(Math.round(style.thickness) - 1);
        fonts.setVisibility(style.font != null ? VISIBLE : GONE);
        // The box shows only when the caller asks for it and annotType equals 2.
        richContent.setVisibility(showRichContent && style.annotType == 2 ? VISIBLE : GONE);
        if (style.font != null) {
            // Fonts load asynchronously and only for styles with a font; fontArgs is the dialog's
            // argument Bundle, which can carry the font lists set through Builder.
            new ToolSettingsLoader(getContext(), new AnnotStyleFontsListener(this), fontArgs).execute();
        }
    }

    /**
     * Returns the view's current style, null before the first setAnnotStyle.
     */
    public static AnnotStyle a(AnnotStyleView view) {
        return view.style;
    }

    // Shows the style's font as picked.
    public void h() {
        int index = P0.fonts.indexOf(style.font);
        // index > 0 skips both a font not in the list (-1) and row 0, leaving the selection
        // unchanged.
        if (index > 0) {
            fonts.setSelection(index);
        }
    }

    // The style's font takes the file path of the same loaded font.
    public static void b(AnnotStyleView view, ArrayList<FontResource> loaded) {
        // Copies filePath from every loaded font equal to the style's font, so with several equal
        // entries the last wins; nothing happens while no style is set.
        for (FontResource font : loaded) {
            if (view.style != null && font.equals(view.style.font)) {
                view.style.font.filePath = font.filePath;
            }
        }
    }
}
