/*
 * Builds a DeviceInfo from values held by the CommonParamsGenerator singleton. Each setter gets
 * the generator's value, or an empty string when the instance or the value is null, so the builder
 * never receives null.
 */
package unnamed

import com.torbedex.identifynum.util.CommonParamsGenerator

object DeviceInfoFactory {
    @JvmStatic
    fun create(): DeviceInfo {
        // getInstance is called again for every field, so each value is read at the moment create
        // runs.
        return DeviceInfo.newBuilder()
            .setDeviceId(CommonParamsGenerator.getInstance()?.deviceId?: "")
            .setSysId(CommonParamsGenerator.getInstance()?.androidId?: "")
            .setGaid(CommonParamsGenerator.getInstance()?.advertisingId?: "")
            .setCountryCode(CommonParamsGenerator.getInstance()?.countryIso?: "")
            .setLanguage(CommonParamsGenerator.getInstance()?.language ?: "")
            .setIccid1(CommonParamsGenerator.getInstance()?.iccId?: "")
            .setIccid2(CommonParamsGenerator.getInstance()?.phoneNumber?: "")
            .setChId(CommonParamsGenerator.getInstance()?.buildId?: "")
            .setOs(CommonParamsGenerator.getInstance()?.osType ?: "")
            .setAppVersion(CommonParamsGenerator.getInstance()?.appVersion ?: "")
            .setNetworkType(CommonParamsGenerator.getInstance()?.networkType ?: "")
            .setModel(CommonParamsGenerator.getInstance()?.model ?: "")
            .setBrand(CommonParamsGenerator.getInstance()?.brand ?: "")
            .setManufacturer(CommonParamsGenerator.getInstance()?.manufacturer ?: "")
            .setImsi1(CommonParamsGenerator.getInstance()?.subscriberId ?: "")
            .setImsi2(CommonParamsGenerator.getInstance()?.simSerialNumber ?: "")
            .build()
    }
}
