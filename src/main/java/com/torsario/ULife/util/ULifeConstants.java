/*
 * Holds the shared names for the SQLite database, its tables and columns, the projection arrays,
 * and the plain holder classes that carry USSD, merchant, banner, cloud and data bundle rows
 * between the database, the loaders and the views. Every holder except MoreMerchantBusInfo and
 * SimCardMccMncInfo extends ULifeInfo, so one List<ULifeInfo> can mix them and callers tell them
 * apart by runtime type. The column interfaces give the string keys, and the projection arrays fix
 * which columns a query returns. Holder fields are public and mutable, and callers such as
 * RecentUSSDManager write into them directly.
 */
package com.torsario.ULife.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.torsario.ulife.R;

import java.io.Serializable;

public class ULifeConstants {

    //log tag
    public static  String LOG_TAG = "ulife_log";
    public static String THREAD_NAME = "load_ulife_info";
    /**
     * Database constants
     */
    public static final String DATABASE_NAME = "ulife.db";
    public static final int DATABASE_VERSION = 10;
    //preset db table name
    public static final String ULIFE_TABLE_NAME = "ulife_table";
    //preset merchant db table name
    public static final String ULIFE_MERCHANT_DATA_TABLE_NAME = "ulife_merchant_table";
    //custom db table name
    public static final String ULIFE_TABLE_CUSTOM = "custom_table";
    //history db table name
    public static final String ULIFE_TABLE_HISTORY = "history_table";
    //cloud db table name
    public static final String ULIFE_CLOUD_TABLE = "cloud_table";

    public static  String ULIFE_USSD_JSON_NAME = "V3_0_Ulife_main_ussd.json";


    /**
     * ID, OPERATOR, USSD_CODE, USSD_NAME, USSD_LEVEL and USSD_MCC_MNC here hold the same strings
     * as in the custom column set. This is why RecentUSSDManager can order custom-table rows by
     * ULIFE_DB_COLUMNS.ID.
     */
    public interface ULIFE_DB_COLUMNS {
        String ID = "_id";
        //国家
        String COUNTRY = "country";
        //运营商名称
        String OPERATOR = "operation";
        //USSD Code
        String USSD_CODE = "ussd_code";
        //USSD Name
        String USSD_NAME = "ussd_name";
        //USSD level
        String USSD_LEVEL = "ussd_level";
        //mcc and mnc
        String USSD_MCC_MNC = "mcc_mnc";
        //data bundle total
        String DATA_BUNDLE_TOTAL = "data_bundle_total";
        //data bundle money
        String DATA_BUNDLE_MONEY = "data_bundle_money";
        //data bundle limit
        String DATA_BUNDLE_LIMIT = "data_bundle_limit";

        //ussd icon resource
        String USSD_ICON_LINK = "ussd_icon_link";

        //ussd排序标记
        String USSD_SORT_KEY = "sort_key";

    }

    /**
     * A subset of ULIFE_DB_COLUMNS with identical values, lacking the data bundle, icon link and
     * sort key columns.
     */
    public interface ULIFE_CUSTOM_TABLE_CULUMNS {
        String ID = "_id";
        //国家
        String COUNTRY = "country";
        //运营商名称
        String OPERATOR = "operation";
        //USSD Code
        String USSD_CODE = "ussd_code";
        //USSD Name
        String USSD_NAME = "ussd_name";
        //USSD level
        String USSD_LEVEL = "ussd_level";

        //mcc and mnc
        String USSD_MCC_MNC = "mcc_mnc";
    }

    /**
     * The history columns use number and name_or_number in place of the ussd_code and ussd_name
     * pair used by the other sets, and add when_use and frequency.
     */
    public interface ULIFE_HISTORY_DB {
        String ID = "_id";
        String OPERATOR = "operation";
        String USSD_NUMBER = "number";
        String USSD_NAME_OR_NUMBER = "name_or_number";
        String USSD_LEVEL = "ussd_level";
        String WHEN_USE = "when_use";
        String FREQUENCY = "frequency";

        //mcc and mnc
        String USSD_MCC_MNC = "mcc_mnc";
    }


    /**
     * Covers every ULIFE_DB_COLUMNS entry except USSD_SORT_KEY, so a cursor built from this array
     * has no sort_key column, and getColumnIndex for it returns -1.
     */
    public static String[] ULIFE_DB_PROJECT_ARRAY = new String[]{
            ULIFE_DB_COLUMNS.ID,
            ULIFE_DB_COLUMNS.COUNTRY,
            ULIFE_DB_COLUMNS.OPERATOR,
            ULIFE_DB_COLUMNS.USSD_CODE,
            ULIFE_DB_COLUMNS.USSD_NAME,
            ULIFE_DB_COLUMNS.USSD_MCC_MNC,
            ULIFE_DB_COLUMNS.USSD_LEVEL,
            ULIFE_DB_COLUMNS.DATA_BUNDLE_TOTAL,
            ULIFE_DB_COLUMNS.DATA_BUNDLE_MONEY,
            ULIFE_DB_COLUMNS.DATA_BUNDLE_LIMIT,
            ULIFE_DB_COLUMNS.USSD_ICON_LINK
    };

    /**
     * Leaves out OPERATOR and USSD_NUMBER, so cursors from this projection carry neither column.
     */
    public static String[] ULIFE_HISTORY_DB_PROJECTS = new String[]{
            ULIFE_HISTORY_DB.ID,
            ULIFE_HISTORY_DB.USSD_NAME_OR_NUMBER,
            ULIFE_HISTORY_DB.USSD_MCC_MNC,
            ULIFE_HISTORY_DB.USSD_LEVEL,
            ULIFE_HISTORY_DB.FREQUENCY,
            ULIFE_HISTORY_DB.WHEN_USE
    };

    /**
     * Lists all seven custom-table columns. RecentUSSDManager reads ussd_name and ussd_code from
     * it by column name, so its reads don't depend on this order.
     */
    public static String[] ULIFE_CUSTOM_TABLE_PROJECTS = new String[] {
            ULIFE_CUSTOM_TABLE_CULUMNS.ID,
            ULIFE_CUSTOM_TABLE_CULUMNS.COUNTRY,
            ULIFE_CUSTOM_TABLE_CULUMNS.OPERATOR,
            ULIFE_CUSTOM_TABLE_CULUMNS.USSD_CODE,
            ULIFE_CUSTOM_TABLE_CULUMNS.USSD_NAME,
            ULIFE_CUSTOM_TABLE_CULUMNS.USSD_MCC_MNC,
            ULIFE_CUSTOM_TABLE_CULUMNS.USSD_LEVEL
    };

    /**
     * 预置商户的json文件名
     */
    public static String ULIFE_MERCHANT_JSON_NAME = "ulife_merchant_persent.json";
    /**
     * 预置USSD数据版本
     */
    public static final String ULIFE_PRESET_DATA_VERSION = "v13.0";

    /**
     * 预置商户信息数据定义表Sqlite Database
     */
    public interface ULIFE_MERCHANT_DB_COLUMNS {
        /**
         * Merchant column names are camelCase, unlike the snake_case names of the other tables.
         */
        String ID = "_id";
        //country code
        String COUNTRY_CODE = "countryCode";
        String TAG = "tag";
        String BIZ_TYPE = "bizType";
        String OPERATOR = "operator";
        //产品id
        String PRODUCT = "product";
        //原价
        String ORIGIN_PRICE = "originalPrice";
        String ACTUAL_PRICE = "actualPrice";
        String PACKAGE_ID = "packageId";
        //优惠描述
        String GOOD_DESC = "goodsDesc";
        String DISCOUNT_RATE = "discountRate";
    }

    /**
     * Lists all eleven merchant columns.
     */
    public static String[] ULIFE_MERCHANT_TABLE_PROJECTS = new String[]{
            ULIFE_MERCHANT_DB_COLUMNS.ID,
            ULIFE_MERCHANT_DB_COLUMNS.TAG,
            ULIFE_MERCHANT_DB_COLUMNS.COUNTRY_CODE,
            ULIFE_MERCHANT_DB_COLUMNS.BIZ_TYPE,
            ULIFE_MERCHANT_DB_COLUMNS.OPERATOR,
            ULIFE_MERCHANT_DB_COLUMNS.PRODUCT,
            ULIFE_MERCHANT_DB_COLUMNS.ORIGIN_PRICE,
            ULIFE_MERCHANT_DB_COLUMNS.ACTUAL_PRICE,
            ULIFE_MERCHANT_DB_COLUMNS.PACKAGE_ID,
            ULIFE_MERCHANT_DB_COLUMNS.GOOD_DESC,
            ULIFE_MERCHANT_DB_COLUMNS.DISCOUNT_RATE
    };


    /**
     * cloud db 数据定义
     */
    public interface ULIFE_CLOUD_DB_COLUMNS {
        /**
         * ULIFE_CLOUD_TABLE_PROJECT below lists all seventeen of these columns, in a different
         * order from this declaration.
         */
        String ID = "_id";
        String USSD_MCC_MNC = "mcc_mnc";
        //用于标识在哪个表后边
        String AFTER_WHAT = "after_what";
        //USSD level
        String USSD_LEVEL = "ussd_level";
        //运营商名称
        String OPERATOR = "operation";
        //USSD Name
        String USSD_NAME = "ussd_name";
        //USSD Code
        String USSD_CODE = "ussd_code";
        // cloud 数据是否是预置的
        String USSD_IS_PRESET = "is_preset";
        // ussd的icon地址
        String USSD_CLOUD_ICON_LINK = "ussd_icon_link";
        //推荐卡片的背景图的link
        String AD_BG_LINK = "ad_bg_link";
        //推荐卡片内部跳转的link
        String AD_TODO_LINK = "ad_todo_link";
        //推荐卡片常驻后icon的图标link
        String PINNED_ICON_LINK = "pinned_icon_link";
        //推荐卡片常驻后跳转的link
        String PINNED_TODO_LINK = "pinned_todo_link";
        //推荐卡片常驻后的名字
        String PINNED_NAME = "pinned_name";
        //更新的方式
        String CLOUD_UPDATE_TYPE = "update_type";
        String CLOUD_UPDATE_TOKEN = "update_token";
        String CLOUD_BEHAVIOR = "behavior";
    }

    /**
     * cloud db table project columns
     */
    public static String[] ULIFE_CLOUD_TABLE_PROJECT = new String[]{
            ULIFE_CLOUD_DB_COLUMNS.ID,
            ULIFE_CLOUD_DB_COLUMNS.OPERATOR,
            ULIFE_CLOUD_DB_COLUMNS.AFTER_WHAT,
            ULIFE_CLOUD_DB_COLUMNS.USSD_NAME,
            ULIFE_CLOUD_DB_COLUMNS.USSD_CODE,
            ULIFE_CLOUD_DB_COLUMNS.USSD_LEVEL,
            ULIFE_CLOUD_DB_COLUMNS.USSD_MCC_MNC,
            ULIFE_CLOUD_DB_COLUMNS.USSD_IS_PRESET,
            ULIFE_CLOUD_DB_COLUMNS.USSD_CLOUD_ICON_LINK,
            ULIFE_CLOUD_DB_COLUMNS.AD_BG_LINK,
            ULIFE_CLOUD_DB_COLUMNS.AD_TODO_LINK,
            ULIFE_CLOUD_DB_COLUMNS.PINNED_ICON_LINK,
            ULIFE_CLOUD_DB_COLUMNS.PINNED_TODO_LINK,
            ULIFE_CLOUD_DB_COLUMNS.PINNED_NAME,
            ULIFE_CLOUD_DB_COLUMNS.CLOUD_UPDATE_TYPE,
            ULIFE_CLOUD_DB_COLUMNS.CLOUD_UPDATE_TOKEN,
            ULIFE_CLOUD_DB_COLUMNS.CLOUD_BEHAVIOR
    };



    //data info holder
    public  static class DataInfo extends MerchantInfo{

    }
    //money info holder
    public  static class MoneyInfo extends MerchantInfo{

    }
    //more package info holder
    public  static class MorePackageInfo extends MerchantInfo{

    }

    //custom package info holder

    public  static class  CustomPriceInfo extends MerchantInfo{

    }

    //more money show type,bizType
    public static class MoreMerchantBusInfo{
        /**
         * This holder does not extend ULifeInfo, so it can't go into the List<ULifeInfo>
         * collections the other holders share. bizType is its only field.
         */
        public  String bizType;
    }


    public static class MerchantTitleInfo extends MerchantInfo{
        public String titleName;
        /**
         * Defaults to false when the title is created.
         */
        public boolean showDay = false;
    }


    //merchant日志tips
    public static class TipsInfo extends MerchantInfo{
        public String tips;
    }

    /**
     * Base for DataInfo, MoneyInfo, MorePackageInfo and CustomPriceInfo, which add nothing and
     * differ only by runtime type, and for MerchantTitleInfo and TipsInfo, which add one or two
     * fields. id is a separate field from the inherited _id.
     */
    public static class MerchantInfo extends ULifeInfo{
        public int id;
        public int tag;
        public String goodsId;
        public String currency;
        public String name;
        public String bizType;
        public String product;
        public String originalPrice;
        public String actualPrice;
        public String countryCode;
        public String packageId;
        public String goodsDesc;
        public String discountRate;

        /**
         * Prints only bizType, product and the two prices, so ids, currency and the description
         * don't show in logs.
         */
        @Override
        public String toString() {
            return "MerchantInfo{" +
                    "bizType='" + bizType + '\'' +
                    ", product='" + product + '\'' +
                    ", originalPrice='" + originalPrice + '\'' +
                    ", actualPrice='" + actualPrice + '\'' +
                    '}';
        }
    }

    /**
     * Adds no fields. Its toString prints only the name and the icon link.
     */
    public static class CloudULifeInfo extends ULifeInfo {
        @Override
        public String toString() {
            return "CloudULifeInfo{" +
                    "ussdName='" + ussdName + '\'' +
                    ", iconLink='" + iconLink + '\'' +
                    '}';
        }
    }

    /**
     * Adds no fields. Its toString is the base output plus mccMnc.
     */
    public static class HistoryInfo extends ULifeInfo {
        @Override
        public String toString() {
            return "HistoryInfo{" +
                    "operationName='" + operationName + '\'' +
                    ", ussdCode='" + ussdCode + '\'' +
                    ", ussdName='" + ussdName + '\'' +
                    ", simIndex=" + simIndex +
                    ", ussdLevel='" + ussdLevel + '\'' +
                    ", mccMnc='" + mccMnc + '\'' +
                    '}';
        }
    }

    /**
     * Serializable base for the holders. Fields left unset stay null, and simIndex stays 0.
     */
    public static class ULifeInfo implements Serializable {
        public int _id;
        public String country;
        //运营商名称
        public String operationName;
        //icon地址
        public String iconLink;
        //USSD Code
        public String ussdCode;
        //USSD Name
        public String ussdName;
        //USSD SIM 卡的index
        public int simIndex;
        //USSD level
        public String ussdLevel;
        //mcc and mnc
        public String mccMnc;

        /**
         * Leaves out _id, country, iconLink and mccMnc.
         */
        @Override
        public String toString() {
            return "ULifeInfo{" +
                    "operationName='" + operationName + '\'' +
                    ", ussdCode='" + ussdCode + '\'' +
                    ", ussdName='" + ussdName + '\'' +
                    ", simIndex=" + simIndex +
                    ", ussdLevel='" + ussdLevel + '\'' +
                    '}';
        }
    }

    /**
     * List U-Life item 的 Title 的信息
     */
    public static class ULifeListTitleInfo extends ULifeInfo {
        public String titleName;
        public boolean hideMore;

        /**
         * 判断从取过来的字符串是不是常驻三个中的任意一个，若是再经过资源文件解析一下，若不是就直接取出来返回
         */
        public String getTitleName(Context context) {
            String value = titleName;
            if ("PREMIUM SERVICE".equalsIgnoreCase(titleName)) {
                value = context.getString(R.string.premium_service);
            } else if ("BANK SERVICE".equalsIgnoreCase(titleName)) {
                value = context.getString(R.string.bank_service);
            } else if ("POPULAR SERVICE".equalsIgnoreCase(titleName)) {
                value = context.getString(R.string.popular_service);
            }
            return value;
        }

        @Override
        public String toString() {
            return "ULifeListTitleInfo{" +
                    "titleName='" + titleName + '\'' +
                    ", hideMore=" + hideMore +
                    '}';
        }
    }

    //list ad item holder
    public static class ULifeListADHolder extends ULifeInfo {

        @Override
        public String toString() {
            return "ULifeListADHolder{" +
                    "ussdLevel='" + ussdLevel + '\'' +
                    '}';
        }
    }

    public static class AddUSSDHolder extends ULifeInfo{
        /**
         * A fixed marker string that each instance carries.
         */
        public String type = "add ussd";

        @Override
        public String toString() {
            return "AddUSSDHolder{" +
                    "type='" + type + '\'' +
                    '}';
        }
    }

    public static class CustomUSSDInfo extends ULifeInfo {
        /**
         * A fixed marker string that each instance carries, and the only field this holder adds.
         */
        public String type = "custom ussd";

        @Override
        public String toString() {
            return "customUSSDInfo{" +
                    "operationName='" + operationName + '\'' +
                    ", ussdCode='" + ussdCode + '\'' +
                    ", ussdName='" + ussdName + '\'' +
                    ", simIndex=" + simIndex +
                    ", ussdLevel='" + ussdLevel + '\'' +
                    ", mccMnc='" + mccMnc + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Empty common base for the three banner holders below.
     */
    public static class ULifeBannerInfo extends ULifeInfo{

    }

    public static class ULifeBannerMainPageInfo extends ULifeBannerInfo{
        public String phoneNumber;
        public long dataUsage;
        public long callDuration;
        /**
         * bannerType is declared separately in each banner subclass rather than on
         * ULifeBannerInfo, so it can only be read through the concrete type, and each type starts
         * with its own fixed value.
         */
        public String bannerType = "main_page";

        @Override
        public String toString() {
            return "ULifeBannerMainPageInfo{" +
                    "operationName='" + operationName + '\'' +
                    ", ussdCode='" + ussdCode + '\'' +
                    ", ussdName='" + ussdName + '\'' +
                    ", phoneNumber='" + phoneNumber + '\'' +
                    ", dataUsage=" + dataUsage +
                    ", callDuration=" + callDuration +
                    ", simIndex=" + simIndex +
                    '}';
        }
    }

    public static class ULifeBannerCustomInfo extends ULifeBannerInfo{
        public String bannerType = "custom";
        public String todoLink;
        /**
         * Holds a decoded Drawable directly, unlike the link-only fields of ULifeInfo.
         */
        public Drawable bkg;

        @Override
        public String toString() {
            return "ULifeBannerCustomInfo{" +
                    "operationName='" + operationName + '\'' +
                    ", ussdCode='" + ussdCode + '\'' +
                    ", ussdName='" + ussdName + '\'' +
                    ", simIndex=" + simIndex +
                    ", bannerType='" + bannerType + '\'' +
                    ", todoLink='" + todoLink + '\'' +
                    ", bkg=" + bkg +
                    '}';
        }
    }

    public static class ULifeADInfo extends ULifeBannerInfo {
        public String bannerType = "ad";
        public String todoLink;
        //ad token
        public String adToken;
        //the background link of ad
        public String bkgLink;
        //the background drawable of ad
        public Drawable bkg;
        @Override
        public String toString() {
            return "ULifeADInfo{" +
                    "ussdLevel='" + ussdLevel + '\'' +
                    ", todoLink='" + todoLink + '\'' +
                    '}';
        }
    }

    public static class SimCardMccMncInfo{
        //sim card index
        public int cardIndex;
        //sim card mccmnc
        public String mccMnc;

        /**
         * Pairs a SIM slot index with that card's mcc/mnc string, stored as given.
         */
        public SimCardMccMncInfo(int cardIndex,String mccmnc){
            this.cardIndex = cardIndex;
            this.mccMnc = mccmnc;
        }
    }

    public static class ULifePinnedDisplayInfo extends ULifeInfo{
        public String pinnedToken;
        /**
         * This iconLink hides the inherited ULifeInfo.iconLink. Code reading it through a
         * ULifeInfo reference sees the base field instead.
         */
        public String iconLink;
        public Drawable itemDrawable;
        @Override
        public String toString() {
            return "ULifePinnedDisplayInfo{" +
                    "ussdName='" + ussdName + '\'' +
                    ", iconLink='" + iconLink + '\'' +
                    ", pinnedToken='" + pinnedToken + '\'' +
                    '}';
        }
    }

    public static class DataBundleInfo extends ULifeInfo{

        public String total;
        public String money;

        @Override
        public String toString() {
            return "DataBundleInfo{" +
                    ", total='" + total + '\'' +
                    ", money='" + money + '\'' +
                    '}';
        }
    }

    public static class DataBundleTitleInfo extends DataBundleInfo {

        /**
         * Adds limit and hideMore on top of the total and money that DataBundleInfo already holds.
         */
        public String limit;
        public boolean hideMore;

        @Override
        public String toString() {
            return "DataBundleTitleInfo{" +
                    "total='" + total + '\'' +
                    ", money='" + money + '\'' +
                    ", limit='" + limit + '\'' +
                    '}';
        }
    }
}
