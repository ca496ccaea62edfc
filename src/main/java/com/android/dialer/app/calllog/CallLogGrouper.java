/*
 * Walks a call log cursor once, from the first row to the last, and splits it into runs of
 * adjacent rows that belong together. It reports each run's start position and length through the
 * Callback. Every row also gets a callback action and a day bucket, and both come from the first
 * row of its group, so all members of a group report the same values. Each row is compared against
 * the group's first row, not the row before it. numbersMatch treats address-style numbers and
 * special numbers separately and strips locale trunk prefixes before falling back to
 * PhoneNumberUtils.compare.
 */
package com.android.dialer.app.calllog;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.dialer.calllogutils.CallbackActionHelper;
import com.android.dialer.inject.ApplicationContext;

import java.time.ZoneId;
import java.util.Locale;
import java.util.Objects;

import unnamed.DayDiffUtils;
import unnamed.NumberValidator;

/**
 * Groups consecutive call log entries that share number, account and callback information and
 * have compatible call types, and reports each group through a {@link Callback}.
 */
public class CallLogGrouper {

    /** Callbacks for grouping process information */
    public interface Callback {

        /** Called when a group is complete */
        void onGroupComplete(int cursorPosition, int size);

        /** Called before grouping starts */
        void onGroupingStart();

        /** Called with the callback action computed for an entry */
        void setCallbackAction(long id, int callbackAction);

        /** Called with the time bucket of an entry */
        void setGroupTimestamp(long id, int timeBucket);
    }


    /**
     * Not final so tests can switch the Russian prefix rule on or off; the constructor sets it
     * from the default locale.
     */
    @VisibleForTesting
    public boolean isRussian = false;
    /**
     * Read once at construction, so a later locale change does not affect an existing grouper.
     */
    public final boolean isBelarusian;
    /**
     * Captured when the class loads and used for every day-difference calculation.
     */
    public static final ZoneId systemZone = ZoneId.systemDefault();

    public final Context context;
    public final Callback callback;

    public CallLogGrouper(@ApplicationContext Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        Locale locale = Locale.getDefault();
        isRussian = "ru".equals(locale.getLanguage());
        isBelarusian = "be".equals(locale.getLanguage());
    }

    public void groupCursor(Cursor cursor) {
        int totalCount = cursor.getCount();
        // An empty cursor produces no callbacks at all, not even onGroupingStart.
        if (totalCount == 0) {
            return;
        }
        callback.onGroupingStart();
        // Taken once so every row's bucket is measured against the same instant.
        long dateNow = System.currentTimeMillis();
        cursor.moveToFirst();
        // Column indices are fixed positions, so the cursor's projection must keep this column
        // order.
        long currentEntryDate = cursor.getLong(2);
        long currentEntryId = cursor.getLong(0);
        // The first row opens the first group; its bucket and callback action are reused for each
        // row that joins it.
        int groupTimeBucket = getTimeBucket(currentEntryDate, dateNow);
        callback.setGroupTimestamp(currentEntryId, groupTimeBucket);


        String currentNumber = cursor.getString(1);
        String currentCallbackNumber = cursor.getString(18);
        int currentAccountHandlingApp = cursor.getInt(20);
        int currentCallbackAction = CallbackActionHelper.getCallbackAction(
                context, currentNumber, currentAccountHandlingApp, currentCallbackNumber);
        callback.setCallbackAction(currentEntryId, currentCallbackAction);

        String currentCallbackAppName = cursor.getString(19);
        String currentComponentName = cursor.getString(24);
        String currentAccountId = cursor.getString(25);

        int currentCallType = cursor.getInt(4);
        int groupLength = 1;

        // The current values change only when a group breaks, so each next row is compared with
        // the group's first row. Example: an incoming call followed by an outgoing call to the
        // same number passes the type check, because neither is missed, blocked or voicemail.
        while (cursor.moveToNext()) {
            String nextNumber = cursor.getString(1);
            String nextComponentName = cursor.getString(24);
            String nextAccountId = cursor.getString(25);
            int nextCallType = cursor.getInt(4);
            int nextAccountHandlingApp = cursor.getInt(20);
            String nextCallbackNumber = cursor.getString(18);
            String nextCallbackAppName = cursor.getString(19);
            int nextCallbackAction =
                    CallbackActionHelper.getCallbackAction(
                            context, nextNumber, nextAccountHandlingApp, nextCallbackNumber);

            boolean numberMatches = numbersMatch(currentNumber, nextNumber);
            boolean componentMatches = Objects.equals(currentComponentName, nextComponentName);
            boolean idMatches = Objects.equals(currentAccountId, nextAccountId);
            boolean callbackMatches = isSameCallbackInfo(currentCallbackNumber, nextCallbackNumber,
                    currentCallbackAppName, nextCallbackAppName);

            boolean groupMatches =
                    numberMatches && callbackMatches && componentMatches && idMatches;

            // At most 99 entries per group; missed and blocked calls group only with their own type, voicemail never groups
            boolean typeMatches =
                    groupLength < 99
                            && (isBothMissed(nextCallType, currentCallType)
                            || isNeitherMissed(nextCallType, currentCallType))
                            && isNeitherVoicemail(nextCallType, currentCallType)
                            && (isNeitherBlocked(nextCallType, currentCallType)
                            || isBothBlocked(nextCallType, currentCallType));

            if (groupMatches && typeMatches) {
                groupLength++;
            } else {
                // The row that breaks the group starts a new one, so its date sets the bucket for
                // the rows that follow.
                currentEntryDate = cursor.getLong(2);
                groupTimeBucket = getTimeBucket(currentEntryDate, dateNow);

                // The cursor already sits on the first row of the new group, so the finished group
                // spans the groupLength rows before it. Example: rows 0 to 2 match and row 3
                // differs; position 3 minus length 3 gives onGroupComplete(0, 3).
                callback.onGroupComplete(cursor.getPosition() - groupLength, groupLength);
                groupLength = 1;

                currentNumber = nextNumber;
                currentComponentName = nextComponentName;
                currentAccountId = nextAccountId;
                currentCallType = nextCallType;
                currentCallbackNumber = nextCallbackNumber;
                currentCallbackAppName = nextCallbackAppName;
                currentCallbackAction = nextCallbackAction;
            }

            // Runs for every row after the first, whether it joined the group or started a new
            // one.
            currentEntryId = cursor.getLong(0);
            callback.setCallbackAction(currentEntryId, currentCallbackAction);
            callback.setGroupTimestamp(currentEntryId, groupTimeBucket);
        }

        // Closes the last group, which ends at the final row. Example: 5 rows with a final group
        // of 2 gives onGroupComplete(3, 2).
        callback.onGroupComplete(totalCount - groupLength, groupLength);
    }

    @VisibleForTesting
    public boolean isSameAddress(@Nullable String number1, @Nullable String number2) {
        // Two nulls are equal; null and a non-null value are not.
        if (number1 == null || number2 == null) {
            return Objects.equals(number1, number2);
        }

        // The split is at the first '@', and the domain part keeps the '@'. A string with no '@'
        // is compared whole and case-sensitively.
        int index1 = number1.indexOf('@');
        String localPart1;
        String domainPart1;
        if (index1 == -1) {
            localPart1 = number1;
            domainPart1 = "";
        } else {
            localPart1 = number1.substring(0, index1);
            domainPart1 = number1.substring(index1);
        }

        int index2 = number2.indexOf('@');
        String localPart2;
        String domainPart2;
        if (index2 == -1) {
            localPart2 = number2;
            domainPart2 = "";
        } else {
            localPart2 = number2.substring(0, index2);
            domainPart2 = number2.substring(index2);
        }

        // local part is case-sensitive
        // domain part is case-insensitive
        return localPart1.equals(localPart2) && domainPart1.equalsIgnoreCase(domainPart2);
    }

    @VisibleForTesting
    public boolean numbersMatch(@Nullable String number1, @Nullable String number2) {
        // Address form is checked first, so a special-number check never sees an address-style
        // value.
        if (NumberValidator.isUriNumber(number1) || NumberValidator.isUriNumber(number2)) {
            return isSameAddress(number1, number2);
        }

        if (NumberValidator.isSpecialNumber(number1) || NumberValidator.isSpecialNumber(number2)) {
            return NumberValidator.matchSpecialNumbers(number1, number2);
        }

        // Russian locale: ignore the leading 8 of long numbers
        if(isRussian) {
            // The length test uses the untrimmed string. Example: "81234567890" has 11 characters
            // and becomes "1234567890", while a 10-character number starting with 8 is left as it
            // is.
            if (!TextUtils.isEmpty(number1) && number1.length() > 10 && number1.startsWith("8")) {
                number1 = number1.substring(1);
            }
            if (!TextUtils.isEmpty(number2) && number2.length() > 10 && number2.startsWith("8")) {
                number2 = number2.substring(1);
            }
        }

        // Belarusian locale: ignore the leading 80 of long numbers
        if(isBelarusian) {
            // Example: "801234567890" has 12 characters and becomes "1234567890".
            if (!TextUtils.isEmpty(number1) && number1.length() > 10 && number1.startsWith("80")) {
                number1 = number1.substring(2);
            }
            if (!TextUtils.isEmpty(number2) && number2.length() > 10 && number2.startsWith("80")) {
                number2 = number2.substring(2);
            }
        }

        return PhoneNumberUtils.compare(number1, number2);
    }

    // 0: same day, 1: previous day, 2: earlier
    public final int getTimeBucket(long date, long now) {
        // Any day difference other than 0 or 1 falls into bucket 2.
        int res = DayDiffUtils.getDayDifference(systemZone, date, now);
        if (res == 0) {
            return 0;
        } else if (res == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    public final boolean isSameCallbackInfo(String num1, String num2, String appName1, String appName2) {
        // TextUtils.equals treats two nulls as equal, so rows with no callback data at all still
        // match.
        return TextUtils.equals(num1, num2) && TextUtils.equals(appName1, appName2);
    }

    /**
     * These helpers take the next row's type first; all of them compare against the Calls type
     * constants.
     */
    public final boolean isBothMissed(int nextItem, int currentItem) {
        return nextItem == Calls.MISSED_TYPE && currentItem == Calls.MISSED_TYPE;
    }

    public final boolean isNeitherMissed(int nextItem, int currentItem) {
        return nextItem != Calls.MISSED_TYPE && currentItem != Calls.MISSED_TYPE;
    }

    public final boolean isNeitherVoicemail(int nextItem, int currentItem) {
        return nextItem != Calls.VOICEMAIL_TYPE && currentItem != Calls.VOICEMAIL_TYPE;
    }

    public final boolean isBothBlocked(int nextItem, int currentItem) {
        return nextItem == Calls.BLOCKED_TYPE && currentItem == Calls.BLOCKED_TYPE;
    }

    public final boolean isNeitherBlocked(int nextItem, int currentItem) {
        return nextItem != Calls.BLOCKED_TYPE && currentItem != Calls.BLOCKED_TYPE;
    }

}
