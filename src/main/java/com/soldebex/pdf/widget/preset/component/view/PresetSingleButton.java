/*
 * The single preset button of stamps, signatures and counts: it shows a preview of the preset (a
 * signature's thumbnail image or its PDF's first page, a stamp bitmap, a count style with its
 * number) or an empty-state text. Signature previews are drawn in the icon color.
 */
package com.soldebex.pdf.widget.preset.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;

import com.soldebex.pdf.model.AnnotStyle;

import java.io.File;

public class PresetSingleButton extends PresetButton {
    private boolean tinted;

    public PresetSingleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrowIconVisible(boolean visible) {
        N0.setVisibility(visible ? VISIBLE : GONE);
    }

    public void n(boolean tint) {
        tinted = tint;
        if (tint) {
            icon.setColorFilter(iconColor);
        } else {
            icon.clearColorFilter();
        }
    }

    // The preview's side and the button's least height, in px: a sheet's quick pick shows its preset larger
    // than the toolbar's preset line does.
    public void setPreviewSize(int side, int minHeight) {
        icon.getLayoutParams().width = side;
        icon.getLayoutParams().height = side;
        setMinimumHeight(minHeight);
    }

    public void setEmptyState(int stringRes) {
        icon.setImageDrawable(null);
        label.setText(stringRes);
    }

    public void setPresetFile(File file) {
        if (!file.getName().endsWith(".pdf")) {
            setPresetBitmap(BitmapFactory.decodeFile(file.getPath()));
            return;
        }
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd); PdfRenderer.Page page = renderer.openPage(0)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            setPresetBitmap(bitmap);
        } catch (Exception | LinkageError e) {
            // without a page to draw, the file's name stands for it
            icon.setImageDrawable(null);
            label.setText(file.getName());
        }
    }

    public void setPresetAnnotStyle(AnnotStyle style, int index) {
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(style.color);
        icon.clearColorFilter();
        icon.setImageDrawable(dot);
        label.setText(String.valueOf(index + 1));
    }

    public void setPresetBitmap(Bitmap bitmap) {
        label.setText(null);
        icon.setImageBitmap(bitmap);
        n(tinted);
    }
}
