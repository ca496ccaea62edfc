package unnamed;

import androidx.annotation.FloatRange;

public final class FloatSplitter {
   // Maps [0, 0.5] to a falling first value and (0.5, 1] to a rising second value.
   public static void splitFraction(@FloatRange(
   from = 0.0D,
   to = 1.0D
) float fraction, float[] out) {
      if (fraction <= 0.5F) {
         // For example 0.25 gives {0.5, 0} and 0.75 gives {0, 0.5}; out needs at least two slots.
         out[0] = 1.0F - fraction * 2.0F;
         out[1] = 0.0F;
      } else {
         out[0] = 0.0F;
         out[1] = fraction * 2.0F - 1.0F;
      }

   }
}
