/*
 * Maps each dialer settings entry to the Intent that opens it: explicit component intents for
 * in-app screens, and action-string intents for system or other apps' screens. Some methods return
 * null when the entry does not apply, so callers must check before launching. openDialerSettings
 * is the only method that starts an activity itself, and it also logs an analytics event. Several
 * system intents carry FLAG_ACTIVITY_NEW_DOCUMENT so the target opens as its own document task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserManager;
import android.telephony.TelephonyManager;

import com.android.dialer.about.LicenseMenuActivity;
import com.sh.smart.caller.R;
import com.sytatro.OSV8.OS8_6.setting.OS86CallDisplaySettingActivity;
import com.sytatro.OSV8.quickdial.OS8QuickDialActivity;
import com.sytatro.osOldFeature.settings.AISummarySettingActivity;
import com.sytatro.osOldFeature.settings.FlashCallSettingActivity;
import com.sytatro.osOldFeature.settings.FoldSettingsActivity;
import com.sytatro.osOldFeature.settings.NewAboutSettingsActivity;
import com.sytatro.osOldFeature.settings.NewAdvancedSettingsActivity;
import com.sytatro.osOldFeature.settings.NewDialerAIFunctionActivity;
import com.sytatro.osOldFeature.settings.NewDialerSettingsActivity;
import com.transsion.livecaption.app.ui.SettingsActivity;

/**
 * {@link IntentFactory} that builds the intents for the Dialer settings screens.
 */
public class SettingsIntentFactory extends IntentFactory {

    @Override
    public Intent aiFunctionSettingsIntent(Context context) {
        return new Intent(context, NewDialerAIFunctionActivity.class);
    }

    @Override
    public Intent aboutSettingsIntent(Context context) {
        return new Intent(context, NewAboutSettingsActivity.class);
    }

    @Override
    public Intent accessibilitySettingsIntent(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Null for any non-system user, and also when the device supports neither TTY mode nor
        // hearing aids.
        if (!isSystemUser(context)
                || (!TelephonyHelper.isTtyModeSupported(telephonyManager)
                && !TelephonyHelper.isHearingAidSupported(telephonyManager))) {
            return null;
        }

        return new Intent("android.telecom.action.SHOW_CALL_ACCESSIBILITY_SETTINGS");
    }

    @Override
    public Intent advancedSettingsIntent(Context context) {
        return new Intent(context, NewAdvancedSettingsActivity.class);
    }

    @Override
    public Intent aiSummarySettingsIntent(Context context) {
        return new Intent(context, AISummarySettingActivity.class);
    }

    @Override
    public Intent syteNoSettingsIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public Intent blockedNumbersIntent(Context context) {
        return TelecomHelper.createBlockedNumbersIntent(context);
    }

    /**
     * Example: a system user with 0 or 1 phone accounts gets the general call settings, with 2
     * accounts gets the account chooser, and any other user gets null.
     */
    @Override
    public Intent phoneAccountsIntent(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        boolean isSystemUser = isSystemUser(context);
        if (isSystemUser && TelephonyHelper.getPhoneAccountCount(telephonyManager) <= 1) {
            return new Intent("android.telecom.action.SHOW_CALL_SETTINGS").setFlags(
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }

        if (isSystemUser) {
            return new Intent("android.telecom.action.CHANGE_PHONE_ACCOUNTS").setFlags(
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }
        return null;
    }

    @Override
    public Intent voicePrintSettingsIntent(Context context) {
        return new Intent("android.settings.VOICE_PRINT_SETTINGS");
    }

    @Override
    public Intent callDisplaySettingsIntent(Context context) {
        return new Intent(context, OS86CallDisplaySettingActivity.class);
    }

    @Override
    public Intent flashCallSettingsIntent(Context context) {
        return new Intent(context, FlashCallSettingActivity.class);
    }

    @Override
    public Intent foldSettingsIntent(Context context) {
        return new Intent(context, FoldSettingsActivity.class);
    }

    @Override
    public Intent licenseIntent(Context context) {
        return new Intent(context, LicenseMenuActivity.class);
    }

    @Override
    public Intent microIntelligenceIntent(Context context) {
        return new Intent("com.transsion.Microintelligence.ACTIONMICROINTELLIGENCE");
    }

    @Override
    public Intent themeIntent(Context context) {
        // Chooses the theme app action by ThemeResolver.osType: "xos" gets one action and any
        // other value gets the other. equals is called on osType, so it must not be null.
        String TRAN_DIALOG_NAME = ThemeResolver.osType.equals("xos") ? "com.transsion.xtheme.LOCAL_VIDEOSHOW" : "com.transsion.hitheme.LOCAL_VIDEOSHOW";
        Intent it = new Intent(TRAN_DIALOG_NAME);
        // The extra tells the receiving screen it was opened from settings.
        it.putExtra("isSettings", true);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return it;
    }

    @Override
    public Intent quickDialIntent(Context context) {
        return new Intent(context, OS8QuickDialActivity.class);
    }

    @Override
    public Intent simSettingsIntent(Context context) {
        Intent intent = new Intent("com.android.settings.sim.SIM_SUB_INFO_SETTINGS");
        // Marks the SIM screen as not embedded in another activity.
        intent.putExtra("current_activity_embedded", false);
        return intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    @Override
    public Intent soundSettingsIntent(Context context) {
        return new Intent(android.provider.Settings.ACTION_SOUND_SETTINGS)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    @Override
    public Intent privacySettingsIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The privacy link comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for that URI.
        intent.setData(
                Uri.parse(
                        context.getString(R.string.os_gdpr_default_privacy_link)));
        return intent;
    }

    @Override
    public void openDialerSettings(Context context) {
        context.startActivity(new Intent(context, NewDialerSettingsActivity.class));

        // The event is sent after startActivity returns, with no extra parameters.
        Analytics.sendEvent
                (101460000104L,
                        "setting_cl",
                        null);
    }

    /**
     * The UserManager result is used without a null check.
     */
    public boolean isSystemUser(Context context) {
        return context.getSystemService(UserManager.class).isSystemUser();
    }
}
