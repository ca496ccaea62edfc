package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Marks the annotated call log dirty so the next refresh rebuilds it. */
public class DirtyMarkListener {
  public final Context context;
  public final SharedPreferences preferences;

  public DirtyMarkListener(Context context, SharedPreferences preferences) {
    this.context = context;
    this.preferences = preferences;
  }

  public void markDirty() {
    preferences.edit().putBoolean("force_rebuild", true).apply();
  }
}
