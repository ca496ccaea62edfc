package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Loads and saves the speed-dial slots, kept as one JSON array under {@link #KEY}. Task mode 1
 * saves the "quick_dial_data" of the input first; every mode returns the stored array.
 */
public final class QuickDialWorker implements TaskExecutor.Worker<Bundle, String> {

    public static final String KEY = "quick_dial_data";

    public QuickDialWorker(Context context) {
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable Bundle args) {
        if (args != null && args.getInt("task_mode") == 1) {
            MmkvStore.getInstance().putString(KEY, args.getString(KEY, "[]"));
        }
        return MmkvStore.getInstance().getString(KEY, "[]");
    }
}
