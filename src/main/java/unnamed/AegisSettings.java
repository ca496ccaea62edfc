/*
 * Keeps the caller-ID feature's user settings in one shared instance and runs its consent prompt.
 * Each value goes through writeSetting to system settings when the app may write them, and also to
 * device-protected default preferences. It is read back through readSetting, which prefers the
 * system value. The key aegis_first_show holds "count,millis": checkPrivacyDialog reads it to
 * decide whether to show the GDPR dialog, and AgreementCallback or dismissPrivacyFragment rewrite
 * it after the user responds. The query methods reach MyBundleManager only while intelligent
 * identification is on.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.transsion.dialer.aegis.R;
import com.transsion.transsion_gdpr.GdprDialogConfig;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.torbedex.identifynum.Aegis;
import com.torbedex.identifynum.sdk.MyBundleManager;
import com.torbedex.identifynum.sdk.Scene;
import com.torbedex.identifynum.sdk.entity.IdentifyNumResult;
import com.torbedex.identifynum.workers.UserPreferenceNetworkType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AegisSettings {
    /**
     * Stored values of the auto-update choice, indexed in step with the dialog labels in
     * showAutoUpdateDialog and the mapping in saveAutoUpdate; index 2, Off, is the default.
     */
    public static final String[] networkOptions = {"WLAN only", "All networks", "Off"};
    public static AegisSettings instance;
    public boolean enabled = true;
    /**
     * Set through setForceFirstShow and read only by checkPrivacyDialog.
     */
    public boolean forceFirstShow = false;
    public int maxCount = 15;
    /**
     * Cached "1" or "0" copies of the stored switches; an empty value means not loaded yet, see
     * isIntelligentEnabled.
     */
    public String intelligentValue = "";
    public String reminderValue = "";

    /**
     * Time of the last offline download started by checkForUpdate. It is static and kept in memory
     * only, so it is zero in each new process and the first check always downloads.
     */
    public static long lastUpdateTime;

    /**
     * Lazily creates the single instance; synchronized so two threads cannot each create one.
     */
    public static synchronized AegisSettings getInstance() {
        if (instance == null) {
            instance = new AegisSettings();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setForceFirstShow(boolean forceFirstShow) {
        this.forceFirstShow = forceFirstShow;
    }

    /**
     * Shortens a count by truncating division: 999 stays "999", 1500 becomes "1K+", and 2500000
     * becomes 2500 and then "2M+".
     */
    public String formatCount(int total) {
        if (total < 1000) {
            return String.valueOf(total);
        }
        total /= 1000;
        if (total < 1000) {
            return total + "K+";
        } else {
            total /= 1000;
            return total + "M+";
        }
    }

    /**
     * Does nothing while the feature is disabled. Turning the switch on also stores
     * aegis_first_show as count 3, which stops checkPrivacyDialog from prompting again; the change
     * event is posted before either write.
     */
    public void saveIntelligent(Context context, boolean isChecked) {
        if (!isEnabled()) {
            return;
        }
        EventBus.getDefault().post(new SettingsChangedEvent());
        if (isChecked) {
            writeSetting(context, "aegis_first_show", 3 + "," + System.currentTimeMillis());
        }
        intelligentValue = String.valueOf(isChecked ? 1 : 0);
        writeSetting(context, "aegis_intelligent_key", String.valueOf(isChecked ? 1 : 0));
    }

    public void saveReminder(Context context, boolean isChecked) {
        if (!isEnabled()) {
            return;
        }
        reminderValue = String.valueOf(isChecked ? 1 : 0);
        writeSetting(context, "aegis_reminder_key", String.valueOf(isChecked ? 1 : 0));
    }

    /**
     * Persists the raw option string first, then maps it for the SDK: any value other than the
     * first two options, null included, becomes CLOSE. An exception from
     * setUserPreferenceNetworkType is only logged, so the stored choice can differ from what the
     * SDK holds.
     */
    public void saveAutoUpdate(Context context, String selectedItem) {
        if (!isEnabled()) {
            return;
        }
        writeSetting(context, "aegis_auto_update_key", selectedItem);
        UserPreferenceNetworkType type = UserPreferenceNetworkType.CLOSE;
        if (networkOptions[0].equals(selectedItem)) {
            type = UserPreferenceNetworkType.ONLY_WLAN;
        } else if (networkOptions[1].equals(selectedItem)) {
            type = UserPreferenceNetworkType.ALL_NETWORKS;
        }
        try {
            Aegis.INSTANCE.setUserPreferenceNetworkType(type);
        } catch (Exception e) {
            Log.e("Aegis", "putAutoUpdate: " + e);
        }
    }

    /**
     * Returns null for a null context. With permission to write system settings, a non-null system
     * value wins and preferences are the fallback; without it only preferences are read.
     */
    public final String readSetting(Context context, String key) {
        if (context == null) {
            return null;
        }
        if (Settings.System.canWrite(context)) {
            String result = null;
            try {
                result = Settings.System.getString(context.getContentResolver(), key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result != null) {
                return result;
            }
            SharedPreferences pref = getPreferences(context);
            if (pref == null) {
                return null;
            }
            return pref.getString(key, null);
        } else {
            SharedPreferences pref = getPreferences(context);
            if (pref == null) {
                return null;
            }
            return pref.getString(key, null);
        }
    }

    /**
     * Writes to both stores when system settings are writable, so readSetting finds the same value
     * either way; otherwise only the preferences copy is updated.
     */
    public final void writeSetting(Context context, String key, String value) {
        if (context != null && Settings.System.canWrite(context)) {
            try {
                Settings.System.putString(context.getContentResolver(), key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences pref = getPreferences(context);
            if (pref != null) {
                pref.edit().putString(key, value).apply();
            }
        } else {
            SharedPreferences pref = getPreferences(context);
            if (pref != null) {
                pref.edit().putString(key, value).apply();
            }
        }
    }

    /**
     * Uses a device-protected storage context so values can be read before the user unlocks the
     * device. ContextCompat gives a null context on releases without such storage, and null is
     * returned then.
     */
    public SharedPreferences getPreferences(Context context) {
        if (!ContextCompat.isDeviceProtectedStorage(context)) {
            context = ContextCompat.createDeviceProtectedStorageContext(context);
        }
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing aegis_first_show is recorded as count 0 with the current time, so the first prompt
     * appears only on a later call more than 14 days after that. Counts 0 to 2 show again once 14
     * days have passed since the stored time; count 3 or more never shows. Example: stored "1,T"
     * with now at T plus 15 days gives needShow true. A value without a comma or with non-numeric
     * parts makes parsing throw.
     */
    public void checkPrivacyDialog(Context context) {
        if (context == null) {
            return;
        }
        // Forced mode never shows the dialog: the first call records count 3 and applies consent,
        // and later calls return with no effect.
        if (forceFirstShow) {
            String firstShow = readSetting(context, "aegis_first_show");
            if (TextUtils.isEmpty(firstShow)) {
                writeSetting(context, "aegis_first_show", 3 + "," + System.currentTimeMillis());
                applyConsent(context, true);
            }
            return;
        }
        boolean needShow = false;
        String firstShow = readSetting(context, "aegis_first_show");
        if (!TextUtils.isEmpty(firstShow)) {
            String[] array = firstShow.split(",");
            int count = Integer.parseInt(array[0]);
            long time = Long.parseLong(array[1]);
            if (count == 0) {
                // First time show.
                if (time + 14 * 24 * 60 * 60 * 1000L < System.currentTimeMillis()) {
                    needShow = true;
                }
            } else if (count < 3) {
                // Second and third show.
                if (time + 14 * 24 * 60 * 60 * 1000L < System.currentTimeMillis()) {
                    needShow = true;
                }
            }
        } else {
            writeSetting(context, "aegis_first_show", 0 + "," + System.currentTimeMillis());
        }
        // The dialog needs a live Activity because it is shown through that activity's
        // FragmentManager.
        if (isEnabled() && context instanceof Activity) {
            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && needShow) {
                GdprDialogConfig.TextConfig textConfig = new GdprDialogConfig.TextConfig();
                textConfig.setTitle(context.getString(R.string.aegis_setting_intelligent));
                textConfig.setPositiveText(context.getString(R.string.aegis_dialog_agree));

                String privacy = context.getString(R.string.aegis_setting_privacy_policy);
                String agreement = context.getString(R.string.aegis_setting_user_agreement);
                String content = String.format(context.getString(R.string.aegis_dialog_click), privacy, agreement);
                textConfig.setPrivacyText(privacy);
                textConfig.setUserAgreementText(agreement);
                textConfig.setClickText(content);

                // Any dialog already showing is dismissed before the new callback is installed and
                // the dialog is shown again.
                GdprDialogConfig.dismiss();
                PrivacyDialogCallback callback = new AgreementCallback();
                callback.setNetworkLink();
                callback.setPrivacyLinkRes(R.string.aegis_privacy_policy_link);
                callback.setUserAgreementLinkRes(R.string.aegis_user_agreement_link);
                GdprDialogConfig.setCallback(callback);

                GdprDialogConfig.show(((Activity) context).getFragmentManager(), textConfig);
            }
        }
    }

    /**
     * Gives the count to store after the prompt is declined or dismissed: empty becomes 1, 0
     * becomes 1, 2 becomes 3, and 3 or more stays 3. Returns 0 when the feature is off or the
     * context is not a live Activity, and a caller storing that keeps the prompt at count 0.
     */
    public final int getShowCount(Context context) {
        if (!isEnabled() || !(context instanceof Activity)) {
            return 0;
        }
        if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
            return 0;
        }
        String firstShow = readSetting(context, "aegis_first_show");
        if (TextUtils.isEmpty(firstShow)) {
            return 1;
        }
        String[] array = firstShow.split(",");
        int show = Integer.parseInt(array[0]);
        if (show < 3) {
            show++;
        } else {
            show = 3;
        }
        return show;
    }

    /**
     * Removes the prompt fragment found by tag and advances the stored count as if the prompt had
     * been declined; with no such fragment nothing is written. Failures are printed and swallowed.
     */
    public void dismissPrivacyFragment(Activity activity) {
        try {
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("privacy_fragment_tag");
            if (fragment == null) {
                return;
            }
            writeSetting(activity, "aegis_first_show", getShowCount(activity) + "," + System.currentTimeMillis());
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a single-choice dialog. It preselects the stored option, or Off when the stored string
     * matches none of networkOptions.
     */
    public void showAutoUpdateDialog(Context context) {
        if (!isEnabled()) {
            return;
        }
        String autoUpdateSetting = getAutoUpdateSetting(context);
        String wlanLabel = context.getString(R.string.aegis_setting_net_wlan);
        // In right-to-left locales the WLAN label is wrapped by BidiFormatter as RTL text.
        if (LocaleTextUtils.isRTL()) {
            wlanLabel = BidiFormatter.getInstance().unicodeWrap(wlanLabel, TextDirectionHeuristics.RTL);
        }
        String[] labels = {
                wlanLabel,
                context.getString(R.string.aegis_setting_net_all),
                context.getString(R.string.aegis_setting_net_close)
        };
        int select = Arrays.asList(networkOptions).indexOf(autoUpdateSetting);
        if (select == -1) {
            select = 2;
        }
        new PromptDialog.Builder(context).setTitle(R.string.aegis_setting_auto_update)
                .setSingleChoiceItems(labels, select, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves the untranslated option string, which is what getAutoUpdateSetting
                        // compares against, and shows the translated label in the activity's
                        // description view; the context must be an Activity containing that view.
                        saveAutoUpdate(context, networkOptions[which]);
                        TextView textView = ((Activity) context).findViewById(R.id.description);
                        textView.setText(labels[which]);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * A missing value and a disabled feature both read as Off.
     */
    public String getAutoUpdateSetting(Context context) {
        if (isEnabled()) {
            String autoUpdateSetting = readSetting(context, "aegis_auto_update_key");
            if (autoUpdateSetting == null) {
                autoUpdateSetting = networkOptions[2];
            }
            return autoUpdateSetting;
        }
        return networkOptions[2];
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Reads storage only while the cache is empty. A null read leaves the cache empty, so the next
     * call reads again. While the feature is disabled it returns false without touching the cache.
     */
    public boolean isIntelligentEnabled(Context context) {
        if (isEnabled() && TextUtils.isEmpty(intelligentValue)) {
            intelligentValue = readSetting(context, "aegis_intelligent_key");
            return "1".equals(intelligentValue);
        } else {
            if (isEnabled()) {
                return "1".equals(intelligentValue);
            }
            return false;
        }
    }

    /**
     * Same caching as isIntelligentEnabled, for the reminder switch.
     */
    public boolean isReminderEnabled(Context context) {
        if (isEnabled() && TextUtils.isEmpty(reminderValue)) {
            reminderValue = readSetting(context, "aegis_reminder_key");
            return "1".equals(reminderValue);
        } else {
            if (isEnabled()) {
                return "1".equals(reminderValue);
            }
            return false;
        }
    }

    public void observeIdentify(@NonNull LifecycleOwner owner) {
        // Queries with a fixed number in the call-log scene and binds the LiveData to the owner's
        // lifecycle; the observer does nothing with results.
        MyBundleManager.INSTANCE.query(new Query("10086", Scene.CallLogList.ordinal(), 0, 0L, 0L)).observe(owner, new Observer<IdentifyNumResult>() {
            @Override
            public void onChanged(IdentifyNumResult result) {
            }
        });
    }

    /**
     * Returns null, not an empty list, when intelligent identification is off.
     */
    public List<String> queryNumbers(Context context, String keyword) {
        if (isIntelligentEnabled(context)) {
            return MyBundleManager.INSTANCE.search(keyword);
        }
        return null;
    }

    /**
     * Subscribes only while intelligent identification is on; getIdentifyResult below queries
     * whatever that switch says.
     */
    public void observeResult(AppCompatActivity activity, Query record, Observer<IdentifyNumResult> observer) {
        if (!isIntelligentEnabled(activity)) {
            return;
        }
        MyBundleManager.INSTANCE.query(record).observe(activity, observer);
    }

    public LiveData<IdentifyNumResult> getIdentifyResult(AppCompatActivity activity, Query record) {
        return MyBundleManager.INSTANCE.query(record);
    }

    /**
     * Passes the keyword and count to unMark as a NumberEvent, only while intelligent
     * identification is on.
     */
    public void reportEvent(Context context, String keyword, int count) {
        if (isIntelligentEnabled(context)) {
            MyBundleManager.INSTANCE.unMark(new NumberEvent(keyword, count));
        }
    }

    /**
     * Allows one offline download per two hours in each process. Example: a check 90 minutes after
     * the last download shows the no-update toast instead. Does nothing while the feature is off.
     */
    public void checkForUpdate(Context context) {
        if (isEnabled()) {
            if (System.currentTimeMillis() - lastUpdateTime > 60 * 60 * 2 * 1000) {
                lastUpdateTime = System.currentTimeMillis();
                MyBundleManager.INSTANCE.offlineDownload();
            } else {
                Toast.makeText(context, R.string.aegis_setting_update_no, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets all three switches together: consent turns intelligent and reminder on with WLAN-only
     * updates, and refusal turns them off with updates Off. Each save returns early when the
     * feature is disabled.
     */
    public final void applyConsent(Context activity, boolean isOn) {
        saveIntelligent(activity, isOn);
        saveReminder(activity, isOn);
        saveAutoUpdate(activity, isOn ? networkOptions[0] : networkOptions[2]);
    }

    /**
     * Handles the GDPR dialog's buttons. Agreeing stores count 3, so the prompt never returns.
     * Declining stores the next count from getShowCount, so the third decline reaches 3 and the
     * prompt stops too. Both report the same event, with button 0 for agree and 1 for decline.
     */
    public class AgreementCallback extends PrivacyDialogCallback {

        @Override
        public void onPositiveCallback(Activity activity) {
            writeSetting(activity, "aegis_first_show", 3 + "," + System.currentTimeMillis());
            applyConsent(activity, true);
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "0");
            OsVersionReporter.INSTANCE.reportEvent(101460000392L, "aegis_pop_agree", params);
            GdprDialogConfig.dismiss();
        }

        @Override
        public void onNegativeCallback(Activity activity) {
            writeSetting(activity, "aegis_first_show", getShowCount(activity) + "," + System.currentTimeMillis());
            applyConsent(activity, false);
            HashMap<String, String> params = new HashMap<>();
            params.put("button", "1");
            OsVersionReporter.INSTANCE.reportEvent(101460000392L, "aegis_pop_agree", params);
            GdprDialogConfig.dismiss();
        }
    }
}
