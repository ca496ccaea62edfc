/*
 * Immutable scale with positive x and y factors and a mirror flag. It also holds scaleX rounded to
 * thousandths for integer arithmetic. DEFAULT is 1 by 1 and not mirrored.
 */
package unnamed;

import com.google.common.base.Preconditions;

import androidx.annotation.Nullable;

public final class ScaleFactor {
    public static final ScaleFactor DEFAULT = new ScaleFactor(1.0f);
    public final float scaleX;
    public final float scaleY;
    public final int scaleMillis;
    public final boolean mirrored;

    public ScaleFactor(float scaleX) {
        this(scaleX, 1.0f, false);
    }

    public ScaleFactor(float scaleX, float scaleY, boolean mirrored) {
        // Zero, negative or NaN factors throw IllegalArgumentException.
        Preconditions.checkArgument(scaleX > 0.0f);
        Preconditions.checkArgument(scaleY > 0.0f);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.mirrored = mirrored;
        // Example: scaleX 1.5 gives 1500, while 0.0004 rounds to 0, which makes scale return 0.
        this.scaleMillis = Math.round(scaleX * 1000.0f);
    }

    public long scale(long value) {
        // The result stays in thousandths because it is not divided back: at 1.5, scale(2) gives
        // 3000. Overflow wraps silently.
        return value * ((long) this.scaleMillis);
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ScaleFactor.class != obj.getClass()) {
            return false;
        }
        ScaleFactor scaleFactor = (ScaleFactor) obj;
        // scaleMillis is left out because it derives from scaleX.
        return this.scaleX == scaleFactor.scaleX && this.scaleY == scaleFactor.scaleY && this.mirrored == scaleFactor.mirrored;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashing raw float bits agrees with the == test in equals, because the constructor admits
        // only positive, non-NaN factors, which rules out the -0.0 and NaN mismatches.
        return (((((17 * 31) + Float.floatToRawIntBits(this.scaleX)) * 31) + Float.floatToRawIntBits(this.scaleY)) * 31) + (this.mirrored ? 1 : 0);
    }
}
