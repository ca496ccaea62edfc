package unnamed;

import android.graphics.drawable.Drawable;

/** One app's mobile data use today on one SIM slot (AppDataUsageProvider). */
public class AppUsageEntry {
  /** The app as shown: its label. The traffic screen groups a slot's entries by it. */
  public final String packageName;
  public final Drawable icon;
  /** Bytes sent and received. */
  public final long count;
  public final int simSlot;

  public AppUsageEntry(String packageName, Drawable icon, long count, int simSlot) {
    this.packageName = packageName;
    this.icon = icon;
    this.count = count;
    this.simSlot = simSlot;
  }
}
