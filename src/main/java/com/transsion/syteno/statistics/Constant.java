package com.transsion.syteno.statistics;

/**
 * Bundle keys and event identifiers for Athena reporting. Statistics maps each
 * postSyteNoEvent argument onto one ATHENA_KEY_* name below, so renaming a value changes the
 * reported parameter name.
 */
public class Constant {
    public static final String TAG = "constant";

    public static final String ATHENA_KEY_ID = "id";
    public static final String ATHENA_KEY_LANGAUGE = "langauge";
    public static final String ATHENA_KEY_SDK_VERSION = "sdk_version";
    public static final String ATHENA_KEY_APP_VERSION = "app_version";
    public static final String ATHENA_KEY_UPLINK_LANGUAGE_SET = "uplink_language_set";
    public static final String ATHENA_KEY_DOWNLINK_LANGUAGE_SET = "downlink_language_set";
    public static final String ATHENA_KEY_MST_SERVICE_START_TIME = "mst_service_start_time";
    public static final String ATHENA_KEY_COUNTRY_NAME = "country_name";
    public static final String ATHENA_KEY_MODEL_DOWNLOAD_DURATION = "model_download_duration";
    public static final String ATHENA_KEY_MST_SERVICE_DURATION = "mst_service_duration";
    public static final String ATHENA_KEY_MUTE_MY_VOICE = "mute_my_voice";
    public static final String ATHENA_KEY_TCALL_MODE = "call_mode";
    public static final String ATHENA_KEY_MST_RESERVED_1 = "mst_reserved_1";
    public static final String ATHENA_KEY_MST_RESERVED_2 = "mst_reserved_2";
    public static final String ATHENA_KEY_MST_RESERVED_3 = "mst_reserved_3";
    public static final String ATHENA_KEY_MST_RESERVED_4 = "mst_reserved_4";

    /**
     * Passed to AthenaEventManager.init together with the app name "SyteNo".
     */
    public static final int ATHENA_TID_LIVE_CAPTION = 1014;

    /**
     * Statistics always sends this event ID together with the TID below.
     */
    public static final String ATHENA_EVENT_ID_MST_CALL = "mst_call_statistics";
    public static final long ATHENA_EVENT_TID_MST_CALL = 101460000447L;
}
