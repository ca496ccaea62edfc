/*
 * Starts activities with failures caught, and opens a contact's quick-contact screen.
 * startContactDetail builds the QUICK_CONTACT intent, with the lookup URI and an optional number
 * extra. It then starts the intent directly, or passes it to startActivityInWorkProfile when the
 * contact ID is an enterprise ID. That method searches the user's profiles through the hub SDK for
 * the first managed one and starts the activity as that user. If none is found, it starts the
 * activity in the current user.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.UserHandle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.transsion.common.TransHubSdkHelper;
import com.transsion.hubsdk.api.content.TranContextExt;
import com.transsion.hubsdk.api.os.TranUserInfo;
import com.transsion.hubsdk.api.os.TranUserManager;

public class StartActivityUtils {

    /**
     * Null context or intent does nothing; any start failure is printed and swallowed.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context != null && intent != null) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开联系人详情；企业联系人ID在work profile下打开
     */
    public static void startContactDetail(Context context, Uri lookupuri, String number, long id) {
        // Logged before the null check, so the attempt is recorded even when nothing is started.
        AppLogger.info("StartActivityUtils", "toContactDetail: contactId is " + id);
        if (context == null) {
            return;
        }
        Intent i = new Intent();
        i.setAction("android.provider.action.QUICK_CONTACT");
        i.setData(lookupuri);

        // The number extra is only attached when non-empty, so receivers see no empty number.
        if (!TextUtils.isEmpty(number)) {
            i.putExtra("number", number);
        }
        i.addCategory("android.intent.category.DEFAULT");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Exceptions from either branch, including from startActivityInWorkProfile, which catches
        // nothing itself, stop here and are only logged.
        try {
            if (ContactsContract.Contacts.isEnterpriseContactId(id)) {
                startActivityInWorkProfile(context, i);
            } else {
                context.startActivity(i);
            }
        } catch (Exception e) {
            AppLogger.error("StartActivityUtils", "toContactDetail: e is " + e);
        }
    }


    /**
     * 在work profile下启动activity
     *
     * @param context   上下文
     * @param intent    需打开的intent
     */
    public static void startActivityInWorkProfile(Context context, Intent intent) {
        // The returned helper is unused; the call comes before any hub SDK object is created.
        TransHubSdkHelper.getInstance(context);
        TranUserManager userManager = new TranUserManager();

        Iterable<UserHandle> profiles = userManager.getAllProfiles();
        UserHandle workProfileHandle = null;

        for (UserHandle handle : profiles) {
            // User info is looked up using the handle's hashCode as the id; handles with no info
            // are logged and skipped.
            TranUserInfo userInfo = userManager.getUserInfo(handle.hashCode());
            if (userInfo == null) {
                AppLogger.error("StartActivityUtils", "getUserInfo returns null for handle:" + handle);
                continue;
            }
            // The first managed profile found is used and the search stops.
            if (userManager.isManagedProfile(userInfo.getId())) {
                workProfileHandle = handle;
                break;
            }
        }


        if (workProfileHandle == null) {
            AppLogger.info("StartActivityUtils", "toContactDetail: workProfileHandle is null!");
            // With no managed profile, the intent opens in the current user; any exception here
            // reaches the caller.
            context.startActivity(intent);
        } else {
            TranContextExt contextExt = new TranContextExt();
            contextExt.startActivityAsUser(context, intent, workProfileHandle);
        }
    }

}
