package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Arrays;

/**
 * An instance of {@link CornerSizeSpec} which adds an offset (either positive or negative) to the
 * result of another wrapped {@link CornerSizeSpec}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OffsetCorner implements CornerSizeSpec {

  @NonNull public final CornerSizeSpec cornerSize;
  public final float offset;

  /**
   * Nested wrappers collapse, e.g. OffsetCorner(2, OffsetCorner(3, s)) stores offset 5 around s,
   * so equals compares flattened forms.
   */
  public OffsetCorner(float offset, @NonNull CornerSizeSpec cornerSize) {
    // Flatten nested offsets into a single wrapper
    while (cornerSize instanceof OffsetCorner) {
      OffsetCorner offsetCorner = (OffsetCorner) cornerSize;
      offset += offsetCorner.offset;
      cornerSize = offsetCorner.cornerSize;
    }
    this.cornerSize = cornerSize;
    this.offset = offset;
  }

  @Override
  public float resolveCornerSize(@NonNull RectF bounds) {
    // Clamped at zero, e.g. base 4 with offset -6 resolves to 0.
    return Math.max(0f, cornerSize.resolveCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    return this == o
        || (o instanceof OffsetCorner
            && cornerSize.equals(((OffsetCorner) o).cornerSize)
            && offset == ((OffsetCorner) o).offset);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {cornerSize, offset});
  }
}
