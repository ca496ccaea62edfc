/*
 * Interpolates packed ARGB colors for Android animations in linear light. Each color channel is
 * decoded with a 2.2 power curve, blended by the fraction, then re-encoded, while alpha is blended
 * directly. One shared instance is exposed because the evaluator keeps no state.
 */
package unnamed;

import android.animation.TypeEvaluator;

import androidx.annotation.NonNull;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    @NonNull
    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    @NonNull
    public Integer evaluate(float fraction, Integer startValue,
                            Integer endValue) {
        // Each channel is unpacked by shifting and masking with 0xff. Red, green and blue are
        // raised to 2.2 to make them linear, for example 128 becomes (128/255)^2.2 ≈ 0.22.
        float alphaStart = (startValue >> 24 & 0xff) / 255f;
        float redStart = (float) Math.pow((startValue >> 16 & 0xff) / 255f, 2.2);
        float greenStart = (float) Math.pow((startValue >> 8 & 0xff) / 255f, 2.2);
        float blueStart = (float) Math.pow((startValue & 0xff) / 255f, 2.2);
        float alphaEnd = (endValue >> 24 & 0xff) / 255f;
        float redEnd = (float) Math.pow((endValue >> 16 & 0xff) / 255f, 2.2);
        float greenEnd = (float) Math.pow((endValue >> 8 & 0xff) / 255f, 2.2);
        float blueEnd = (float) Math.pow((endValue & 0xff) / 255f, 2.2);
        float red = redStart + (redEnd - redStart) * fraction;
        float green = greenStart + (greenEnd - greenStart) * fraction;
        float blue = blueStart + (blueEnd - blueStart) * fraction;

        // Convert back into sRGB 0-255 ints and return the result.
        red = (float) Math.pow(red, 1 / 2.2) * 255f;
        green = (float) Math.pow(green, 1 / 2.2) * 255f;
        blue = (float) Math.pow(blue, 1 / 2.2) * 255f;
        // Halfway between black and white gives linear 0.5, which re-encodes as 0.5^(1/2.2)*255 ≈
        // 186 rather than 128. Alpha stays linear, so 0 to 255 at fraction 0.5 rounds to 128.
        return Math.round((alphaStart + (alphaEnd - alphaStart) * fraction) * 255f) << 24
                | Math.round(red) << 16
                | Math.round(green) << 8
                | Math.round(blue);
    }
}
