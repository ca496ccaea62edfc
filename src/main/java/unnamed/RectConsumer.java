/*
 * Single-method callback receiving a non-null RectF, usable as a lambda.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public interface RectConsumer {
   void accept(@NonNull RectF rect);
}
