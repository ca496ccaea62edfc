package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.trans.phone.extuitls.util.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Looks for duplicate contacts (two contacts with the same display name) in the background and
 * posts a sticky {@link DupCheckResultEvent} that the contacts tab shows as a tip.
 */
public final class DupContactsManager {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final DupContactsManager INSTANCE = new DupContactsManager();

    public int contactsCount;

    public static DupContactsManager getInstance() {
        return INSTANCE;
    }

    public void setContactsCount(int count) {
        contactsCount = count;
    }

    public void startCheck() {
        Context context = AppUtils.getApp();
        if (context == null || !CallLogPermissions.hasContactsPermission(context)) {
            return;
        }
        EXECUTOR.execute(() -> EventBus.getDefault()
                .postSticky(new DupCheckResultEvent(hasDuplicates(context))));
    }

    public static boolean hasDuplicates(Context context) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME},
                ContactsContract.Contacts.DISPLAY_NAME + " IS NOT NULL", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                if (!names.add(cursor.getString(0))) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            AppLogger.error("DupContactsManager", "check failed " + e);
        }
        return false;
    }
}
