/*
 * Shows a contacts cloud-sync guide card by sending a request to another service.
 * showGuideIfNeeded stops if a secure setting shows cloud contacts are already in use, and
 * otherwise runs postGuideCard on a background executor. postGuideCard builds an enable action,
 * plus a details action when a helper package can be used, puts them in a Bundle and sends the
 * request asynchronously. GuideResponseCallback then updates nextShowTime or guideDisabled, which
 * isGuideDue reads. These are static fields, so their values last only as long as the process.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.android.contacts.R;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.TypeValuePair;
import com.transsion.globalguide.Action;
import com.transsion.globalguide.GuideCardParams;

public class GuideHelper {

    /**
     * Time in epoch milliseconds before which isGuideDue is false; 0 makes the guide due at once.
     */
    public static long nextShowTime = 0L;
    public static boolean guideDisabled = false;

    /**
     * Returns the value just stored.
     */
    public static long setNextShowTime(long time) {
        nextShowTime = time;
        return nextShowTime;
    }

    public static boolean setGuideDisabled(boolean disabled) {
        guideDisabled = disabled;
        return guideDisabled;
    }

    public static ActivityOptions buildActivityOptions() {
        // From API 34 on, the creator allows background activity starts, so the card's
        // PendingIntents can open activities when they are sent from the background.
        if (Build.VERSION.SDK_INT >= 34) {
            return ActivityOptions.makeBasic()
                    .setPendingIntentCreatorBackgroundActivityStartMode(
                            ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        } else {
            return ActivityOptions.makeBasic();
        }
    }

    /**
     * Activity intent identified only by an action. NEW_TASK is needed because it is started
     * outside an activity context, and FLAG_IMMUTABLE stops the receiver from changing it.
     */
    public static PendingIntent createCloudPendingIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.palm.id.action.CLOUD_SERVICE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
                buildActivityOptions().toBundle());
    }

    public static void postGuideCard(Context context) {
        AppLogger.e("ContactGlobalGuideHelper", "showGuideCard: invoke.");
        PendingIntent detailIntent = null;
        // A details action is added only when the helper package can be used; otherwise the card's
        // second action is null.
        if (PackageUtils.isPackageUsable("com.transsion.tips", context)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse("tips://deeplink/core/detail?from=globalguide&feature=cloud_sync"));

            detailIntent =
                    PendingIntent.getActivity(
                            context,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE,
                            buildActivityOptions().toBundle());
        }

        GuideCardParams params = new GuideCardParams(
                1,
                context.getPackageName(),
                false,
                false,
                "contact_global_guide_animation.json",
                0,
                1,
                context.getString(R.string.sync_contact_to_cloud_title),
                context.getString(R.string.sync_contact_to_cloud_description),
                new Action(context.getString(R.string.enable), createCloudPendingIntent(context), false, ""),
                detailIntent == null ? null : new Action(context.getString(R.string.details_button_name), detailIntent, true, "")
        );

        // The params travel inside a Bundle under the key "params", which is the single parameter
        // of the request.
        Bundle data = new Bundle();
        data.putParcelable("params",params);

        ApiRequest apiRequest = new ApiRequest.Builder()
                .channel("GlobalGuideChannel")//指定Channel名称
                .apiName("GlobalGuideService")//指定ApiService名称
                .apiMethod("showGuideCard")
                .addParameter(TypeValuePair.create(Bundle.class,data))
                .build();

        // Returns without waiting; the result reaches GuideResponseCallback later.
        apiRequest.invokeAsync(new GuideResponseCallback());
    }

    /**
     * Example: when the guide is not disabled and the current time is at or past nextShowTime, the
     * result is true. After a response of 0 or 1 it stays false for a day.
     */
    public static boolean isGuideDue() {
        return !guideDisabled && System.currentTimeMillis() >= nextShowTime;
    }

    public static void showGuideIfNeeded(Context context) {
        if (context == null) {
            return;
        }

        // getInt returns the default 0 when the setting is absent, so a missing setting still
        // allows the guide to be shown.
        boolean has_use = Settings.Secure.getInt(context.getContentResolver(), "cloud_contact_has_use", 0) == 1;
        if (has_use) {
            AppLogger.e("ContactGlobalGuideHelper", "Cloud contact used,no need show guide ");
            return;
        }

        // Posted to the ThreadUtils.getExecutor() executor rather than the calling thread.
        ThreadUtils.getExecutor().execute(() -> postGuideCard(context));
    }


}
