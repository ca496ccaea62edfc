/*
 * Keeps constant data for showing mobile operators: the package and display name of a recharge
 * app, 21 operator logo drawables and 21 operator name strings. The two public arrays are written
 * in the same order, so position i of one goes with position i of the other. The private name
 * fields are read only to fill ALL_OPERATION_NAME.
 */
package com.torsario.ULife.OS;

import com.torsario.ulife.R;

public class ULifeCopyFromAppConstants {

    public static final String RECHARGE_KING_PACKAGE_NAME = "com.transsion.scanningrecharger";

    public static final String RECHARGE_KING_APP_NAME = "Recharge King";

    /**
     * operation Icon
     */
    public static int[] ALL_OPERATION_ICON = new int[] {
            R.drawable.mtn
            , R.drawable.glo
            , R.drawable.airtel_logo
            , R.drawable.nine_mobilelogo
            , R.drawable.vodafone_logo
            , R.drawable.safaricom
            , R.drawable.telkom
            , R.drawable.cellcom
            , R.drawable.tigo
            , R.drawable.halotel
            , R.drawable.zantel
            , R.drawable.telkomsel
            , R.drawable.indosat
            , R.drawable.vodafone_logo
            , R.drawable.smartfren
            , R.drawable.tri
            , R.drawable.jazz
            , R.drawable.telenor
            , R.drawable.ufone
            , R.drawable.warid
            , R.drawable.zong
    };

    /**
     * USSD operation name
     */
    private static String USSD_OPERA_NAME_MTN = "MTN";
    /**
     * Together these fields fill positions 0 to 4 of ALL_OPERATION_NAME, matching the first five
     * icons.
     */
    private static String USSD_OPERA_NAME_GLO = "GLO";
    private static String USSD_OPERA_NAME_AIRTEL = "Airtel";
    private static String USSD_OPERA_NAME_9MOBILE = "9mobile";
    private static String USSD_OPERA_NAME_VODAFONE = "Vodafone";

    /**
     * Positions 5 to 13 of ALL_OPERATION_NAME come from this group, in the order used in the array
     * rather than the order declared here.
     */
    private static String USSD_OPERA_NAME_SAFARICOM = "Safaricom";
    private static String USSD_OPERA_NAME_TELKOM = "Telkom";
    private static String USSD_OPERA_NAME_CELLCOM = "Cellcom";
    /**
     * Holds the same text, "Yas", as USSD_OPERA_NAME_ZANTEL, so positions 8 and 10 of
     * ALL_OPERATION_NAME are equal strings and can be told apart only by position.
     */
    private static String USSD_OPERA_NAME_TIGO = "Yas";
    private static final String USSD_OPERA_NAME_ZANTEL = "Yas";
    private static String USSD_OPERA_NAME_HALOTEL = "Halotel";

    private static String USSD_OPERA_NAME_TELKOMSEL = "Telkomsel";
    private static String USSD_OPERA_NAME_INDOSAT = "Indosat";
    /**
     * Sits at position 13 of ALL_OPERATION_NAME, where ALL_OPERATION_ICON holds vodafone_logo, the
     * same drawable used for Vodafone at position 4.
     */
    private static String USSD_OPERA_NAME_VODACOM = "Vodacom";

    /**
     * These seven fields fill the last positions, 14 to 20, in declared order.
     */
    private static String ULIFE_SMART_FREN = "SmartFren";
    private static String ULIFE_TRI = "Tri";
    private static String ULIFE_JAZZ = "Jazz";
    private static String TELENOR = "Telenor";
    private static String ULIFE_UFONE = "Ufone";
    private static String ULIFE_WARID = "Warid";
    private static String ULIFE_ZONG = "Zong";

    /**
     * operation name
     */
    public static String[] ALL_OPERATION_NAME = new String[] {
            USSD_OPERA_NAME_MTN
            , USSD_OPERA_NAME_GLO
            , USSD_OPERA_NAME_AIRTEL
            , USSD_OPERA_NAME_9MOBILE
            , USSD_OPERA_NAME_VODAFONE
            , USSD_OPERA_NAME_SAFARICOM
            , USSD_OPERA_NAME_TELKOM
            , USSD_OPERA_NAME_CELLCOM
            , USSD_OPERA_NAME_TIGO
            , USSD_OPERA_NAME_HALOTEL
            , USSD_OPERA_NAME_ZANTEL
            , USSD_OPERA_NAME_TELKOMSEL
            , USSD_OPERA_NAME_INDOSAT
            , USSD_OPERA_NAME_VODACOM
            , ULIFE_SMART_FREN
            , ULIFE_TRI
            , ULIFE_JAZZ
            , TELENOR
            , ULIFE_UFONE
            , ULIFE_WARID
            , ULIFE_ZONG
    };
}
