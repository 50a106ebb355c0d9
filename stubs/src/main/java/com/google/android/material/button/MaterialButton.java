/* Stand-in for Material's MaterialButton: the platform Button that draws a 1dp outline in its stroke colour. */
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList strokeColor;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        // The stroke is fixed at 1dp and attributes such as strokeWidth or cornerRadius are not
        // read, unlike MaterialButton.
        stroke.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setStrokeColor(ColorStateList color) {
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeColor == null) return;
        stroke.setColor(strokeColor.getColorForState(getDrawableState(), strokeColor.getDefaultColor()));
        float w = stroke.getStrokeWidth() / 2;
        canvas.drawRect(w, w, getWidth() - w, getHeight() - w, stroke);
    }
}
