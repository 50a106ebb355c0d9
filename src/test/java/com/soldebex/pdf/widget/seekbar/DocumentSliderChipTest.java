// The slider chip measures to its fixed size (swapped when vertical), shifts icon and card, and takes its colours.
package com.soldebex.pdf.widget.seekbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.soldebex.pdf.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DocumentSliderChipTest {
    /**
     * measure(0, 0) passes UNSPECIFIED specs of size zero, so the measured size is the chip's own
     * fixed size: 40×32 horizontal, 32×40 vertical.
     */
    private static DocumentSliderChip chip(boolean vertical, int w, int h, int iconShift, int cardShift) {
        DocumentSliderChip chip = new DocumentSliderChip(RuntimeEnvironment.getApplication());
        chip.setVertical(vertical);
        chip.measure(0, 0);
        assertEquals(w, chip.getMeasuredWidth());
        assertEquals(h, chip.getMeasuredHeight());
        ImageView icon = chip.findViewById(R.id.chip_icon);
        // Offsets are read across the slider: translationY when horizontal and translationX when
        // vertical, with the icon turned 90° when vertical.
        float iconOffset = vertical ? icon.getTranslationX() : icon.getTranslationY();
        assertEquals(iconShift, iconOffset, 0);
        assertEquals(vertical ? 90 : 0, icon.getRotation(), 0);
        View card = chip.findViewById(R.id.chip_card);
        assertEquals(cardShift, vertical ? card.getTranslationX() : card.getTranslationY(), 0);
        return chip;
    }

    @Test
    public void sizesOffsetsAndColours() {
        DocumentSliderChip chip = chip(false, 40, 32, 4, 8);
        chip.setCardBackground(Color.RED);
        chip.setIconTint(Color.BLUE);
        GradientDrawable card = (GradientDrawable) chip.findViewById(R.id.chip_card).getBackground();
        assertEquals(Color.RED, card.getColor().getDefaultColor());
        // PorterDuffColorFilter equality compares colour and mode, so the tint must use SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) chip.findViewById(R.id.chip_icon)).getColorFilter());
        chip(true, 32, 40, 4, 8);
        // Chips made after this take the RTL configuration, and the vertical shifts flip sign to
        // -4 and -8.
        RuntimeEnvironment.setQualifiers("+ldrtl");
        chip(true, 32, 40, -4, -8);
    }
}
