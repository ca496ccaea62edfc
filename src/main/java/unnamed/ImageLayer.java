/*
 * Draws a bitmap for an animation image layer, choosing between a callback override, the value
 * from p.M and the asset's own bitmap. f installs or clears value callbacks for the color filter
 * and the image, getBitmap resolves which bitmap to use, d reports bounds from the asset size, and
 * t draws the bitmap scaled by Units.dpScale under the given matrix. The paint and both Rect
 * fields are reused across draws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class ImageLayer extends com.airbnb.lottie.model.layer.a {

    public final Paint paint = new LayerPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    @Nullable
    public final ScalableImage imageAsset;

    public final Rect dstRect = new Rect();
    public final Rect srcRect = new Rect();
    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    @Nullable
    public BaseKeyframeAnimation<Bitmap, Bitmap> bitmapAnimation;

    public ImageLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        // imageAsset stays null when V returns nothing; d and t then skip their asset-based work.
        imageAsset = lottieDrawable.V(layerModel.n());
    }

    /**
     * Takes the first non-null bitmap in this order: the IMAGE callback's value, then p.M for
     * q.n(), then the asset's bitmap; it returns null if none is found.
     */
    @Nullable
    public final Bitmap getBitmap() {
        if (bitmapAnimation != null) {
            Bitmap bitmap = bitmapAnimation.getValue();
            if (bitmap != null) {
                return bitmap;
            }
        }

        String itemId = q.n();
        Bitmap bitmap = p.M(itemId);
        if (bitmap != null) {
            return bitmap;
        }

        if (imageAsset != null) {
            return imageAsset.getBitmap();
        }
        return null;
    }

    @Override
    public void d(RectF outBounds, Matrix parentMatrix,
        boolean applyParents) {
        super.d(outBounds, parentMatrix, applyParents);
        if (imageAsset != null) {
            // Bounds come from the asset size times the scale: a 100×50 asset at scale 2 gives
            // 200×100 before mapping by o.
            float scale = Units.dpScale();
            outBounds.set(0.0F, 0.0F, imageAsset.getWidth() * scale, imageAsset.getHeight() * scale);
            o.mapRect(outBounds);
        }
    }

    @Override
    public <T> void f(T property, @Nullable ValueCallback<T> callback) {
        super.f(property, callback);
        // A null callback clears the override; otherwise StaticKeyframes wraps the callback so
        // getValue reads from it.
        if (property == LayerProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            }
            else {
                colorFilterAnimation = new StaticKeyframes<>(callback);
            }
        }
        else if (property == LayerProperty.IMAGE) {
            if (callback == null) {
                bitmapAnimation = null;
            }
            else {
                bitmapAnimation = new StaticKeyframes<>(callback);
            }
        }
    }

    @Override
    public void t(@NonNull Canvas canvas, Matrix matrix, int alpha) {
        Bitmap bitmap = getBitmap();
        // Nothing is drawn without a usable bitmap or without an asset, because the size
        // calculation below reads the asset.
        if (bitmap == null || bitmap.isRecycled() || imageAsset == null) {
            return;
        }

        // Sizes are multiplied by the scale and truncated to int, so 33 px at 1.5 gives 49, not
        // 49.5.
        float density = Units.dpScale();

        paint.setAlpha(alpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // save and restore wrap concat so the layer matrix does not affect later drawing on the
        // canvas.
        canvas.save();

        canvas.concat(matrix);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // When p.W() is true, the destination size comes from the asset's dimensions; otherwise it
        // comes from the bitmap's own pixel size.
        if (p.W()) {
            dstRect.set(0, 0, (int) (imageAsset.getWidth() * density),
                (int) (imageAsset.getHeight() * density));

        }
        else {
            dstRect.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        }

        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

        canvas.restore();
    }
}
