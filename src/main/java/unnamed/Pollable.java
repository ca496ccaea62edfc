package unnamed;

import io.reactivex.annotations.Nullable;

/**
 * Represents a source that can be polled for values.
 *
 * @param <T> type of data for this {@link Pollable}
 */
public interface Pollable<T> extends PollableSource<T> {

  /*
   * Returns the next value, or null if there is none.
   */
  @Override
  @Nullable
  T poll();

}
