package unnamed;

import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;

/**
 * The safe insets of a display's cutout, looked up relative to the display's rotation.
 */
public class CutoutInsets {
    public final Insets safeInsets;
    public final int rotation;

    public CutoutInsets(@NonNull Display display) {
        DisplayCutout displayCutout = display.getCutout();
        rotation = display.getRotation();

        if (displayCutout == null) {
            safeInsets = Insets.NONE;
        } else {
            safeInsets = Insets.of(
                    displayCutout.getSafeInsetLeft(),
                    displayCutout.getSafeInsetTop(),
                    displayCutout.getSafeInsetRight(),
                    displayCutout.getSafeInsetBottom());
        }
    }

    /**
     * Returns the safe inset on the side that is the left edge at the given rotation.
     */
    public int getInset(int rotation) {
        if (this.rotation == rotation) {
            return safeInsets.left;
        }
        // Adding 4 keeps the operand non-negative, since Java's % takes the dividend's sign. With
        // stored rotation 3 and queried rotation 1, (4 + 1 - 3) % 4 = 2, which maps to the right
        // inset.
        int offsetRotation = (4 + rotation - this.rotation) % 4;
        if (offsetRotation == Surface.ROTATION_90) {
            return safeInsets.top;
        }
        if (offsetRotation == Surface.ROTATION_180) {
            return safeInsets.right;
        }
        // offsetRotation == ROTATION_270
        return safeInsets.bottom;
    }

    /**
     * Returns the safe inset on the side that is the right edge at the given rotation.
     */
    public int getOppositeInset(int rotation) {
        if (this.rotation == rotation) {
            return safeInsets.right;
        }
        // Uses the same offset as getInset, but each branch returns the side opposite the one
        // getInset returns.
        int offsetRotation = (4 + rotation - this.rotation) % 4;
        if (offsetRotation == Surface.ROTATION_90) {
            return safeInsets.bottom;
        }
        if (offsetRotation == Surface.ROTATION_180) {
            return safeInsets.left;
        }
        // offsetRotation == ROTATION_270
        return safeInsets.top;
    }
}
