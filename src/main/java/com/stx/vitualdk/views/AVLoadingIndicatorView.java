/*
 * Draws a 270° arc. While running it moves the start angle on by 8° each frame by invalidating
 * itself from onDraw.
 */
package com.stx.vitualdk.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc for waits, shown with show() and taken away with hide().
 */
public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean running;
    private float angle;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A stroke of 4 dp, converted to pixels through the display density.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2E7D32);
    }

    public void show() {
        running = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        running = false;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // The oval is inset by the stroke width, so the stroke stays inside the view's bounds.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
        if (running) {
            // The modulo keeps the angle between 0 and 352, so after 45 frames the arc is back at
            // 0°.
            angle = (angle + 8) % 360;
            // hide clears running, so the next draw stops scheduling frames.
            postInvalidateOnAnimation();
        }
    }
}
