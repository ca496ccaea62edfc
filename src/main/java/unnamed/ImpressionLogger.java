package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.dialer.logging.DialerImpression;

import java.util.Collection;

/** Writes counted user actions to the log. */
public final class ImpressionLogger {
  private static final ImpressionLogger INSTANCE = new ImpressionLogger();

  public static ImpressionLogger get(Context context) {
    return INSTANCE;
  }

  public void logImpression(DialerImpression.Type type) {
    Log.i("ImpressionLogger", "impression " + type);
  }

  /** Stops counting the given pending views. */
  public void unregisterAll(Collection<Object> pending) {
    Log.i("ImpressionLogger", "unregistered " + pending.size());
  }
}
