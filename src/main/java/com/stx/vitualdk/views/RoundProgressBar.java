/*
 * Draws a full background ring and, over it, an arc whose sweep is progress out of a maximum read
 * once from the roundMax layout attribute.
 */
package com.stx.vitualdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.stx.vitualdk.R;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to roundMax.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Read in the constructor; it defaults to 100 when the layout gives no roundMax.
     */
    private final int max;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        max = a.getInt(R.styleable.RoundProgressBar_roundMax, 100);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // A 6dp stroke: at density 2 this is 12 pixels.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Clamped to 0..max, so with max 100 a value of 150 draws a full arc and -5 draws none.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, stays
        // inside the view.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF2E7D32);
        // Starts at -90 degrees, the top: with max 100 and progress 25 the sweep is 90 degrees,
        // ending at the right.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
