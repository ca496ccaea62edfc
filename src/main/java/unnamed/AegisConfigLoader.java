/*
 * Pulls two remote settings into the AegisSettings singleton. syncRemoteConfig first sets the
 * force-first-show flag from a global setting on the calling thread. It then queries a content
 * provider on a background thread and copies the enable flag and a count from the first row. Any
 * failure is logged and leaves the earlier settings unchanged.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.trans.phone.extuitls.util.ThreadUtils;

public class AegisConfigLoader {
    public static final String TAG = "k3";
    public static String configUri = "content://com.hoffnung.cloudControl.RemoteConfigProvider/config/";
    /**
     * Order matters: the parser matches index 0 to the enable flag and index 1 to the max count,
     * and the same array is used as the query projection.
     */
    public static String[] configKeys = {"os_aegis_enable", "os_aegis_reminder_duration"};

    public static String getConfigUri() { return configUri; }
    public static String[] getConfigKeys() { return configKeys; }
    public static String getTag() { return TAG; }

    public static void syncRemoteConfig(final Context context) {
        // The application context is captured for the background query so the task does not keep
        // the caller's context.
        final Context appContext = context.getApplicationContext();

        // A missing setting reads as 0, so force-first-show is set only when the stored value is
        // exactly 1; for example, 2 gives false.
        int suwAegisState = Settings.Global.getInt(context.getContentResolver(),  "suw_aegis_state", 0);
        AegisSettings.getInstance().setForceFirstShow(suwAegisState == 1);

        ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                Uri uri = Uri.parse(AegisConfigLoader.getConfigUri());

                // Try-with-resources closes the cursor. A null cursor means the provider returned
                // nothing, so no setting is changed.
                try (Cursor cursor = appContext.getContentResolver().query(uri, AegisConfigLoader.getConfigKeys(), null, null, null)) {
                    if (cursor == null) {
                        return null;
                    }

                    for (String key : AegisConfigLoader.getConfigKeys()) {
                        // Only the first row is read, and it is selected again for each key. An
                        // empty cursor logs one error per key.
                        if (cursor.moveToPosition(0)) {
                            int index = cursor.getColumnIndex(key);
                            // getColumnIndex returns -1 when the provider omits a column, so that
                            // key is skipped.
                            if (index >= 0) {
                                String value = cursor.getString(index);

                                if (AegisConfigLoader.getConfigKeys()[0].equals(key) && !TextUtils.isEmpty(value)) {
                                    // parseBoolean accepts only "true" in any case, so any other
                                    // non-empty text, such as "1", disables the feature.
                                    AegisSettings.getInstance().setEnabled(Boolean.parseBoolean(value));
                                } else if (AegisConfigLoader.getConfigKeys()[1].equals(key) && !TextUtils.isEmpty(value)) {
                                    try {
                                        // A non-numeric value such as "5min" throws, is printed,
                                        // and leaves the previous count in place.
                                        AegisSettings.getInstance().setMaxCount(Integer.parseInt(value));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            SwitchableLogger.error(AegisConfigLoader.getTag(), "cursor.moveToNext() fail");
                        }
                    }
                } catch (Exception e) {
                    SwitchableLogger.info("initHuffNungConfig", "Exception: " + e.toString());
                }

                return null;
            }

            @Override
            public void onSuccess(@Nullable Object t) {
            }
        });
    }
}
