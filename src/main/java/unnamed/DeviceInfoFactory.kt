package unnamed

import com.torbedex.identifynum.util.CommonParamsGenerator

object DeviceInfoFactory {
    @JvmStatic
    fun create(): DeviceInfo {
        // Every field falls back to an empty string when getInstance() or its getter returns null,
        // so the builder never receives null. getInstance() is looked up again for each field.
        return DeviceInfo.newBuilder()
            .setDeviceId(CommonParamsGenerator.getInstance3()?.deviceId?: "")
            .setSysId(CommonParamsGenerator.getInstance3()?.androidId?: "")
            .setGaid(CommonParamsGenerator.getInstance3()?.advertisingId?: "")
            .setCountryCode(CommonParamsGenerator.getInstance3()?.countryIso?: "")
            .setLanguage(CommonParamsGenerator.getInstance3()?.language ?: "")
            .setIccid1(CommonParamsGenerator.getInstance3()?.iccId?: "")
            .setIccid2(CommonParamsGenerator.getInstance3()?.phoneNumber?: "")
            .setChId(CommonParamsGenerator.getInstance3()?.buildId?: "")
            .setOs(CommonParamsGenerator.getInstance3()?.osType ?: "")
            .setAppVersion(CommonParamsGenerator.getInstance3()?.appVersion ?: "")
            .setNetworkType(CommonParamsGenerator.getInstance3()?.networkType ?: "")
            .setModel(CommonParamsGenerator.getInstance3()?.model ?: "")
            .setBrand(CommonParamsGenerator.getInstance3()?.brand ?: "")
            .setManufacturer(CommonParamsGenerator.getInstance3()?.manufacturer ?: "")
            .setImsi1(CommonParamsGenerator.getInstance3()?.subscriberId ?: "")
            .setImsi2(CommonParamsGenerator.getInstance3()?.simSerialNumber ?: "")
            .build()
    }
}
