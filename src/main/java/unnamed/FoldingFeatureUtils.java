/*
 * Reports a half-opened fold with a horizontal hinge. A null feature yields false, because its
 * null state never equals HALF_OPENED.
 */
package unnamed;

import androidx.window.layout.FoldingFeature;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class FoldingFeatureUtils {
    public static final boolean isHalfOpenHorizontal(@Nullable FoldingFeature foldingFeature) {
        return Intrinsics.areEqual(foldingFeature != null ? foldingFeature.getState() : null, FoldingFeature.State.HALF_OPENED)
                && Intrinsics.areEqual(foldingFeature.getOrientation(), FoldingFeature.Orientation.HORIZONTAL);
    }
}
