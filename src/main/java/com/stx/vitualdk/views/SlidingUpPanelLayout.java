/*
 * Gives the sothree sliding-up panel layout a class in the app's views package and passes every
 * constructor straight through.
 */
package com.stx.vitualdk.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The desktop's sliding all-apps panel: the served AndroidSlidingUpPanel under the app's name.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructors are the ones layout inflation calls.
     */
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
