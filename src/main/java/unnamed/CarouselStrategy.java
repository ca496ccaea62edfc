package unnamed;

import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.carousel.b;

public abstract class CarouselStrategy {

  public boolean isCarouselEnabled() {
    return true;
  }

  public abstract b createStrategy(
      @NonNull CarouselLayoutManager2 carouselLayoutManager, @NonNull View child);

  public abstract boolean canScrollToPosition(
      CarouselLayoutManager2 carouselLayoutManager, int position);

  /**
   * Returns a new array of the same size in which every value is doubled.
   */
  public static int[] doubleValues(int[] array) {
    int size = array.length;
    int[] doubledArray = new int[size];
    for (int i = 0; i < size; i++) {
      // Values above half of Integer.MAX_VALUE overflow and wrap around.
      doubledArray[i] = array[i] * 2;
    }
    return doubledArray;
  }

  /**
   * Returns one minus the position of {@code value} between {@code end} (0) and {@code start} (1).
   */
  @FloatRange(from = 0.0, to = 1.0)
  public static float inverseProgress(float value, float start, float end) {
    // E.g. value 2.5, start 10, end 0 gives 1 - 0.25 = 0.75. Equal start and end divide by zero.
    return 1 - (value - end) / (start - end);
  }
}
