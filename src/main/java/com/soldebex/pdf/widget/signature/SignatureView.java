/*
 * The drawing pad of the create-signature page: strokes follow the finger in one colour and width;
 * ink is made when the first stroke starts, and toBitmap() gives the ink cropped to its bounds.
 */
package com.soldebex.pdf.widget.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One ink holds every stroke as a single path. The paint is shared, so changing colour or width
 * redraws all strokes, and toBitmap uses the paint as it is when called.
 */
public class SignatureView extends View {
    public SignatureInk ink;
    public SignatureInk.OnCompleteListener completeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float thickness) {
        // The width is given in dp: 2 on a screen of density 3 gives a 6-pixel stroke.
        paint.setStrokeWidth(thickness * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The ink is made on the first touch with the listener held at that moment. Setting
            // completeListener later does not reach an ink that already exists.
            if (ink == null) {
                ink = new SignatureInk(completeListener);
            }
            ink.path.moveTo(event.getX(), event.getY());
        } else if (ink != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            ink.path.lineTo(event.getX(), event.getY());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ink != null) {
            canvas.drawPath(ink.path, paint);
        }
    }

    /**
     * Returns null if nothing has been drawn.
     */
    public Bitmap toBitmap() {
        if (ink == null) {
            return null;
        }
        RectF bounds = new RectF();
        ink.path.computeBounds(bounds, true);
        // The path bounds run through the stroke centres, so half the stroke width plus one pixel
        // is added on each side. A 6-pixel stroke gives a margin of 4.
        float margin = paint.getStrokeWidth() / 2 + 1;
        bounds.inset(-margin, -margin);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(bounds.width())), Math.max(1, (int) Math.ceil(bounds.height())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Shifts drawing so the top-left corner of the bounds lands at the bitmap's origin; the
        // rest of the bitmap stays transparent.
        canvas.translate(-bounds.left, -bounds.top);
        canvas.drawPath(ink.path, paint);
        return bitmap;
    }
}
