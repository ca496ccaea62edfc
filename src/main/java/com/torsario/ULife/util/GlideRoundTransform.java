/*
 * Glide bitmap transformation with a corner radius fixed at construction and converted from dp to
 * pixels using the system display density. transform centre-crops to the target size and hands the
 * result to roundCrop, which draws it as a rounded rectangle.
 */
package com.torsario.ULife.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide transformation that first centre-crops the bitmap to the requested size, then draws it with
 * rounded corners of a fixed radius.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Radius in pixels, used for both corner axes. With density 2.75 and the default 4 dp it is
     * 11.0.
     */
    private float radius = 0f;

    //计算CornerRadius
    public GlideRoundTransform() {
        //dp 4
        this(4);
    }

    public GlideRoundTransform(int dp) {
        // Resources.getSystem() gives the device's display density rather than one from an app
        // context.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;

    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle cover exactly outWidth by outHeight.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, source);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The output bitmap is reused from the pool or else created new, in ARGB_8888 either way
        // so the corners can hold alpha.
        Bitmap output = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // With CLAMP tiling the shader lays the source onto the canvas pixel for pixel, and
        // drawRoundRect paints only the area inside the rounded outline.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return output;
    }
}
