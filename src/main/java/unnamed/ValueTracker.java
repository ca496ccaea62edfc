package unnamed;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tracks named values, supports listening for value changes.
 */
public class ValueTracker {
  /**
   * A special name whose recorded values are forwarded to the listeners.
   */
  public static final String GESTURE_DETECTOR_CONTAINER = "__container";

  /**
   * Off by default, so recordValue drops every value until setEnabled(true).
   */
  public boolean enabled = false;

  /** Specifies how the value should be listened */
  public interface Listener {
    /** Called when a value is recorded under {@link #GESTURE_DETECTOR_CONTAINER} */
    void onValueChanged(float value);
  }

  public final Set<Listener> listeners = new ArraySet<>();
  public final Map<String, ValueSeries> values = new HashMap<>();

  /**
   * Larger values sort first: (a,3) and (b,5) give b, a. Equal values compare as 0, and so does
   * NaN, since neither test holds.
   */
  public final Comparator<Pair<String, Float>> descendingComparator =
      (pair1, pair2) -> {
        float value1 = pair1.second;
        float value2 = pair2.second;
        if (value2 > value1) {
          return 1;
        }
        if (value1 > value2) {
          return -1;
        } else {
          return 0;
        }
      };

  /** Records the value */
  public void recordValue(String detector, float value) {
    // detector must be non-null, because equals is called on it below.
    if (!enabled) {
      return;
    }

    // A series is created the first time a name is seen; names match exactly.
    ValueSeries valueSeries = values.get(detector);
    if (valueSeries == null) {
      valueSeries = new ValueSeries();
      values.put(detector, valueSeries);
    }
    valueSeries.add(value);

    // Only values recorded under GESTURE_DETECTOR_CONTAINER reach listeners, after being stored.
    if (detector.equals(GESTURE_DETECTOR_CONTAINER)) {
      for (Listener l : listeners) {
        l.onValueChanged(value);
      }
    }
  }

  /** @param enabled set enabled ot not, when disabled new values will immediately returned */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
