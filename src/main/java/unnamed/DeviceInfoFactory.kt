package unnamed

import com.torbedex.identifynum.util.CommonParamsGenerator

object DeviceInfoFactory {
    @JvmStatic
    fun create(): DeviceInfo {
        // Every field falls back to an empty string when getInstance() or its getter returns null,
        // so the builder never receives null. getInstance() is looked up again for each field.
        return DeviceInfo.newBuilder()
            .setDeviceId(CommonParamsGenerator.getInstance()?.getDeviceId()?: "")
            .setSysId(CommonParamsGenerator.getInstance()?.getAndroidId()?: "")
            .setGaid(CommonParamsGenerator.getInstance()?.getAdvertisingId()?: "")
            .setCountryCode(CommonParamsGenerator.getInstance()?.getCountryIso()?: "")
            .setLanguage(CommonParamsGenerator.getInstance()?.getLanguage() ?: "")
            .setIccid1(CommonParamsGenerator.getInstance()?.getIccId()?: "")
            .setIccid2(CommonParamsGenerator.getInstance()?.getPhoneNumber()?: "")
            .setChId(CommonParamsGenerator.getInstance()?.getBuildId()?: "")
            .setOs(CommonParamsGenerator.getInstance()?.getOsType() ?: "")
            .setAppVersion(CommonParamsGenerator.getInstance()?.getAppVersion() ?: "")
            .setNetworkType(CommonParamsGenerator.getInstance()?.getNetworkType() ?: "")
            .setModel(CommonParamsGenerator.getInstance()?.getModel() ?: "")
            .setBrand(CommonParamsGenerator.getInstance()?.getBrand() ?: "")
            .setManufacturer(CommonParamsGenerator.getInstance()?.getManufacturer() ?: "")
            .setImsi1(CommonParamsGenerator.getInstance()?.getSubscriberId() ?: "")
            .setImsi2(CommonParamsGenerator.getInstance()?.imsi2 ?: "")
            .build()
    }
}
