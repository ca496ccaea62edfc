/*
 * Tracks whether each phone account is activated by storing an is_account_activated flag in
 * per-account preferences, and tells registered listeners when that changes. isAccountActivated
 * first calls syncActivatedState. Once the user is unlocked, that call copies the flag from the
 * AccountPrefs store into the shared-preference store if it is not there yet. activateAccount and
 * deactivateAccount write the account's data and set the flag, then post the listener notification
 * through HandlerProvider instead of calling listeners inline. Listeners live in one static set
 * and must be added and removed on the main thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.UserManager;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.ArraySet;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.android.voicemail.impl.VoicemailAccountCleaner;
import com.torsario.base.utils.Assert;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@TargetApi(26)
public class PhoneAccountRegistry {
    /**
     * Shared static set; adding a listener that is already present leaves one entry.
     */
    public static final Set<AccountActivation.AccountListener> LISTENERS = new ArraySet<>();

    @MainThread
    public static void addListener(AccountActivation.AccountListener listener) {
        Assert.isMainThread();
        LISTENERS.add(listener);
    }

    @MainThread
    public static void removeListener(AccountActivation.AccountListener listener) {
        Assert.isMainThread();
        LISTENERS.remove(listener);
    }

    public static boolean isAccountActivated(Context context, PhoneAccountHandle phoneAccount) {
        Assert.isNotNull(phoneAccount);
        PhoneAccountPrefs preferences = getAccountPrefs(context, phoneAccount);
        // Syncing before the read lets a flag held in the per-account store fill the shared store
        // the first time it is asked for.
        syncActivatedState(context, preferences, phoneAccount);
        return preferences.getBoolean("is_account_activated", false);
    }

    public static void setAccountActivated(Context context, PhoneAccountHandle phoneAccount, boolean isActivated) {
        Assert.isNotNull(phoneAccount);
        getAccountPrefs(context, phoneAccount).edit().putBoolean("is_account_activated", isActivated).apply();
    }

    public static PhoneAccountPrefs getAccountPrefs(Context context, PhoneAccountHandle handle) {
        return new PhoneAccountPrefs(context, handle, PreferenceHolder.get(context).getPreferences());
    }

    @NonNull
    public static List<PhoneAccountHandle> getEnabledAccounts(Context context) {
        List<PhoneAccountHandle> enabledAccounts = new ArrayList<>();
        TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
        for (PhoneAccountHandle phoneAccount : telecomManager.getCallCapablePhoneAccounts()) {
            if (isAccountActivated(context, phoneAccount)) {
                enabledAccounts.add(phoneAccount);
            }
        }
        return enabledAccounts;
    }

    /**
     * Writes nothing while the user is locked or when the flag is already present, so an existing
     * value is never overwritten; otherwise it copies the AccountPrefs value, defaulting to false.
     */
    public static void syncActivatedState(Context context, PhoneAccountPrefs prefs, PhoneAccountHandle account) {
        if (!context.getSystemService(UserManager.class).isUserUnlocked()) {
            return;
        }
        if (prefs.contains("is_account_activated")) {
            return;
        }
        PhoneAccountPrefs accountPrefs = new AccountPrefs(context, account);
        prefs.edit().putBoolean("is_account_activated", accountPrefs.getBoolean("is_account_activated", false)).apply();
    }

    public static void activateAccount(Context context, PhoneAccountHandle phoneAccount, PrefsTransaction prefsTransaction) {
        // The transaction's values go into the account store before the account is marked active
        // and before listeners are told.
        prefsTransaction.copyTo(new AccountPrefs(context, phoneAccount).edit()).apply();
        setAccountActivated(context, phoneAccount, true);
        HandlerProvider.post(() -> notifyActivated(phoneAccount));
    }

    public static void notifyActivated(PhoneAccountHandle phoneAccount) {
        for (AccountActivation.AccountListener listener : LISTENERS) {
            listener.onActivationChanged(phoneAccount, true);
        }
    }

    public static void deactivateAccount(Context context, PhoneAccountHandle phoneAccount) {
        VoicemailAccountCleaner.clear(context, phoneAccount);
        setAccountActivated(context, phoneAccount, false);
        // Clears the stored u and pw values after the flag has been reset.
        new AccountPrefs(context, phoneAccount).edit().putString("u", null).putString("pw", null).apply();
        HandlerProvider.post(() -> notifyDeactivated(phoneAccount));
    }

    public static void notifyDeactivated(PhoneAccountHandle phoneAccount) {
        for (AccountActivation.AccountListener listener : LISTENERS) {
            listener.onActivationChanged(phoneAccount, false);
        }
    }
}
