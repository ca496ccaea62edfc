package unnamed;

import android.content.Context;

import java.util.List;

/** Where the traffic screen's per-app data use comes from (AppDataUsageProvider). */
public interface UsageSource {
  List<AppUsageEntry> collectUsage(Context context);
}
