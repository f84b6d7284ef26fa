/*
 * A Glide bitmap transformation that redraws each image onto a bitmap of the same size with
 * rounded corners, either all four or only the top two. The radius is fixed in the constructor.
 * transform hands the source to roundCrop. updateDiskCacheKey adds the radius and the mode to the
 * cache key, so differently rounded copies are cached apart.
 */
package com.stx.vitualdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    private boolean isTwo;
    private float radius;


    public GlideRoundTransform(Context context) {
        this(context, 0);
    }

    public GlideRoundTransform(Context context, int dp) {
        // The dp value is scaled by the system display density, so dp 8 on a density-3 screen
        // gives a 24 px radius. The one-argument constructor passes 0, which draws square corners.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public GlideRoundTransform(Context context, boolean isTwo, int dp) {
        this.isTwo = isTwo;
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source's own size.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // When get returns null, a fresh bitmap of the source size is made instead.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //isTwo 为true只要上面两个圆角，false全部圆角
        if (isTwo) {
            // Stretching the rectangle radius pixels below the bitmap pushes the bottom arcs off
            // the canvas. For a 100x100 source and radius 24 the rectangle runs down to 124, so
            // only the top corners come out round.
            rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight() + radius);
        }
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius + isTwo).getBytes(StandardCharsets.UTF_8));
    }


}
