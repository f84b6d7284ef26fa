/*
 * Makes the circular image view from the de.hdodenhof library available in the app's own views
 * package for layouts.
 */
package com.stx.vitualdk.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image: the served CircleImageView library under the app's name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * Only the layout-inflation constructor exists, so the view can't be built in code from a
     * Context alone.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
