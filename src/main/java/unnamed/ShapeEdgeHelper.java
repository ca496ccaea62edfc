/*
 * Converts a corner-size provider into a pixel value for the given bounds. It then forwards that
 * value, with the edge length and interpolation, to applyEdge, which works on the resolved size
 * alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.c;

public class ShapeEdgeHelper {
    public void applyRectEdge(
            @NonNull c shape, float edgeLength, float interpolation, @NonNull RectF bounds, @NonNull CornerSizeProvider cornerSize) {
        final float cornerSizePixels = cornerSize.getCornerSize(bounds);
        applyEdge(shape, edgeLength, interpolation, cornerSizePixels);
    }

    public void applyEdge(
            @NonNull c shape,
            float edgeLength,
            float interpolation,
            float cornerSize) {
        throw null;
    }
}
