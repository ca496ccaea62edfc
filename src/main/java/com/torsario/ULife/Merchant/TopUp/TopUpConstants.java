package com.torsario.ULife.Merchant.TopUp;

import java.io.Serializable;

/**
 * Server settings and the package beans of the top-up screens. The servers, the app id and the
 * signing key come from settings (system properties), which point them at a server on this
 * machine; no key is kept here.
 */
public class TopUpConstants {
    public static final String BASE_URL = System.getProperty("topup.server.url", "http://localhost");
    public static final String PAY_AND_TOP_UP_BASE_URL = System.getProperty("topup.pay.server.url", BASE_URL);
    public static final String APP_ID = System.getProperty("topup.app.id", "");
    public static final String SECRET_KEY = System.getProperty("topup.secret.key", "");

    /** The package types the top-up home loads, in order. */
    public static final String[] TOP_UP_TYPE = {"m_topup", "data_topup", "more_topup"};

    /** Columns of merchant_preset_topup_table (ULifeDbHelper). */
    public static final String[] MERCHANT_TOP_UP_DB_PROJECTS = {"_id", "countryCode", "operatorCode",
            "bizType", "name", "goodsDesc", "price", "packageId", "currency"};

    /** One package as the server and the preset table give it (passed between screens in intents). */
    public static class TopUpInfo implements Serializable {
        public String countryCode;
        public String bizType;
        public String operatorCode;
        public String name;
        public String goodsDesc;
        public String price;
        public String packageId;
        public String currency;
    }

    public static class MoneyInfo extends TopUpInfo {
    }

    public static class DataInfo extends TopUpInfo {
    }

    public static class TvInfo extends TopUpInfo {
    }

    public static class ElecInfo extends TopUpInfo {
        public String operatorBizCode;
    }

    /** A section header; its name is the bizType. */
    public static class TitleInfo extends TopUpInfo {
    }
}
