/*
 * Collects device, locale, SIM and app parameters into one shared holder reached through
 * getInstance. initCommonParams must run before the fields are read. It stores the context and
 * fills the locale, OS, app and build values synchronously, then leaves deviceId, androidId,
 * advertisingId, networkType, subscriberId and iccId to a GlobalScope coroutine that fills them
 * later. Until that coroutine finishes, those six fields may still be null, and userAgent stays
 * null until initCommonParams has run. The companion's helpers return null or an empty string
 * instead of throwing when reflection or the package lookup fails.
 */
package com.torbedex.identifynum.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.os.SystemProperties
import android.os.UserManager
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AdvertisingIdProvider
import unnamed.AppContextHolder
import unnamed.AthenaEventManager
import unnamed.CountryCodeDetector

class CommonParamsGenerator {
    /**
     * IMEI
     */
    var deviceId: String? = null
    /**
     * androidId, advertisingId and networkType, like deviceId, can be set from outside, while the
     * fields with private setters are written only inside this class.
     */
    var androidId: String? = null
    var advertisingId: String? = null
    var countryIso: String? = null
        private set
    var language: String? = null
        private set
    var iccId: String? = null
        private set
    var phoneNumber: String? = null
        private set
    var buildId: String? = null
        private set
    var osType: String? = null
        private set
    var appVersion: String? = null
        private set

    var networkType: String? = null
    var model: String? = null
        private set
    var brand: String? = null
        private set
    var manufacturer: String? = null
        private set
    var subscriberId: String? = null
        private set
    var simSerialNumber: String? = null
        private set
    var sdkVersion: String? = null
        private set

    var context: Context? = null
        private set

    /** The engine's SDK version, sent as the gRPC user agent. */
    val userAgent: String?
        get() = sdkVersion

    companion object {

        private var instance: CommonParamsGenerator? = null
        /**
         * The unlocked null check skips locking once the instance exists, and the second check
         * inside the lock stops two racing first callers from creating two instances.
         */
        fun getInstance(): CommonParamsGenerator? {
            if (instance == null) {
                synchronized(CommonParamsGenerator::class.java) {
                    if (instance == null) {
                        instance = CommonParamsGenerator()
                    }
                }
            }
            return instance
        }

        fun getIdentifier(context: Context?): String? {
            return AthenaEventManager.getIdentifier(context)
        }

        /**
         * Returns an empty string when the package lookup fails or the package has no version
         * name.
         */
        fun getAppVersionName(context: Context): String {
            var versionName = ""
            try {
                versionName = context.applicationContext.packageManager.getPackageInfo(
                    context.packageName, 0
                ).versionName.orEmpty()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

        fun getTranosType(): String? {
            var tranOsType = ""
            try {
                // SystemProperties.get(String) is called through reflection, and any failure,
                // including a null result that fails the String cast, leaves the empty default.
                val getMethod = SystemProperties::class.java.getMethod(
                    "get", *arrayOf<Class<*>?>(String::class.java)
                )
                tranOsType = getMethod.invoke(null, *arrayOf<Any?>("ro.tranos.type")) as String
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return tranOsType
        }

        fun getSubscriberIdBySubId(subId: Int, context: Context): String? {
            val telephonyManager = context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            var subscriberId: String? = null
            try {
                // Finds getSubscriberId(int) through reflection and calls it for the given
                // subscription, and any exception leaves the result null.
                val method = TelephonyManager::class.java.getMethod(
                    "getSubscriberId",
                    *arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                subscriberId = method.invoke(telephonyManager, subId) as String
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            return subscriberId
        }


    }


    private fun loadSubscriptionInfo(context: Context) {
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // A null subscription list ends the method and leaves both fields unchanged.
            val subscriptionInfos = subscriptionManager.activeSubscriptionInfoList ?: return
            // Each pass overwrites subscriberId and iccId, so with two active SIMs only the values
            // of the later one in the list remain.
            for (info in subscriptionInfos) {

                subscriberId = getSubscriberIdBySubId(info.subscriptionId, context)
                iccId = info.iccId

            }
        }
    }

    fun initCommonParams(context: Context) {
        this.context = context
        // This coroutine runs at the same time as the synchronous assignments below, so the method
        // returns before these fields are filled.
        GlobalScope.launch {
            var telephonyManager = context.getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            try {
                // Without the permission, a SecurityException leaves deviceId null.
                deviceId = telephonyManager.getDeviceId()
            } catch (e: SecurityException) {
                e.printStackTrace()
            }

            try {
                val userManager = context.getSystemService(
                    UserManager::class.java
                )
                val isOwner = userManager!!.isSystemUser
                // Only the system user reads the real value, and every other user gets the fixed
                // sixteen-zero string.
                androidId = if (isOwner) {
                    Settings.System.getString(
                        context.contentResolver, Settings.Secure.ANDROID_ID
                    )
                } else {
                    "0000000000000000"
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

            try {
                advertisingId = AdvertisingIdProvider.getInfo(context).id
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } finally {
                // This runs after success and after failure alike, so advertisingId always ends as
                // a non-null string, which is empty when no id was obtained.
                if (advertisingId == null || advertisingId!!.isEmpty()) {
                    advertisingId = ""
                }
            }
            if (ContextCompat.checkSelfPermission(
                    context, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The numeric network type is stored as its decimal text, so 13 becomes "13".
                // Without the permission the field keeps its earlier value.
                networkType = telephonyManager.networkType.toString() + ""
            }
            loadSubscriptionInfo(context)
        }


        // The !! throws if no country code is detected. Locale.ROOT makes the upper-casing
        // independent of the device locale, turning "in" into "IN".
        countryIso =
            CountryCodeDetector.getInstance(AppContextHolder.get()).detectCountryCode()!!
                .uppercase(Locale.ROOT)
        language = Locale.getDefault().language
        osType = getTranosType()

        appVersion = getAppVersionName(context)
        model = Build.MODEL
        brand = Build.BRAND
        manufacturer = Build.MANUFACTURER
        // buildId and sdkVersion are fixed strings, and sdkVersion is also the value userAgent
        // returns.
        buildId = "Aegis202207221503"
        sdkVersion = "Aegis 1.3.60"
    }
}
