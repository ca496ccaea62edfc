/*
 * Reads the OS version from system properties and sends tracking events that carry it.
 * getSystemProperty calls android.os.SystemProperties.get by reflection through the context's
 * class loader. It returns an empty string on any failure. getOsVersion tries two properties in
 * turn, and reportEvent adds the result as os_v alongside the caller's pairs.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

import com.trans.phone.extuitls.util.AppUtils
import com.transsion.athena.data.TrackData

object OsVersionReporter {

    private val  TAG: String = OsVersionReporter::class.java.simpleName

    fun getOsVersion(ctx: Context): String {
        var version = getSystemProperty(ctx, "ro.tranos.version")
        // The second property is read only when the first is empty; if both are empty the result
        // is an empty string.
        if (TextUtils.isEmpty(version)) {
            version = getSystemProperty(ctx, "ro.os_product.version")
        }
        if (TextUtils.isEmpty(version)) {
            return ""
        }
        return version
    }

    fun getSystemProperty(context: Context, property: String?): String {
        try {
            val classLoader = context.classLoader
            val SystemProperties = classLoader.loadClass("android.os.SystemProperties")
            //Parameters Types
            val paramTypes = arrayOfNulls<Class<*>>(1)
            paramTypes[0] = String::class.java
            val get = SystemProperties.getMethod("get", *paramTypes)

            //Parameters
            val params = arrayOfNulls<Any>(1)
            params[0] = property
            return get.invoke(SystemProperties, *params) as String
        } catch (iAE: IllegalArgumentException) {
            StringBuilder().append("getString IllegalArgumentException: ").append(iAE)
        } catch (e: Exception) {
            StringBuilder().append("getString Exception: ").append(e)
        }
        return ""
    }

    fun reportEvent(tid:Long?, enventId: String?, logKV: HashMap<String, String>?){
        val data = TrackData()
        val context: Context = AppUtils.getApp()
        data.add("os_v", getOsVersion(context))
        if(logKV != null){
            for (key in logKV.keys) {
                // Pairs with an empty key or value are skipped, and the caller's pairs are added
                // after os_v.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(logKV[key])) {
                    data.add(key, logKV[key])
                }
            }
        }
        AthenaEventManager.getInstance(tid!!).track(enventId, data, tid)
    }
}
