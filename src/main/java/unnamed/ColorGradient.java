/*
 * ColorGradient holds parallel arrays of stop positions and ARGB-style int colors that describe a
 * gradient, and samples or blends them. sampleColor finds a color at any position by binary search
 * plus linear blending between the two neighbouring stops. withPositions resamples into a new
 * gradient, while copyFrom and lerpBetween overwrite this instance's arrays in place. The stops
 * must be sorted ascending for the search to work, and the arrays are shared by reference, not
 * copied.
 */
package unnamed;

import java.util.Arrays;

public class ColorGradient {
    /**
     * Public and returned by getStops/getColors, so any caller can change these arrays and so
     * change the gradient.
     */
    public final float[] stops;
    public final int[] colors;

    public ColorGradient(float[] fArr, int[] iArr) {
        stops = fArr;
        colors = iArr;
    }

    /**
     * Copies as many entries as the other gradient has colors, so this gradient's arrays must be
     * at least that long.
     */
    public final void copyFrom(ColorGradient otherGradient) {
        for (int stopIndex = 0; stopIndex < otherGradient.colors.length; ++stopIndex) {
            stops[stopIndex] = otherGradient.stops[stopIndex];
            colors[stopIndex] = otherGradient.colors[stopIndex];
        }
    }

    /**
     * Each new position gets the color sampled from this gradient, so the result has the same look
     * at the new stops.
     */
    public ColorGradient withPositions(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int colorIndex = 0; colorIndex < newPositions.length; ++colorIndex) {
            newColors[colorIndex] = sampleColor(newPositions[colorIndex]);
        }
        return new ColorGradient(newPositions, newColors);
    }

    public final int sampleColor(float samplePosition) {
        int exactMatchIndex = Arrays.binarySearch(stops, samplePosition);
        if (exactMatchIndex >= 0) {
            return colors[exactMatchIndex];
        } else {
            // Decodes binarySearch's negative result: with stops {0, 0.5, 1} and position 0.25 it
            // returns -2, giving an insertion point of 1.
            int insertionPoint = -(exactMatchIndex + 1);
            // Positions before the first stop or past the last take the end color; there is no
            // extrapolation.
            if (insertionPoint == 0) {
                return colors[0];
            } else if (insertionPoint >= colors.length) {
                return colors[colors.length - 1];
            } else {
                float leftStop = stops[insertionPoint - 1];
                float rightStop = stops[insertionPoint];
                // In the example, (0.25 - 0) / (0.5 - 0) gives 0.5, halfway between colors[0] and
                // colors[1].
                float interpolationFactor = (samplePosition - leftStop) / (rightStop - leftStop);
                return IntInterpolator.interpolate(interpolationFactor, colors[insertionPoint - 1], colors[insertionPoint]);
            }
        }
    }

    public int[] getColors() {
        return colors;
    }

    public float[] getStops() {
        return stops;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            ColorGradient otherGradient = (ColorGradient) other;
            return Arrays.equals(stops, otherGradient.stops) && Arrays.equals(colors, otherGradient.colors);
        }
        return false;
    }

    public int getColorCount() {
        return colors.length;
    }

    public void lerpBetween(ColorGradient fromGradient, ColorGradient toGradient, float lerpFactor) {
        // Equal, zero-or-less and one-or-more factors are handled first, so mismatched lengths
        // throw only for factors strictly between 0 and 1.
        if (fromGradient.equals(toGradient)) {
            copyFrom(fromGradient);
            return;
        }

        if (lerpFactor <= 0.0F) {
            copyFrom(fromGradient);
            return;
        }

        if (lerpFactor >= 1.0F) {
            copyFrom(toGradient);
            return;
        }

        if (fromGradient.colors.length != toGradient.colors.length) {
            throw new IllegalArgumentException(
                "Cannot interpolate between gradients. Lengths vary (" + fromGradient.colors.length + " vs " + toGradient.colors.length + ")");
        } else {
            int stopIndex;
            for (stopIndex = 0; stopIndex < fromGradient.colors.length; ++stopIndex) {
                stops[stopIndex] = MathUtils.lerp(fromGradient.stops[stopIndex], toGradient.stops[stopIndex], lerpFactor);
                colors[stopIndex] = IntInterpolator.interpolate(lerpFactor, fromGradient.colors[stopIndex], toGradient.colors[stopIndex]);
            }

            // Pad the remaining slots with the last interpolated stop and color.
            for (stopIndex = fromGradient.colors.length; stopIndex < stops.length; ++stopIndex) {
                stops[stopIndex] = stops[fromGradient.colors.length - 1];
                colors[stopIndex] = colors[fromGradient.colors.length - 1];
            }
        }
    }

    @Override
    public int hashCode() {
        // Built from the same two arrays that equals compares, so equal gradients hash the same.
        return 31 * Arrays.hashCode(stops) + Arrays.hashCode(colors);
    }
}
