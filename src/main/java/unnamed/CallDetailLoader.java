/*
 * Looks up the saved contact for a phone number and lists one month of call-log entries, filtered
 * by call type and SIM. getBundle queries the contacts phone lookup and packs the name, lookup
 * URI, photo id and thumbnail URI into a Bundle. queryItems gets the month bounds from
 * DisplayUtils, asks buildSelection for a where clause with its arguments, queries the call log in
 * its default sort order and turns each row into a CallDetail. buildSelection reads the static
 * SIMBoardCallDetailActivity.simIccid, so the SIM filter depends on state set outside this class.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.sytatro.osOldFeature.cardpackage.simboard.detail.calldetail.SIMBoardCallDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class CallDetailLoader implements DataProvider {

    /**
     * Column 3 is PHOTO_ID only in the projection built by getBundle; a cursor with any other
     * column order gives a wrong value.
     */
    public static long getPhotoId(Cursor cursor) {
        return cursor.getLong(3);
    }

    /**
     * Column 4 is PHOTO_THUMBNAIL_URI in getBundle's projection, under the same column-order rule
     * as getPhotoId.
     */
    public static String getPhotoThumbUri(Cursor cursor) {
        return cursor.getString(4);
    }

    public CallDetailLoader() {
    }

    /**
     * Returns an empty Bundle when the cursor is null, when no contact matches, or when any
     * exception is thrown; otherwise it fills the keys contact_name, contact_uri, photo_id and
     * photo_uri from the first matching row only.
     */
    @Override
    public Bundle getBundle(String phoneNumber, Context context) {
        String[] projection = new String[]{
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.LOOKUP_KEY,
                ContactsContract.PhoneLookup.CONTACT_ID,
                ContactsContract.PhoneLookup.PHOTO_ID,
                ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
        };
        // The number is encoded as one path segment, so characters such as '#' or '/' stay part of
        // the number and do not split or cut off the URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return new Bundle();
            }
            if (cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                // Indexes 1 and 2 are LOOKUP_KEY and CONTACT_ID by their position in the
                // projection; only the display name column is found by its name.
                String key = cursor.getString(1);
                long photoId = getPhotoId(cursor);
                String photoThumbUri = getPhotoThumbUri(cursor);
                long contactId = cursor.getLong(2);
                // Combines the contact id and lookup key into a single lookup URI.
                Uri contactUri = ContactsContract.Contacts.getLookupUri(contactId, key);
                String name = cursor.getString(nameIndex);
                String uri2 = contactUri.toString();
                Bundle bundle = new Bundle();
                bundle.putString("contact_name", name);
                bundle.putString("contact_uri", uri2);
                bundle.putLong("photo_id", photoId);
                bundle.putString("photo_uri", photoThumbUri);
                return bundle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early returns inside the try block, so the cursor
            // is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return new Bundle();
    }

    @Override
    public List<CallDetails.CallDetail> queryItems(Context context, int callType, int monthOffset) {
        // Rebuilds the call-log URI without adding any parameters.
        Uri callUri = TelecomUtil.getCallLogUri(context).buildUpon().build();
        List<CallDetails.CallDetail> callDetails = Lists.newArrayList();
        // Both bounds go to buildSelection, which applies them only when the start is greater than
        // zero.
        long startTimes = DisplayUtils.getStartOfMonthMillis(monthOffset);
        long endTimes = DisplayUtils.getEndOfMonthMillis(monthOffset);
        Bundle bundle = buildSelection(callType, startTimes, endTimes, context);
        String where = bundle.getString("selection");
        String[] selectionArgs = bundle
                .getStringArray("selectionArgs");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(callUri, CallLogQuery.PROJECTION, where, selectionArgs,
                            CallLog.Calls.DEFAULT_SORT_ORDER);

            // An empty result is logged with the null-cursor message and returns a new empty list.
            if (cursor == null || cursor.getCount() == 0) {
                SwitchableLogger.error(CallDetails.TAG, "queryCallDetail cursor null");
                return Lists.newArrayList();
            }

            SwitchableLogger.debug(CallDetails.TAG, "sim board call detail query num : " + cursor.getCount());
            // Moves before the first row so that moveToNext in the loop starts at row 0, whatever
            // position the getCount call left.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                CallDetails.CallDetail callDetail = new CallDetails.CallDetail();
                // These indexes follow the column order of CallLogQuery.PROJECTION;
                // reordering that projection breaks these reads.
                callDetail.duration = cursor.getLong(3);
                callDetail.number = cursor.getString(1);
                callDetail.timestamp = cursor.getLong(2);
                callDetail.contactUri = DialerUriUtils.parse(cursor.getString(11));
                callDetail.photoId = cursor.getLong(14);
                callDetail.photoUri = DialerUriUtils.parse(cursor.getString(7));
                callDetail.contactName = cursor.getString(8);
                callDetails.add(callDetail);
            }
        } catch (Exception e) {
            // If an exception happens partway through the loop, it is only printed, and the rows
            // read before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return callDetails;
    }

    /**
     * Builds a where clause with ? placeholders and a matching argument array, in the same order.
     * Example: type 0, start 1000, end 2000, one active SIM with subscription id 3 on an API level
     * above S gives "(type = ? OR type = ? ) AND date > ? AND date < ? AND subscription_id LIKE? "
     * with the arguments "2", "1", "1000", "2000", "3%".
     */
    public final Bundle buildSelection(int type, long startTimes, long endTimes, Context context) {
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();

        //基础查询条件 type 为 1 或 2
        if(type == 0){
            // Type 0 selects both outgoing and incoming calls. The parentheses keep the OR from
            // grouping with the AND clauses added after it.
            selection.append("(");
            selection.append(CallLog.Calls.TYPE).append(" = ?");
            selectionArgs.add(String.valueOf(CallLog.Calls.OUTGOING_TYPE));
            selection.append(" OR ");
            selection.append(CallLog.Calls.TYPE).append(" = ? )");
            selectionArgs.add(String.valueOf(CallLog.Calls.INCOMING_TYPE));
        } else {
            // Any other type value is matched exactly against the call-log type column.
            selection.append(CallLog.Calls.TYPE).append(" = ?");
            selectionArgs.add(String.valueOf(type));
        }

        //日期截取
        if (startTimes > 0) {
            // Both date bounds are exclusive. When startTimes is 0 or less, neither bound is added
            // and endTimes is ignored.
            selection.append(" AND ");
            selection.append(CallLog.Calls.DATE).append(" > ?");
            selectionArgs.add(Long.toString(startTimes));

            selection.append(" AND ");
            selection.append(CallLog.Calls.DATE).append(" < ?");
            selectionArgs.add(Long.toString(endTimes));
        }

        List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        // The static value is compared with SIM slot indexes, and -1 means no slot was chosen.
        // With a slot chosen, only the subscription in that slot adds a filter; if no active
        // subscription is in that slot, calls from all SIMs are returned.
        if(SIMBoardCallDetailActivity.simIccid != -1){
            if(subscriptionInfoList != null && subscriptionInfoList.size() > 0){
                for(SubscriptionInfo subscriptionInfo : subscriptionInfoList){
                    if(subscriptionInfo.getSimSlotIndex() != SIMBoardCallDetailActivity.simIccid){
                        continue;
                    }
                    // Above API level S the subscription id, turned into a string, is used as the
                    // account prefix; otherwise the ICC id is used. The trailing % in the argument
                    // matches any account id that begins with it.
                    String iccId = Build.VERSION.SDK_INT > Build.VERSION_CODES.S ?
                            (subscriptionInfo.getSubscriptionId() + "") : subscriptionInfo.getIccId();
                    if (!TextUtils.isEmpty(iccId)) {
                        selection.append(" AND ");
                        selection.append(CallLog.Calls.PHONE_ACCOUNT_ID).append(" LIKE? ");
                        selectionArgs.add(iccId + "%");
                    }
                }

            }
        } else {
            // With no slot chosen, a SIM filter is added only when exactly one subscription is
            // active; with two or more, calls from every SIM are included.
            if(subscriptionInfoList != null && subscriptionInfoList.size() == 1){
                for(SubscriptionInfo subscriptionInfo : subscriptionInfoList){
                    String iccId = Build.VERSION.SDK_INT > Build.VERSION_CODES.S ?
                            (subscriptionInfo.getSubscriptionId() + "") : subscriptionInfo.getIccId();
                    if (!TextUtils.isEmpty(iccId)) {
                        selection.append(" AND ");
                        selection.append(CallLog.Calls.PHONE_ACCOUNT_ID).append(" LIKE? ");
                        selectionArgs.add(iccId + "%");
                    }
                }

            }

        }

        String selectionStr = null;
        if (selection.length() > 0) {
            selectionStr = selection.toString();
        }

        Bundle bundle = new Bundle();
        bundle.putString("selection", selectionStr);
        bundle.putStringArray("selectionArgs", selectionArgs.toArray(new String[selectionArgs.size()]));
        return bundle;
    }

}
