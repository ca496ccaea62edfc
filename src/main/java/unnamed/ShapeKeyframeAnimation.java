/*
 * Animates a shape path between keyframes. getValue interpolates the start and end path data into
 * a reused scratch shape, passes it through any shape modifiers and builds the result into a
 * reused Path. When a value callback is set, the raw start and end paths are also built and the
 * callback's value is returned instead.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import java.util.List;

public class ShapeKeyframeAnimation extends AnimatableValue2<PathData, Path> {
    // Used for interpolating the keyframes.
    public final PathData tempShape = new PathData();
    /**
     * Returned directly from getValue and overwritten by the next call, so a caller must not keep
     * it across frames.
     */
    public final Path tempPath = new Path();
    @Nullable
    public Path startPath;
    @Nullable
    public Path endPath;

    @Nullable
    public List<ResultTransformer> shapeModifiers;

    public ShapeKeyframeAnimation(List<Keyframe2<PathData>> keyframes) {
        super(keyframes);
    }

    public void setShapeModifiers(@Nullable List<ResultTransformer> shapeModifiers) {
        this.shapeModifiers = shapeModifiers;
    }

    @Override
    public Path getValue(Keyframe2<PathData> keyframe, float keyframeProgress) {
        PathData startShapeData = keyframe.startValue;
        PathData endShapeData = keyframe.endValue;

        // A keyframe with no end value interpolates the start shape with itself, which holds the
        // shape steady.
        tempShape.interpolateBetween(startShapeData, endShapeData == null ? startShapeData : endShapeData,
                keyframeProgress);
        PathData finalShapeData = tempShape;
        if (shapeModifiers != null) {
            // Iterate in reverse order
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                finalShapeData = shapeModifiers.get(i).transform(finalShapeData);
            }
        }
        MathUtils.buildPath(finalShapeData, tempPath);

        if (valueCallback != null) {
            // Start and end paths are allocated together, on first use only.
            if (startPath == null) {
                startPath = new Path();
                endPath = new Path();
            }

            MathUtils.buildPath(startShapeData, startPath);
            // Without an end shape, endPath keeps its old contents and startPath is passed as both
            // ends.
            if (endShapeData != null) {
                MathUtils.buildPath(endShapeData, endPath);
            }

            ValueHolder2<Path> valueHolder = valueCallback;
            float startFrame = keyframe.startFrame;
            float endFrame = keyframe.endFrame;

            return valueHolder.computeValue(startFrame, endFrame, startPath,
                    endShapeData == null ? startPath : endPath, keyframeProgress, getLinearProgress(),
                    getProgress());
        }
        return tempPath;
    }
}
