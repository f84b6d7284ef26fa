/*
 * Draws an image with a shade rectangle over its top part, sized by a 0–100 progress value that
 * can jump or animate to a new value.
 */
package com.stx.vitualdk.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A desktop icon that shows loading progress: the part not yet done (from the top) is dimmed.
 */
public class LauncherIconView extends ImageView {
    private final Paint shade = new Paint();
    /**
     * Starts at 100, so a new icon shows no shade until progress is set lower.
     */
    private int progress = 100;
    private ValueAnimator animator;

    public LauncherIconView(Context context) {
        this(context, null);
    }

    public LauncherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value, boolean animate) {
        // Cancelling first stops an earlier animation from overwriting progress after the new
        // value is set.
        if (animator != null) animator.cancel();
        if (!animate) {
            progress = value;
            invalidate();
            return;
        }
        // Animates from the present value, so a change made mid-animation continues from where the
        // shade already is.
        animator = ValueAnimator.ofInt(progress, value);
        animator.setDuration(300);
        animator.addUpdateListener(a -> {
            progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            // Covers the share not yet done, from the top down: with height 200 and progress 40,
            // the shade runs from y 0 to 120.
            canvas.drawRect(0, 0, getWidth(), getHeight() * (100 - progress) / 100f, shade);
        }
    }
}
