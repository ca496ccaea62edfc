/*
 * Shared names for USSD data: a table name, an info file name, key names for country, operator,
 * code, type, slot, offset and used or remaining voice, data and SMS amounts, plus numeric codes.
 * It also pairs operator names with logo drawables and defines UssdRecord, a plain holder for one
 * USSD entry.
 */
package unnamed;

import com.sh.smart.caller.R;

public class UssdConstants {
   /**
    * All these fields are public static and not final, so any class can reassign them at runtime.
    */
   public static String callRemainKey = "call_remain";
   public static String callUsedKey = "call_used";
   public static int codeFour = 4;
   public static int codeOne = 1;
   public static int codeThree = 3;
   public static int codeTwo = 2;
   public static int code_twentyFive = 25;
   public static int code_twentyFour = 24;
   public static int code_twentyOne = 21;
   public static int code_twentySix = 26;
   public static int code_twentyThree = 23;
   public static int code_twentyTwo = 22;
   public static String dataRemainKey;
   public static String dataUsedKey;
   public static String myNumberKey;
   public static String[] operatorNames;
   // Parallel to operatorNames: one logo per operator, same index.
   public static int[] operatorLogos;
   public static String smsRemainKey;
   public static String smsUsedKey;
   public static String slotIdKey;
   public static String ussdCodeKey;
   public static String ussdCountryKey;
   public static String ussdInfoFile;
   public static String ussdOffsetKey;
   public static String ussdOperatorKey;
   public static String ussdTable;
   public static String ussdTypeKey = "ussd_type";
   public static String voiceRemainKey;
   public static String voiceUsedKey;

   static {
      ussdTable = "ussd_table";
      ussdInfoFile = "ussd_info.json";
      myNumberKey = "my_number";
      ussdCountryKey = "ussd_country";
      ussdOperatorKey = "ussd_operator";
      ussdCodeKey = "ussd_code";
      slotIdKey = "slot_id";
      ussdOffsetKey = "ussd_offset";
      voiceUsedKey = "voice_used";
      voiceRemainKey = "voice_remain";
      dataUsedKey = "data_used";
      dataRemainKey = "data_remain";
      smsUsedKey = "sms_used";
      smsRemainKey = "sms_remain";
      // Both arrays have 53 entries; a new operator must go in at the same index in each, or names
      // and logos shift out of step.
      operatorNames = new String[]{"MTN", "GLO", "Airtel", "9mobile", "Vodafone", "Etisalat", "Orange", "We", "Safaricom", "Telkom", "Faiba 4G", "CMCC", "CU", "Cellcom", "STC", "Mobily", "Zain", "Tigo", "Halotel", "TTCL", "Zantel", "Africell", "Smile UG", "Smart-UD", "UTL", "Telkomsel", "XL", "Three", "Indosat", "Expresso", "Salam", "Nexttel", "Libertis", "Moov", "Azur", "Malitel", "Econet Leo", "Lumitel", "Onatel", "Ethiotelecom", "AirtelTigo", "Free", "Smart-BR", "Vodacom", "MoovAfrica", "moov_gabon", "SmartFren", "Tri", "Jazz", "Telenor", "Ufone", "Warid", "Zong"};
      // Some drawables repeat: indices 4 and 43 share one logo, as do 44 and 45.
      operatorLogos = new int[]{R.drawable.mtn, R.drawable.glo, R.drawable.airtel_logo, R.drawable.nine_mobilelogo, R.drawable.vodafone_logo, R.drawable.etisalat_logo, R.drawable.orange_logo, R.drawable.we, R.drawable.safaricom, R.drawable.telkom, R.drawable.faiba, R.drawable.cmcc, R.drawable.cu, R.drawable.cellcom, R.drawable.stc, R.drawable.mobily, R.drawable.zain, R.drawable.tigo, R.drawable.halotel, R.drawable.ttcl, R.drawable.zantel, R.drawable.africell, R.drawable.smile_ug, R.drawable.smart_uganda, R.drawable.utl, R.drawable.telkomsel, R.drawable.xl, R.drawable.three, R.drawable.indosat, R.drawable.expresso, R.drawable.salam, R.drawable.nexttel, R.drawable.libertis, R.drawable.moov, R.drawable.azur, R.drawable.malitel, R.drawable.econet_leo, R.drawable.lumitel, R.drawable.onatel, R.drawable.ethiotelecom, R.drawable.airteltigo, R.drawable.free, R.drawable.smart_burundi, R.drawable.vodafone_logo, R.drawable.moovafrica, R.drawable.moovafrica, R.drawable.smartfren, R.drawable.tri, R.drawable.jazz, R.drawable.telenor, R.drawable.ufone, R.drawable.warid, R.drawable.zong};
   }

   /**
    * Mutable holder whose public fields are set once by the constructor; slotId is the only
    * numeric field, and offset stays a string.
    */
   public static class UssdRecord {
      public String country;
      public String operator;
      public String code;
      public String type;
      public int slotId;
      public String offset;

      public UssdRecord(String country, String operator, String code, String type, int slotId, String offset) {
         this.country = country;
         this.operator = operator;
         this.code = code;
         this.type = type;
         this.slotId = slotId;
         this.offset = offset;
      }
   }
}
