/*
 * Wraps TelecomManager and SubscriptionManager calls behind permission checks, returning an empty
 * list, null or false instead of calling the service when a check fails. The read, modify and call
 * checks pass if the app holds the default dialer role or the matching permission. Role,
 * permission and in-call checks all go through the static replaceable delegate. The static
 * defaultDialerFlag is shared by every caller, so the warning that the app is not the default
 * dialer is logged once per stretch of failed role checks.
 */
package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;

import com.android.incallui.InCallPresenter;
import com.torsario.base.utils.Assert;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

/** Utilities for access to telecom functions. */
public abstract class TelecomUtil {

  /**
   * True once the warning that the app is not the default dialer has been logged, and false again
   * after a role check succeeds.
   */
  public static boolean defaultDialerFlag = false;

  public static boolean getDefaultDialerFlag() {
    return defaultDialerFlag;
  }

  public static void setDefaultDialerFlag(boolean defaultDialerFlag) {
    TelecomUtil.defaultDialerFlag = defaultDialerFlag;
  }

  /**
   * Does nothing without permission, and a SecurityException from the service is logged rather
   * than passed to the caller.
   */
  public static void cancelMissedCalls(Context context) {
    if (!hasModifyPhoneStatePermission(context)) {
      return;
    }

    try {
      getTelecomManager(context).cancelMissedCallsNotification();
    } catch (SecurityException e) {
      Logger.warn("TelecomUtil", "TelecomManager.cancelMissedCalls called without permission.");
    }
  }

  public static List<PhoneAccountHandle> getCallCapablePhoneAccounts(Context context) {
    if (!hasReadPhoneStatePermission(context)) {
      // getCallCapablePhoneAccounts requires READ_PHONE_STATE, otherwise it will throw a
      // SecurityException
      return new ArrayList<>();
    }
    // Never returns null: a null list from the service, like a failed permission check, becomes a
    // new empty list.
    return Optional.fromNullable(getTelecomManager(context).getCallCapablePhoneAccounts()).or(new ArrayList<>());
  }

  public static @Nullable PhoneAccountHandle getDefaultOutgoingPhoneAccount(Context context, String uriScheme) {
    if (!hasReadPhoneStatePermission(context)) {
      // getDefaultOutgoingPhoneAccount requires READ_PHONE_STATE, otherwise it will throw a
      // SecurityException
      return null;
    }
    return getTelecomManager(context).getDefaultOutgoingPhoneAccount(uriScheme);
  }

  /**
   * Keeps only SIM-backed accounts in the service's order, dropping handles whose PhoneAccount
   * lookup returns null; this is empty whenever read permission is missing.
   */
  public static List<PhoneAccountHandle> getFilteredPhoneAccounts(Context context) {
    List<PhoneAccountHandle> accounts = new ArrayList<>();
    for (PhoneAccountHandle handle : getCallCapablePhoneAccounts(context)) {
      PhoneAccount phoneAccount = getPhoneAccount(context, handle);
      if (phoneAccount != null && phoneAccount.hasCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION)) {
        accounts.add(handle);
      }
    }
    return accounts;
  }

  /**
   * Unlike most methods here, this lookup runs no permission check of its own.
   */
  public static PhoneAccount getPhoneAccount(Context context, PhoneAccountHandle phoneAccountHandle) {
    return getTelecomManager(context).getPhoneAccount(phoneAccountHandle);
  }

  public static TelecomManager getTelecomManager(Context context) {
    return (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
  }

  /**
   * Returns null both when the permission check fails and when the service throws
   * SecurityException.
   */
  public static Uri getAdnUri(Context context, PhoneAccountHandle phoneAccountHandle) {
    if (!hasModifyPhoneStatePermission(context)) {
      return null;
    }
    try {
      return getTelecomManager(context).getAdnUriForPhoneAccount(phoneAccountHandle);
    } catch (SecurityException e) {
      Logger.warn(
          "TelecomUtil", "TelecomManager.getAdnUriForPhoneAccount called without permission.");
    }
    return null;
  }

  public static @Nullable String getVoiceMailNumber(Context context, PhoneAccountHandle accountHandle) {
    if (!hasReadPhoneStatePermission(context)) {
      return null;
    }
    return getTelecomManager(context).getVoiceMailNumber(accountHandle);
  }

  /**
   * A null or empty number returns false before any permission check or service call.
   */
  public static boolean isVoiceMailNumber(Context context, PhoneAccountHandle accountHandle, String number) {
    if (TextUtils.isEmpty(number)) {
      return false;
    }
    if (!hasReadPhoneStatePermission(context)) {
      return false;
    }
    return getTelecomManager(context).isVoiceMailNumber(accountHandle, number);
  }

  /**
   * With no account handle, the single-argument handleMmi overload leaves the choice of account to
   * telecom. A failed check or a SecurityException both yield false.
   */
  public static boolean handleMmiCode(Context context, String number, @Nullable PhoneAccountHandle accountHandle) {
    if (!hasModifyPhoneStatePermission(context)) {
      return false;
    }
    try {
      if (accountHandle == null) {
        return getTelecomManager(context).handleMmi(number);
      } else {
        return getTelecomManager(context).handleMmi(number, accountHandle);
      }
    } catch (SecurityException e) {
      Logger.warn("TelecomUtil", "TelecomManager.handleMmi called without permission.");
    }
    return false;
  }

  public static void silenceRinger(Context context) {
    if (!hasModifyPhoneStatePermission(context)) {
      return;
    }

    try {
      // Checks the InCallPresenter context, not the one passed in, before the ringer is silenced.
      Assert.isNotNull(InCallPresenter.getInstance().getContext());
      getTelecomManager(context).silenceRinger();
    } catch (SecurityException e) {
      Logger.warn("TelecomUtil", "TelecomManager.silenceRinger called without permission.");
    }
  }

  /**
   * The intent's data URI is the address to dial and its extras are passed unchanged. True means
   * only that the request was handed to telecom.
   */
  public static boolean placeCall(Context context, final Intent intent) {
    if (!hasCallPermission(context)) {
      return false;
    }

    getTelecomManager(context).placeCall(intent.getData(), intent.getExtras());
    return true;
  }

  /**
   * isDefaultDialer runs first and updates defaultDialerFlag, so the permission itself is queried
   * only when the app lacks the role.
   */
  @Deprecated
  public static boolean hasReadPhoneStatePermission(Context context) {
    return isDefaultDialer(context)
        || hasPermission(context, Manifest.permission.READ_PHONE_STATE);
  }

  @Deprecated
  public static boolean hasModifyPhoneStatePermission(Context context) {
    return isDefaultDialer(context)
        || hasPermission(context, Manifest.permission.MODIFY_PHONE_STATE);
  }

  @Deprecated
  public static boolean hasCallPermission(Context context) {
    return isDefaultDialer(context)
        || hasPermission(context, Manifest.permission.CALL_PHONE);
  }

  /**
   * Without the default dialer role, both READ_VOICEMAIL and WRITE_VOICEMAIL must be granted;
   * either one alone gives false.
   */
  public static boolean canReadVoicemail(Context context) {
    return isDefaultDialer(context)
        || (hasPermission(context, Manifest.permission.READ_VOICEMAIL)
        && hasPermission(context, Manifest.permission.WRITE_VOICEMAIL))
    ;
  }

  /**
   * This and the next two methods forward to the delegate, so replacing that field changes every
   * check in this class.
   */
  public static boolean isInCall(Context context) {
    return delegate.isInCall(context);
  }

  public static boolean isDefaultDialer(Context context) {
    return delegate.isDefaultDialer(context);
  }

  public static boolean hasPermission(Context context, String permission) {
    return delegate.hasPermission(context, permission);
  }

  /**
   * The call log URI that includes voicemail entries is returned only when canReadVoicemail
   * passes; otherwise the plain call log URI is used.
   */
  public static Uri getCallLogUri(Context context) {
    return canReadVoicemail(context)? CallLog.Calls.CONTENT_URI_WITH_VOICEMAIL: CallLog.Calls.CONTENT_URI;
  }

  /**
   * Returns the {@link SubscriptionInfo} associated with a phone account. Returns absent if none
   * exists.
   */
  public static Optional<SubscriptionInfo> getSubscriptionInfo(@NonNull Context context,
      @NonNull PhoneAccountHandle handle) {
    // A handle with a null or empty id cannot be matched to a subscription, so it returns absent
    // at once.
    if (TextUtils.isEmpty(handle.getId())) {
      return Optional.absent();
    }
    // Make sure READ_PHONE_STATE is granted before accessing subscription information.
    if (!hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
      return Optional.absent();
    }
    List<SubscriptionInfo> subInfoList = context.getSystemService(SubscriptionManager.class)
        .getActiveSubscriptionInfoList();
    if (subInfoList == null) {
      return Optional.absent();
    }
    // The first subscription in list order whose ICC ID is a prefix of the handle id wins.
    for (SubscriptionInfo info : subInfoList) {
      // Look to see if the id starts with the subscription's iccId.
      if (handle.getId().startsWith(info.getIccId())) {
        return Optional.of(info);
      }
    }
    return Optional.absent();
  }

  /**
   * Public, static and mutable, shared by all callers of the check methods above.
   */
  public static TelecomDelegate delegate = new TelecomDelegate();

  /**
   * Same as getTelecomManager, used by the delegate below.
   */
  public static TelecomManager getTelecomService(Context context) {
    return getTelecomManager(context);
  }

  /** Permission, default dialer and call state checks. */
  @VisibleForTesting
  public static class TelecomDelegate {

    /**
     * A null context gives false rather than an exception.
     */
    public boolean hasPermission(Context context, String permission) {
      if (context == null) {
        return false;
      }
      return ContextCompat.checkSelfPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isDefaultDialer(Context context) {
      if (context == null) {
        return false;
      }

      // The app is the default dialer only if its own package name equals the telecom default
      // dialer package.
      boolean isDefaultDialer = TextUtils.equals(context.getPackageName(), getTelecomService(context).getDefaultDialerPackage());
      // A success clears the flag. A failure logs only while the flag is clear and then sets it.
      // For example, the results not default, not default, default, not default log twice: on the
      // first and last calls.
      if (isDefaultDialer) {
        setDefaultDialerFlag(false);
      } else if (!getDefaultDialerFlag()) {
        Logger.warn("TelecomUtil", "Dialer is not currently set to be default dialer");
        setDefaultDialerFlag(true);
      }
      return isDefaultDialer;
    }

    public boolean isInCall(Context context) {
      // This goes back through the static permission helper, so it may also update
      // defaultDialerFlag. isInManagedCall counts only calls managed by telecom.
      if (!hasReadPhoneStatePermission(context)) {
        return false;
      }

      return getTelecomService(context).isInManagedCall();
    }
  }

  /**
   * The component must be a flattened ComponentName string. A null or empty component or id, or
   * one that cannot be parsed, gives null.
   */
  public static @Nullable PhoneAccountHandle createPhoneAccountHandle(@Nullable String component, @Nullable String id) {
    if (TextUtils.isEmpty(component) || TextUtils.isEmpty(id)) {
      return null;
    }

    ComponentName componentName = ComponentName.unflattenFromString(component);
    if (componentName == null) {
      return null;
    }
    return new PhoneAccountHandle(componentName, id);
  }

  @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
  public static @Nullable PhoneAccountHandle findAlternativePhoneAccount(@NonNull Context context, @Nullable PhoneAccountHandle current) {
    if (current == null) {
      return null;
    }
    TelecomManager telecomManager = context.getSystemService(TelecomManager.class);
    try {
      for (PhoneAccountHandle handle : telecomManager.getCallCapablePhoneAccounts()) {
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(handle);
        if (phoneAccount == null) {
          continue;
        }
        if (!phoneAccount.hasCapabilities(PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION)) {
          continue;
        }

        if (handle.equals(current)) {
          continue;
        }
        return handle;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
