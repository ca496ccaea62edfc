package unnamed;

import android.util.SparseIntArray;

/** Counts user actions of the call screens by event type, for the usage statistics. */
public class EventTracker {

  private static final EventTracker INSTANCE = new EventTracker();
  private final SparseIntArray counts = new SparseIntArray();

  public static EventTracker getInstance() {
    return INSTANCE;
  }

  public synchronized void record(int eventType) {
    counts.put(eventType, counts.get(eventType) + 1);
  }

  public synchronized int getCount(int eventType) {
    return counts.get(eventType);
  }
}
