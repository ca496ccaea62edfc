/*
 * Animation whose gradient keyframes are made to share one stop-position array before the base
 * animation receives them, so start and end gradients carry matching positions. createBuilder then
 * wraps the keyframes in a ColorGradientAnimation.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class FloatArrayPairNormalizer extends BaseKeyframeAnimation<ColorGradient, ColorGradient> {

    public FloatArrayPairNormalizer(List<Keyframe2<ColorGradient>> keyframes) {
        super(normalizeAll(keyframes));
    }

    /**
     * A keyframe with a null start or end, or with equal stop counts, comes back unchanged.
     * Otherwise both gradients are passed through withPositions with the merged stops of the two.
     */
    public static Keyframe2<ColorGradient> normalizePair(Keyframe2<ColorGradient> keyframe) {
        ColorGradient startValue = keyframe.startValue;
        ColorGradient endValue = keyframe.endValue;

        if (startValue == null || endValue == null) {
            return keyframe;
        }
        int length1 = startValue.getStops().length;
        int length2 = endValue.getStops().length;
        if (length1 != length2) {
            float[] newStops = mergeSortedUnique(startValue.getStops(), endValue.getStops());
            return keyframe.withValues(startValue.withPositions(newStops), endValue.withPositions(newStops));
        }
        return keyframe;
    }

    /**
     * Replaces each element in place, so the caller's list is modified and that same list is
     * returned.
     */
    public static List<Keyframe2<ColorGradient>> normalizeAll(List<Keyframe2<ColorGradient>> keyframes) {
        for (int i = 0; i < keyframes.size(); i++) {
            keyframes.set(i, normalizePair(keyframes.get(i)));
        }
        return keyframes;
    }

    /**
     * 合并两个 float 数组，排序并去除重复值。
     *
     * @param stops1 第一个数组。
     * @param stops2 第二个数组。
     * @return 排序后去重的新数组
     */

    public static float[] mergeSortedUnique(float[] stops1, float[] stops2) {
        int totalLength = stops1.length + stops2.length;
        float[] unique = new float[totalLength];

        System.arraycopy(stops1, 0, unique, 0, stops1.length);
        System.arraycopy(stops2, 0, unique, stops1.length, stops2.length);
        Arrays.sort(unique);

        // 排序后相同的值相邻，只保留每个值的第一次出现
        float previousValue = Float.NaN;
        int index = 0;
        for (int i = 0; i < totalLength; i++) {
            if(unique[i] != previousValue){
                unique[index++] = unique[i];
                previousValue = unique[i];
            }
        }
        return Arrays.copyOfRange(unique,0,index);
    }

    @Override
    public AnimatableValue2<ColorGradient, ColorGradient> createBuilder() {
        return new ColorGradientAnimation(keyframes);
    }
}
