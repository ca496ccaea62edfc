/*
 * Memoizes telephony lookups for each PhoneAccountHandle across the process. The subscription ID,
 * subscription number and voicemail number each go into their own map on first request. They are
 * served from that map until reset, or until clearCaches for the subscription number.
 * isVoiceMailNumber first checks the shared BaseApplication.booleanCache, then compares against
 * the account's voicemail number. refreshSubscriptions separately records the ICC IDs of SIM slots
 * 0 and 1 and reports a SIM count to SimStateHandler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telecom.PhoneAccountHandle;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.dialer.binary.common.DialerApplication;
import com.torsario.base.BaseApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Every method that touches the maps, including reset, is synchronized on the instance.
 */
@ThreadSafe
public class CallAccountCache {
    /**
     * This is the class-holder idiom: the JVM initializes InstanceHolder, and so builds INSTANCE,
     * once and thread-safely on first use.
     */
    public static class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched, so DialerApplication.dialerInstance must
         * already be set by then.
         */
        public static final CallAccountCache INSTANCE = new CallAccountCache(DialerApplication.dialerInstance);

        public static CallAccountCache getInstance() {
            return INSTANCE;
        }
    }

    public boolean cacheInvalid;
    public boolean voiceMailEnabled;
    public final Map<PhoneAccountHandle, String> voiceMailNumbers = new ArrayMap<>();
    public final Map<PhoneAccountHandle, Integer> subIds = new ArrayMap<>();
    public final Map<PhoneAccountHandle, Boolean> flagCache = new ArrayMap<>();
    public final Map<PhoneAccountHandle, String> subscriberNumbers = new ArrayMap<>();
    /**
     * Indexed by SIM slot, 0 and 1; a slot with no active subscription stays null.
     * refreshSubscriptions swaps in a new array, so an array returned earlier by getIccIds is not
     * updated.
     */
    public String[] iccIds;
    public final Context context;

    public CallAccountCache(Context context) {
        this.iccIds = new String[2];
        this.context = context;
    }

    public static final CallAccountCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Drops only the subscription numbers cached by getSubNumber; sub IDs and voicemail numbers
     * stay until reset.
     */
    public synchronized void clearCaches() {
        this.voiceMailNumbers.clear();
    }

    /**
     * Whatever SubscriptionUtil returns is kept for the handle until reset, so a later change in
     * the account's subscription is not seen.
     */
    public synchronized int getSubId(PhoneAccountHandle accountHandle) {
        if (this.subIds.containsKey(accountHandle)) {
            return this.subIds.get(accountHandle).intValue();
        }
        int subId = SubscriptionUtil.getSubId(this.context, accountHandle);
        this.subIds.put(accountHandle, Integer.valueOf(subId));
        return subId;
    }

    /**
     * A null number is stored too; containsKey then finds it, so the lookup is not repeated.
     */
    public synchronized String getSubNumber(PhoneAccountHandle phoneAccountHandle) {
        if (this.voiceMailNumbers.containsKey(phoneAccountHandle)) {
            String callingNumber = this.voiceMailNumbers.get(phoneAccountHandle);
            return callingNumber;
        }
        String phoneNumber = SubscriptionUtil.getSubNumber(this.context, phoneAccountHandle);
        this.voiceMailNumbers.put(phoneAccountHandle, phoneNumber);
        return phoneNumber;
    }

    public boolean isVoiceMailEnabled() {
        return this.voiceMailEnabled;
    }

    public String[] getIccIds() {
        return this.iccIds;
    }

    public synchronized boolean isVoiceMailNumber(PhoneAccountHandle account, @Nullable CharSequence number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        if (account == null) {
            return false;
        }
        // A present key with a non-true value counts as false; this method only reads the shared
        // map and never fills it.
        Boolean cached = null;
        try {
            ConcurrentHashMap<String, Boolean> cache = BaseApplication.booleanCache;
            if (cache.containsKey(number)) {
                cached = Boolean.TRUE.equals(cache.get(number));
            }
            if (cached != null) {
                return cached.booleanValue();
            }
        } catch (Exception e) {
            Log.e("CallCache", "subThreadVoiceMail cache missed");
        }
        String subscriberNumber;
        if (this.subscriberNumbers.containsKey(account)) {
            subscriberNumber = this.subscriberNumbers.get(account);
        } else {
            subscriberNumber = TelecomUtil.getVoiceMailNumber(this.context, account);
            this.subscriberNumbers.put(account, subscriberNumber);
        }
        // An exact text match is tried first; PhoneNumberUtils.compare below also matches numbers
        // written with different formatting.
        if (TextUtils.equals(number, subscriberNumber)) {
            return true;
        }
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        return PhoneNumberUtils.compare(number.toString(), subscriberNumber);
    }

    public synchronized void reset() {
        this.voiceMailNumbers.clear();
        this.subIds.clear();
        this.flagCache.clear();
        this.subscriberNumbers.clear();
        // This map is shared through BaseApplication, so reset also empties it for any other code
        // that uses it.
        BaseApplication.booleanCache.clear();
        this.cacheInvalid = false;
        this.voiceMailEnabled = false;
    }

    public void setVoiceMailEnabled(boolean enabled) {
        this.voiceMailEnabled = enabled;
    }

    public void setCacheInvalid(boolean cacheInvalid) {
        this.cacheInvalid = cacheInvalid;
    }

    @SuppressLint("MissingPermission")
    public void refreshSubscriptions() {
        this.iccIds = new String[2];
        SubscriptionManager subscriptionManager = SubscriptionManager.from(this.context);
        int simCount = 0;
        SubscriptionInfo info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
        if (info != null) {
            simCount = 0 + 1;
            this.iccIds[0] = info.getIccId();
        }
        SubscriptionInfo info2 = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
        if (info2 != null) {
            simCount++;
            this.iccIds[1] = info2.getIccId();
        }
        // Example: a single SIM in slot 0 gives simCount 1. When the property is empty or "-1"
        // that count is reported; otherwise the number of call-capable phone accounts is reported
        // instead, say 2.
        int callCapableCount = TelecomUtil.getCallCapablePhoneAccounts(this.context).size();
        String activeSlot = SystemPropertyUtil.getString(DialerApplication.dialerInstance, "sys.skyroam.vsim");
        if (TextUtils.isEmpty(activeSlot) || TextUtils.equals("-1", activeSlot)) {
            SimStateHandler.updateSimCount(simCount);
        } else {
            SimStateHandler.updateSimCount(callCapableCount);
        }
    }
}
