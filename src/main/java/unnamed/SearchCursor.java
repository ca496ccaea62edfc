package unnamed;

import android.content.Context;
import android.database.MatrixCursor;
import android.provider.CallLog;

import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;

/**
 * The dialpad search results in one cursor, in the column order DialPadSearchViewHolder reads:
 * the matching contacts, then the matching calls, then the USSD codes of the SIMs' operators
 * (call_log_id and contact_id 0, the code in ussd_code).
 */
public class SearchCursor extends MatrixCursor {
    public static final String[] COLUMNS = {
            "_id", "contact_id", "data_id", "date", "call_log_id", "call_type",
            "geocoded_location", "phone_account_id", "phone_account_component_name", "presentation",
            "carrier_presence", "indicate_phone_sim", "photo_id", "phone_type", "phone_label",
            "display_name", "number", "lookup_key", "is_sdn", "matched_name_offset",
            "matched_data_offset", "ussd_country", "ussd_operator", "ussd_code", "ussd_type",
            "slot_id", "ussd_offset", "photo_uri", "photo_file_id"};
    /** The most calls shown. */
    public static final int MAX_CALLS = 20;

    public SearchCursor() {
        super(COLUMNS);
    }

    /**
     * Looks the typed digits up (T9 on names, digits in numbers) in the smart-dial database and
     * in the USSD code table.
     */
    public static SearchCursor load(Context context, String query) {
        DialerDatabaseHelperEx database = DialerDatabaseHelperEx.getInstance(context);
        SearchCursor cursor = new SearchCursor();
        for (DialerDatabaseHelperEx.ContactDetails contact : database.getLooseMatches(query, new T9Matcher())) {
            Object[] row = cursor.newRow(contact.contactId, contact.phoneNumber, contact.displayName,
                    contact.lookupKey, contact.photoUri, contact.photoFileId);
            row[2] = contact.dataId;
            row[9] = CallLog.Calls.PRESENTATION_ALLOWED;
            row[12] = contact.photoId;
            row[13] = contact.type;
            row[14] = contact.label;
            row[19] = contact.matchedName;
            row[20] = contact.matchedNumber;
            cursor.addRow(row);
        }
        for (DialerDatabaseHelperEx.CallLogMatch call : database.getCallLogMatch(query, new T9Matcher(), MAX_CALLS)) {
            Object[] row = cursor.newRow(call.contactId, call.phoneNumber, call.displayName,
                    call.lookupKey, call.photoUri, call.photoFileId);
            row[3] = Long.valueOf(call.date);
            row[4] = call.callLogId;
            row[5] = call.callType;
            row[6] = call.geocodedLocation;
            row[7] = call.subscriptionId;
            row[8] = call.subscriptionComponentName;
            row[9] = call.presentation;
            row[20] = call.normalizedName;
            cursor.addRow(row);
        }
        Context app = context.getApplicationContext();
        if (app instanceof ComponentProvider) {
            UssdPresenter ussd = ((ComponentProvider) app).getUssdDatabaseHelper(app).presenter;
            for (UssdConstants.UssdRecord code : ussd.queryUssdList(new T9Matcher(), query)) {
                Object[] row = cursor.newRow(0, null, null, null, null, 0);
                row[21] = code.country;
                row[22] = code.operator;
                row[23] = code.code;
                row[24] = code.type;
                row[25] = code.slotId;
                row[26] = code.offset;
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    /** A row with the columns every kind of row has; the rest are null. */
    private Object[] newRow(long contactId, String number, String name, String lookupKey, String photoUri,
            int photoFileId) {
        Object[] row = new Object[COLUMNS.length];
        row[0] = getCount();
        row[1] = contactId;
        row[4] = 0;
        row[15] = name;
        row[16] = number;
        row[17] = lookupKey;
        row[27] = photoUri;
        row[28] = photoFileId;
        return row;
    }
}
