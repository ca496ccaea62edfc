/*
 * Lottie stroke that paints with a linear or radial gradient. The constructor passes cap, join and
 * the other stroke values to the ee base. It then creates animations for the colour stops and the
 * start and end points, gives each one this content and adds it to the layer. On each draw, h
 * picks a shader from one of two LongSparseArray caches by a hash of the three animations'
 * progress, or builds and stores one on a miss, sets it on paint i and lets the base class stroke.
 * A colour callback set through f overrides the stops' colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientStrokeContent extends ee {
    public final String name;
    public final boolean hidden;
    /**
     * Shaders keyed by getCacheHash. The shown code only adds entries, so the cache holds one
     * shader per distinct hash seen.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray();
    public final RectF boundsRect = new RectF();
    public final GradientType gradientType;
    public final int cacheSteps;
    public final xd<n21, n21> colorStops;
    public final xd<PointF, PointF> startPoint;
    public final xd<PointF, PointF> endPoint;
    @Nullable
    public gz3 colorCallback;

    public GradientStrokeContent(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a strokeGradient) {
        super(lottieDrawable, layer, strokeGradient.b().toPaintCap(), strokeGradient.g().toPaintJoin(), strokeGradient.i(), strokeGradient.k(), strokeGradient.m(), strokeGradient.h(), strokeGradient.c());
        this.name = strokeGradient.j();
        this.gradientType = strokeGradient.f();
        this.hidden = strokeGradient.n();
        // Quantisation steps for the cache key. For example, a value of 320 from P().d() gives 10
        // steps, and any value below 32 gives 0, which makes every hash 17 so one shader is
        // reused.
        this.cacheSteps = (int)(lottieDrawable.P().d() / 32.0F);
        this.colorStops = strokeGradient.e().a();
        // The same three steps repeat for both points: build the animation, pass this content to
        // a(this), then hand the animation to layer.i.
        this.colorStops.a(this);
        layer.i(this.colorStops);
        this.startPoint = strokeGradient.l().a();
        this.startPoint.a(this);
        layer.i(this.startPoint);
        this.endPoint = strokeGradient.d().a();
        this.endPoint.a(this);
        layer.i(this.endPoint);
    }

    @Override
    public <T> void f(T property, @Nullable zn1<T> callback) {
        super.f(property, callback);
        // Only property rn1.L is handled beyond the base class. Any earlier colour callback goes
        // to f.H. A null callback just clears the field, and a non-null one is wrapped in gz3,
        // given this content and passed to f.i.
        if (property == rn1.L) {
            if (this.colorCallback != null) {
                f.H(this.colorCallback);
            }

            if (callback == null) {
                this.colorCallback = null;
            } else {
                this.colorCallback = new gz3<>(callback);
                this.colorCallback.a(this);
                f.i(this.colorCallback);
            }
        }

    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void h(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke skips bounds, shader and drawing entirely.
        if (!this.hidden) {
            this.d(this.boundsRect, parentMatrix, false);
            Shader shader;
            if (this.gradientType == GradientType.LINEAR) {
                shader = this.getLinearGradient();
            } else {
                shader = this.getRadialGradient();
            }

            shader.setLocalMatrix(parentMatrix);
            this.i.setShader(shader);
            super.h(canvas, parentMatrix, parentAlpha);
        }
    }

    /**
     * With a colour callback set, its Integer array replaces the colours. When the lengths match
     * they are copied in place, so the passed array itself is changed. Otherwise a new array of
     * the callback's length is filled. Without a callback the input comes back unchanged.
     */
    public final int[] applyDynamicColors(int[] colors) {
        if (this.colorCallback != null) {
            Integer[] dynamicColors = (Integer[])this.colorCallback.h();
            if (colors.length == dynamicColors.length) {
                for(int i = 0; i < colors.length; ++i) {
                    colors[i] = dynamicColors[i];
                }
            } else {
                colors = new int[dynamicColors.length];

                for(int i = 0; i < dynamicColors.length; ++i) {
                    colors[i] = dynamicColors[i];
                }
            }
        }

        return colors;
    }

    // Cache key built from the current progress of the animations
    public final int getCacheHash() {
        // Each factor that rounds to zero is skipped. For example, with 10 steps and values 0.3,
        // 0.5 and 0, the hash goes 17 to 17*31*3 = 1581 to 1581*31*5 = 245055.
        int startPointProgress = Math.round(this.startPoint.f() * (float)this.cacheSteps);
        int endPointProgress = Math.round(this.endPoint.f() * (float)this.cacheSteps);
        int colorHash = Math.round(this.colorStops.f() * (float)this.cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }

        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }

        if (colorHash != 0) {
            hash = hash * 31 * colorHash;
        }

        return hash;
    }

    public final LinearGradient getLinearGradient() {
        // On a cache hit the stored shader is reused as is. On a miss the current values from h()
        // are read, dynamic colours are applied, and a CLAMP gradient from start to end is built
        // and stored.
        int hash = this.getCacheHash();
        LinearGradient gradient = this.linearCache.get((long)hash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPoint.h();
            PointF endPoint = this.endPoint.h();
            n21 colorGradient = this.colorStops.h();
            int[] colors = this.applyDynamicColors(colorGradient.d());
            float[] positions = colorGradient.e();
            gradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
            this.linearCache.put((long)hash, gradient);
            return gradient;
        }
    }

    public final RadialGradient getRadialGradient() {
        int hash = this.getCacheHash();
        RadialGradient gradient = this.radialCache.get((long)hash);
        if (gradient != null) {
            return gradient;
        } else {
            PointF startPoint = this.startPoint.h();
            PointF endPoint = this.endPoint.h();
            n21 colorGradient = this.colorStops.h();
            int[] colors = this.applyDynamicColors(colorGradient.d());
            float[] positions = colorGradient.e();
            float x0 = startPoint.x;
            float y0 = startPoint.y;
            float x1 = endPoint.x;
            float y1 = endPoint.y;
            // The radius is the distance from the start point to the end point, and the gradient
            // is centred on the start point. For example, start (0,0) and end (3,4) give a radius
            // of 5.
            float radius = (float)Math.hypot(x1 - x0, y1 - y0);
            gradient = new RadialGradient(x0, y0, radius, colors, positions, Shader.TileMode.CLAMP);
            this.radialCache.put((long)hash, gradient);
            return gradient;
        }
    }
}
