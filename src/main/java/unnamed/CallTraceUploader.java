package unnamed;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;

import com.torsario.base.BaseApplication;
import com.transsion.common.TransHubSdkHelper;
import com.transsion.hubsdk.api.trancare.TranTrancareManager;

import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Sends call and blocked-number records through TranTrancareManager.serverLog under TID. The phone
 * number, ICCID and IMSI are RSA-encrypted before going into the bundle.
 */
public class CallTraceUploader {
    public Context context;

    /**
     * A single thread runs uploads one at a time, in order, off the caller's thread.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static CallTraceUploader instance;

    /**
     * Lazily created. The constructor reads BaseApplication.instance, so that must already be set.
     */
    public static CallTraceUploader getInstance() {
        if (instance == null) {
            synchronized (CallTraceUploader.class) {
                if (instance == null) {
                    instance = new CallTraceUploader();
                }
            }
        }
        return instance;
    }

    public CallTraceUploader() {
        context = BaseApplication.instance;
    }

    public void uploadBlocked(final String blockNumber) {
        executor.execute(() -> uploadBlockedLog(blockNumber));
    }

    /**
     * Only incoming calls are queued, and only when READ_PHONE_STATE is granted. The Call is read
     * later on the executor thread.
     */
    public void sendCall(Call call) {
        Log.e(TAG, (call == null) + "sendCallToTranCare :" +  (call != null && call.getDetails() != null));
        if (call != null && call.getDetails() != null) {
            Log.e(TAG, "sendCallToTranCare :" + call.getDetails().getCallDirection());
            if (call.getDetails().getCallDirection() == Call.Details.DIRECTION_INCOMING) {
                if (ContextCompat.checkSelfPermission(BaseApplication.instance, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Log.e(TAG, "no  READ_PHONE_STATE permission:");
                    return;
                }
                executor.execute(() -> uploadCallLog(call));
            }
        }
    }

    private String TAG = "TranCallAnalysePluginImpl";

    private long TID = 431060000038L;

    private void uploadBlockedLog(String blockNumber) {
        uploadBlockedRecord(blockNumber);
    }

    public final void uploadBlockedRecord(String blockNumber) {
        // Called before any TranTrancareManager call; its result is not used.
        TransHubSdkHelper.getInstance(context);
        try {
            // An empty number sends nothing.
            if (TextUtils.isEmpty(blockNumber)) {
                return;
            }
            boolean isTrancareEnabled = TranTrancareManager.isEnabled(TID);
            if (!isTrancareEnabled) {
                Log.e(TAG, "uploadTrancareLogForBlocked: tid is not enabled");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("fnm", rsaEncrypt(blockNumber, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJlJoP8AuomOSytyn8OSbSPkNYDH/xbXnmY9JXk0NrXTfk5N8PjcRqiR/v6B35S1CIcnfqC6tNHsFQ2QbSpleEsCAwEAAQ=="));
            // Call records take mtmo_miss from getKeyguardState, which never returns 2, so 2 sets
            // blocked records apart.
            bundle.putInt("mtmo_miss", 2);
            Log.e(TAG, "uploadTrancareLogForBlocked: bundle:" + bundle);
            TranTrancareManager.serverLog(TID, "call_ident_cr", 1, bundle);
        } catch (Exception e) {
            Log.e(TAG, "uploadTrancareLogForBlocked: exception", e);
        }
    }

    @RequiresPermission(READ_PHONE_STATE)
    public final void uploadCallRecord(Call call) {
        TransHubSdkHelper.getInstance(context);
        try {
            boolean isTrancareEnabled = TranTrancareManager.isEnabled(TID);
            if (!isTrancareEnabled || call.getDetails() == null || call.getDetails().getAccountHandle() == null) {
                Log.e(TAG, "uploadTrancareLog: tid is not enabled or call details or AccountHandle is null");
                return;
            }
            // A non-numeric handle id throws here, is caught below and nothing is sent. Ids below
            // 1 are rejected next.
            int subId = Integer.parseInt(call.getDetails().getAccountHandle().getId());
            Log.e(TAG, "uploadTrancareLog: subId = " + subId);
            if (subId < 1) {
                Log.e(TAG, "uploadTrancareLog: subid is invalid");
                return;
            }
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(subId);

            SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
            Bundle bundle = new Bundle();
            // Without a number nothing is sent.
            if (call.getDetails().getHandle() == null) {
                return;
            }
            if (TextUtils.isEmpty(call.getDetails().getHandle().getSchemeSpecificPart())) {
                return;
            }
            bundle.putString("fnm", rsaEncrypt(call.getDetails().getHandle().getSchemeSpecificPart(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJlJoP8AuomOSytyn8OSbSPkNYDH/xbXnmY9JXk0NrXTfk5N8PjcRqiR/v6B35S1CIcnfqC6tNHsFQ2QbSpleEsCAwEAAQ=="));
            Log.e(TAG, "uploadTrancareLog: fnm:" + call.getDetails().getHandle().getSchemeSpecificPart());

            Format formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            long creationTimeMillis = call.getDetails().getCreationTimeMillis();
            long connectTimeMillis = call.getDetails().getConnectTimeMillis();
            // Now is taken as the disconnect time.
            long disConnectTimeMillis = System.currentTimeMillis();

            Log.e(TAG, "uploadTrancareLog: -creationTimeMillis:" + creationTimeMillis + " -disConnectTimeMillis:" + disConnectTimeMillis + " -connectTimeMillis:" + connectTimeMillis);

            bundle.putString("be", formatter.format(creationTimeMillis));
            bundle.putString("bzone", getTimeZoneName());
            bundle.putString("ne", formatter.format(disConnectTimeMillis));
            bundle.putString("nzone", getTimeZoneName());

            // A connect time of 0 means the call never connected. For example, created 10:00:00,
            // connected 10:00:08 and now 10:01:08 give rd 8 and cd 60. Unanswered, everything up
            // to now counts as rd.
            if (connectTimeMillis != 0) {
                bundle.putLong("cd", (disConnectTimeMillis - connectTimeMillis) / 1000);
                bundle.putLong("rd", (connectTimeMillis - creationTimeMillis) / 1000);
            } else {
                bundle.putLong("cd", 0);
                bundle.putLong("rd", (disConnectTimeMillis - creationTimeMillis) / 1000);
            }

            if (subscriptionManager != null) {
                SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(subId);
                if (subscriptionInfo != null) {
                    // rsaEncrypt turns a null or empty value into "", so a missing ICCID or IMSI
                    // is sent as an empty string.
                    bundle.putString("iccid", rsaEncrypt(subscriptionInfo.getIccId(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJlJoP8AuomOSytyn8OSbSPkNYDH/xbXnmY9JXk0NrXTfk5N8PjcRqiR/v6B35S1CIcnfqC6tNHsFQ2QbSpleEsCAwEAAQ=="));
                    Log.e(TAG, "uploadTrancareLog: iccid:" + subscriptionInfo.getIccId());
                }
            }
            if (telephonyManager != null) {
                bundle.putString("imsi", rsaEncrypt(telephonyManager.getSubscriberId(), "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJlJoP8AuomOSytyn8OSbSPkNYDH/xbXnmY9JXk0NrXTfk5N8PjcRqiR/v6B35S1CIcnfqC6tNHsFQ2QbSpleEsCAwEAAQ=="));
            }

            //signalStrength
            bundle.putInt("dbm", getSignalDbm(subId));

            //networkType
            bundle.putInt("gen", getNetworkCategory(subId));

            //ds_type
            bundle.putInt("ds_type", getDataSwapType(call, subId));

            //di_type
            bundle.putInt("di_type", getNumberType(call));

            //mtmo
            bundle.putInt("mtmo", getDisconnectType(call));
            // Also set when the type is -1; only type 0 omits mtmo_miss.
            if (getDisconnectType(call) != 0) {
                bundle.putInt("mtmo_miss", getKeyguardState(call));
            }

            Log.e(TAG, "uploadTrancareLog: bundle:" + bundle);
            if (isTrancareEnabled) {
                TranTrancareManager.serverLog(TID, "call_ident_cr", 1, bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "uploadTrancareLog: ", e);
        }
    }

    /**
     * Encrypts with an X.509 public key given in Base64, using RSA/ECB/PKCS1Padding. Mode 1 is
     * ENCRYPT_MODE and flag 2 is NO_WRAP. Empty input, or any failure such as text too long for
     * the key, returns "".
     */
    public String rsaEncrypt(String content, String publicKeyString) {
        if (!TextUtils.isEmpty(content) && publicKeyString != null) {
            String encryptedData = "";
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyString));
                PublicKey pubKey = keyFactory.generatePublic(x509EncodedKeySpec);
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(1, pubKey);
                encryptedData = android.util.Base64.encodeToString(cipher.doFinal(content.getBytes()), 2);
            } catch (Exception e) {
                Log.e(TAG, "RSAEncrypt error  " + e.getMessage());
            }
            return encryptedData;
        } else {
            return "";
        }
    }

    /**
     * getDbm is reached by reflection. Any failure, including a missing method, returns -1.
     */
    public int getSignalDbm(int subId) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(subId);
        if (telephonyManager == null) return -1;
        try {
            SignalStrength signalStrength = telephonyManager.getSignalStrength();
            Method getDbm = SignalStrength.class.getMethod("getDbm");
            return (int) getDbm.invoke(signalStrength);
        } catch (Exception e) {
            Log.e(TAG, "getSignalStrength error  " + e.getMessage());
            return -1;
        }
    }

    public String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(true, TimeZone.SHORT);
    }

    @androidx.annotation.RequiresPermission(android.Manifest.permission.READ_PHONE_STATE)
    public int getNetworkCategory(int subId) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(subId);
        if (telephonyManager == null) return -1;
        int networkType = telephonyManager.getNetworkType();
        Log.e(TAG, "getNetworkTypeName: networkType" + networkType);
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 1;

            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            default:
                return 0;
        }
    }

    /**
     * A caller display name wins over presentation and gives 2. A restricted or unknown number
     * gives 3, anything else 1.
     */
    public final int getNumberType(Call call) {
        if (call.getDetails() == null) {
            return -1;
        }
        int handlePresentation = call.getDetails().getHandlePresentation();
        if (call.getDetails().getCallerDisplayName() != null) {
            return 2;
        } else if (handlePresentation == TelecomManager.PRESENTATION_RESTRICTED || handlePresentation == TelecomManager.PRESENTATION_UNKNOWN) {
            Log.e(TAG, "getNumberTypeOfCall: handlePresentation: " + handlePresentation);
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * Phone id and IMS registration tech come from reflection, and either stays -1 if that fails.
     * Priority: Wi-Fi with tech 1 gives 3, tech 3 gives 4, property 65536 with tech 0 gives 2,
     * VoIP audio mode gives 1, else 0. Without details the result is -1.
     */
    public final int getDataSwapType(Call call, int subID) {
        SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);
        int phoneId = -1;
        int tech = -1;
        Method getPhoneIdMethod = null;
        try {
            getPhoneIdMethod = SubscriptionManager.class.getMethod("getPhoneId", int.class);
            phoneId = (int) getPhoneIdMethod.invoke(subscriptionManager, subID);
        } catch (Exception e) {
            Log.e(TAG, "getDataSwapTypeForCall phoneid: " + e);
        }
        try {
            Class<?> imsManager = Class.forName("com.android.ims.ImsManager");
            Method getInstanceMtd = imsManager.getMethod("getInstance", new Class[]{Context.class, int.class});

            Object imsManagerObj = getInstanceMtd.invoke((Object) null, new Object[]{context, phoneId});

            Method getRegistrationTechMtd = imsManager.getMethod("getRegistrationTech");
            tech = (int) getRegistrationTechMtd.invoke(imsManagerObj);

        } catch (Exception e) {
            Log.e(TAG, "getDataSwapTypeForCall tech: " + e);
        }
        Log.e(TAG, phoneId + " getDataSwapTypeForCall: " + tech);
        if (call != null && call.getDetails() != null) {
            final boolean isWifiCall = call.getDetails().hasProperty(Call.Details.PROPERTY_WIFI);
            boolean isVoipCall = call.getDetails().hasProperty(Call.Details.PROPERTY_VOIP_AUDIO_MODE);
            boolean isVolteCall = call.getDetails().hasProperty(65536);
            StringBuilder sb = new StringBuilder();
            sb.append("getDataSwapTypeForCall: ");
            sb.append("PROPERTY_WIFI:");
            sb.append(isWifiCall);
            sb.append(" -PROPERTY_VOIP_AUDIO_MODE:");
            sb.append(isVoipCall);
            sb.append(" -PROPERTY_VOLTE:");
            sb.append(isVolteCall);
            return isWifiCall && tech == 1 ? 3 : (tech == 3 ? 4 : (isVolteCall && tech == 0 ? 2 : (isVoipCall ? 1 : 0)));
        } else {
            return -1;
        }
    }

    /**
     * DisconnectCause codes: MISSED (5) gives 1, REJECTED (6) gives 2, LOCAL or REMOTE (2, 3) give
     * 0, and any other code gives -1.
     */
    public final int getDisconnectType(Call call) {
        if (call.getDetails().getDisconnectCause() == null) {
            return -1;
        }
        int disconnectCause = call.getDetails().getDisconnectCause().getCode();
        Log.e(TAG, "getCallType: call disconnectCause:" + disconnectCause);
        if (disconnectCause == 5) {
            return 1;
        } else if (disconnectCause == 6) {
            return 2;
        } else if (disconnectCause == 2 || disconnectCause == 3) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 0 when the keyguard is locked, 1 when unlocked with a display on, 3 when unlocked with all
     * displays off, -1 when the state is unavailable.
     */
    public final int getKeyguardState(Call call) {
        KeyguardManager keyguardManager = this.context.getSystemService(KeyguardManager.class);
        if (call.getDetails() != null && keyguardManager != null) {
            return keyguardManager.isKeyguardLocked() ? 0 : (isAnyDisplayOn() ? 1 : 3);
        } else {
            return -1;
        }
    }


    public final boolean isAnyDisplayOn() {
        DisplayManager displayManager = context.getSystemService(DisplayManager.class);
        Display[] displays = displayManager.getDisplays();
        if (displays != null) {
            for (Display display : displays) {
                if (display.getState() == Display.STATE_ON) {
                    return true;
                }
            }
        }
        return false;
    }


    private void uploadCallLog(Call call) {
        uploadCallRecord(call);
    }
}
