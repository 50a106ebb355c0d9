/*
 * Draws a fixed-size chip, inflated from view_document_seek_bar_chip, that never consumes touch
 * events. onMeasure ignores the parent's size constraints and uses the chip width and height
 * dimensions, swapping them when vertical is set. setVertical rotates and shifts the icon and card
 * for vertical layouts and mirrors the horizontal shift in right-to-left locales.
 * setCardBackground and setIconTint recolor the chip's card and icon.
 */
package com.soldebex.pdf.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import com.soldebex.pdf.tools.R;

import utils.ViewUtils;

public class DocumentSliderChip extends FrameLayout {

    /**
     * onMeasure reads this field. Setting it through setVertical also applies the matching
     * translations.
     */
    public boolean vertical;

    public DocumentSliderChip(Context context) {
        this(context, null);
    }

    public DocumentSliderChip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentSliderChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_document_seek_bar_chip, this, true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // this view always sets the width and height directly
        Context context = getContext();
        // For example, with a chip width of 40px and a height of 24px, horizontal mode measures
        // 40x24 and vertical mode measures 24x40.
        int chipWidth = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_width);
        int chipHeight = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_height);
        if (vertical) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(chipHeight, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(chipWidth, View.MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(chipWidth, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(chipHeight, View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false means the chip never consumes a touch, so every event is passed back to
        // its parent.
        return false;
    }

    /**
     * The translations are set absolutely, not added, so calling this again with the same value
     * gives the same offsets.
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        Context context = getContext();
        ImageView icon = findViewById(R.id.chip_icon);
        int offset = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_image_offset);
        if (this.vertical) {
            // In right-to-left layouts the icon shifts by the negative offset, and the 90-degree
            // rotation turns the icon to match the vertical orientation.
            icon.setTranslationX(ViewUtils.isRightToLeft(context) ? -offset : offset);
            icon.setRotation(90);
        } else {
            icon.setTranslationY(offset);
        }
        CardView chipCard = findViewById(R.id.chip_card);
        offset = context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_offset);
        if (this.vertical) {
            // Instead of negating the offset, right-to-left vertical layouts use a separate
            // dimension, document_seek_bar_chip_offset_rtl, for the card shift.
            chipCard.setTranslationX(ViewUtils.isRightToLeft(context) ? context.getResources().getDimensionPixelSize(R.dimen.document_seek_bar_chip_offset_rtl) : offset);
        } else {
            chipCard.setTranslationY(offset);
        }
    }

    public void setCardBackground(@ColorInt int color) {
        ((CardView) findViewById(R.id.chip_card)).setCardBackgroundColor(color);
    }

    public void setIconTint(@ColorInt int color) {
        ((ImageView) findViewById(R.id.chip_icon)).setColorFilter(color);
    }
}
