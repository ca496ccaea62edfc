/*
 * Formats and binds the rows of a call log: it turns a call's timestamp into a short time or date
 * string, picks the caller name or number to show, and fills the name, missed-count, location,
 * date, call-type icon and SIM icon views held by a row binding. bindView is the entry point; it
 * sets the icons, calls bindLocationView, resolves the SIM icon and the emergency flag, then calls
 * bindNameAndCount. Emergency checks and number formatting can run on one shared background
 * HandlerThread, whose results land in two static concurrent caches. A weakly held listener is
 * told when a result is new or differs from the cached one, so the list can rebind. The date
 * formatters, caches, thread and listener are static, so every instance shares them and each new
 * instance replaces the formatters and the listener.
 */
package com.android.dialer.app.calllog;

import android.content.Context;
import android.content.res.Resources;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.dialer.logging.ContactSource;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.AegisSettings;
import unnamed.ContactSourceComponent;
import unnamed.BidiText;
import unnamed.CallAccountCache;
import unnamed.CallFeatureFlags;
import unnamed.CallLogEntry;
import unnamed.CallLogItemBinding;
import unnamed.DialerUtils;
import unnamed.ContactSourceProvider;
import unnamed.AppInfo;
import unnamed.FlagHolder;
import unnamed.LocaleTextUtils;
import unnamed.AppLogger;
import unnamed.NumberUtils;
import unnamed.NumberValidator;
import unnamed.SimStateHandler;
import unnamed.TextFormatter;
import unnamed.DialerUriUtils;
import unnamed.WifiCallUtils;

/**
 * Per-instance state is the calendar, the parts list, the cached name and the two colors;
 * everything static is shared across instances and threads.
 */
public class PhoneCallDetailsHelper {

    public final Context context;
    public final Resources resources;
    /** The date formatter to use. * */
    public static SimpleDateFormat shortDateFormat;

    /**
     * Month-first with year; formatTimestamp uses it for dates in another year unless the language
     * is ru or zh.
     */
    public static SimpleDateFormat dateFormatUs;
    /**
     * Year-first pattern, returned by formatTimestamp for dates in another year when the language
     * is zh.
     */
    public static SimpleDateFormat dateFormatYearFirst;
    /**
     * Day-first without year, returned for current-year dates when the language is ru.
     */
    public static SimpleDateFormat dateFormatDayFirst;
    /**
     * Day-first with year, returned for dates in another year when the language is ru.
     */
    public static SimpleDateFormat dateFormatDayFirstYear;

    /** The formatter to use for formatting times. * */
    public static SimpleDateFormat timeFormat24;

    /**
     * 12-hour clock; formatTimestamp uses it for recent calls when localeChanged is false, and
     * timeFormat24 when it is true.
     */
    public static SimpleDateFormat timeFormat12;
    /** The calendar to use when formatting dates. * */
    public final Calendar calendar;

    /**
     * Source of voicemail-number checks, the voicemail-enabled switch and the SIM ICC ids used by
     * bindView.
     */
    public final CallAccountCache callHelper;
    /**
     * Asked by isFromContactSource whether an entry's source type is supported; that method
     * tolerates it being null.
     */
    public final ContactSourceProvider sourceFilter;
    /**
     * Static switch read by formatTimestamp to choose the 24-hour over the 12-hour time format for
     * every instance.
     */
    public static Boolean localeChanged;

    /** Reusable char sequence for join-ing to avoid repeated allocations. * */
    public ArrayList<CharSequence> parts = new ArrayList<>();
    /** The reference time to use when standardizing the display of timestamps. * */
    public Long referenceTime;
    /**
     * Default locale captured at construction; formatTimestamp compares it with the current
     * default before rebuilding timeFormat24.
     */
    public final Locale locale;
    /**
     * Created once by initResources and shared by all instances; its null state decides whether
     * the caches and handler still need creating.
     */
    public static volatile HandlerThread checkThread;
    public static volatile Handler checkHandler;
    /**
     * When non-null, getCallerName shows it instead of displayName for entries linked to a
     * contact.
     */
    public CharSequence cachedName;
    /**
     * Maps a raw number string to its emergency-check result; CheckHandler writes it on message
     * 1112.
     */
    public static volatile ConcurrentHashMap<String, CheckResult<Boolean>> emergencyNumberCache;
    /**
     * Maps a raw number string to its formatted form; CheckHandler writes it on message 1113 and
     * bindNameAndCount reads it.
     */
    public static volatile ConcurrentHashMap<String, CheckResult<String>> formattedNumberCache;
    /**
     * Replaced by every constructor, so only the latest instance's listener is notified; the weak
     * reference means the helper does not keep the listener alive.
     */
    public static WeakReference<ChangeListener> listener;
    public int primaryColor;
    public int unreadColor;

    /**
     * Entries are marked expired rather than removed, so readers such as bindNameAndCount keep
     * showing the old value while a recheck is requested, and CheckHandler recomputes any expired
     * entry on its next message for that number.
     */
    public static void invalidateCaches() {
        if (emergencyNumberCache != null) {
            for (CheckResult<Boolean> value : emergencyNumberCache.values()) {
                value.setExpired(true);
            }
        }
        if (formattedNumberCache != null) {
            for (CheckResult<String> value : formattedNumberCache.values()) {
                value.setExpired(true);
            }
        }
    }

    /**
     * Static, so the change applies to the time format of every instance at once.
     */
    public static void setLocaleChanged(Boolean localeChanged) {
        PhoneCallDetailsHelper.localeChanged = localeChanged;
    }

    /**
     * Creates a new instance of the helper.
     *
     * @param resources The resources.
     * @param listener Notified when a cached number check changes its result.
     */
    public PhoneCallDetailsHelper(
            Context context,
            Resources resources,
            CallAccountCache callHelper,
            WeakReference<ChangeListener> listener) {
        this.context = context;
        this.resources = resources;
        this.callHelper = callHelper;
        // Reused by isDifferentYear, which overwrites its time on every call.
        calendar = Calendar.getInstance();
        sourceFilter = ContactSourceComponent.get(context).getContactSourceProvider();
        locale = Locale.getDefault();
        // These formatters are static; each new instance overwrites them, so all instances format
        // with the locale of the latest construction.
        timeFormat24 = new SimpleDateFormat("HH:mm", locale);
        timeFormat12 = new SimpleDateFormat("hh:mm a", locale);
        shortDateFormat =
                new SimpleDateFormat("M/d", locale);
        dateFormatUs = new SimpleDateFormat("M/d/yyyy", locale);
        dateFormatYearFirst = new SimpleDateFormat("yyyy/M/d", locale);
        dateFormatDayFirst = new SimpleDateFormat("d/MM", locale);
        dateFormatDayFirstYear = new SimpleDateFormat("d/MM/yyyy", locale);
        // Must follow the context assignment, because initResources reads the colors through the
        // context.
        initResources();
        PhoneCallDetailsHelper.listener = listener;
    }

    /**
     * If BaseApplication.recordsById holds a non-null record for this exact timestamp, its label
     * is returned without further formatting, and its text, when non-empty, replaces
     * entry.timeLabel. Otherwise a recent call gets a clock time and an older one a date. The date
     * branches also set entry.timeLabel to an ICU skeleton format, while the returned string uses
     * the fixed patterns built by the constructor.
     */
    public final String formatTimestamp(long cachedTime, long currentTime, CallLogEntry entry) {
        Date recordTime = new Date(cachedTime);
        if(BaseApplication.recordsById.containsKey(cachedTime)){
            BaseApplication.CallRecord record = BaseApplication.recordsById.get(cachedTime);
            if (record != null && !TextUtils.isEmpty(record.getText())) {
                entry.timeLabel = record.getText();
            }
            // A key mapped to null falls through to the normal formatting below.
            if(record != null) return record.label;
        }
        Calendar callTime = Calendar.getInstance();
        callTime.setTimeInMillis(cachedTime);
        int callDay = callTime.get(Calendar.DAY_OF_YEAR);
        int callYear = callTime.get(Calendar.YEAR);

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(currentTime);
        int currentDay = currentDate.get(Calendar.DAY_OF_YEAR);
        int currentYear = currentDate.get(Calendar.YEAR);
        Locale language = Locale.getDefault();
        // A call counts as recent when it lies in the past and is either on the same calendar day
        // of the same year or less than 3600000 ms (one hour) ago. Example: a call at 23:30 viewed
        // at 00:10 the next day is on another day but 40 minutes old, so it still shows a time. A
        // timestamp at or after currentTime always takes the date branch.
        if (currentTime - cachedTime > 0
                && ((callDay == currentDay && callYear == currentYear)
                || currentTime - cachedTime < 3600000)) {
            if (localeChanged) {
                try {
                    AppLogger.debug("PhoneCallDetailsHelper", "mLocale = " + locale + ",locale = " + language);
                    // timeFormat24 is static, so rebuilding it here changes it for every instance.
                    if (!locale.equals(language)) {
                        timeFormat24 = new SimpleDateFormat("HH:mm", language);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return timeFormat24.format(recordTime);
            }
            return timeFormat12.format(recordTime);
        } else {
            // Same year: entry.timeLabel gets the locale-aware month-day skeleton, while the
            // result is "M/d" (e.g. 3/5 for 5 March), or "d/MM" (5/03) for ru.
            if (currentYear == callYear) {
                DateFormat formatter = DateFormat.getPatternInstance(DateFormat.MONTH_DAY);
                entry.timeLabel = formatter.format(recordTime);
                if (TextUtils.equals(language.getLanguage(), "ru")) {
                    return dateFormatDayFirst.format(recordTime);
                }
                return shortDateFormat.format(recordTime);
            } else {
                // Another year: the result is d/MM/yyyy for ru, yyyy/M/d for zh and M/d/yyyy for
                // any other language.
                DateFormat formatter = DateFormat.getPatternInstance(DateFormat.YEAR_ABBR_MONTH_DAY);
                entry.timeLabel = formatter.format(recordTime);
                if (TextUtils.equals(language.getLanguage(), "ru")) {
                    return dateFormatDayFirstYear.format(recordTime);
                }
                if (!"zh".equals(language.getLanguage())) {
                    return dateFormatUs.format(recordTime);
                }
                return dateFormatYearFirst.format(recordTime);
            }
        }
    }

    /**
     * Voicemails take the date-and-time description. Other calls less than 60000 ms (one minute)
     * in the past get a fixed string; later and future timestamps go through formatTimestamp.
     */
    public CharSequence getCallTimeLabel(CallLogEntry details) {
        if (details.callTypes[0] == CallLog.Calls.VOICEMAIL_TYPE) {
            return getVoicemailDescription(details);
        }
        long currentTime = getCurrentTime();

        long time = details.date;
        if (currentTime - time > 0
                && currentTime - time < 60000) {
            return context.getString(R.string.call_log_time_in_min);
        }else {
            String cachedTime = formatTimestamp(details.date, currentTime, details);
            // For the om language, a label containing "min" has it replaced with "dura" and gains
            // the "Daq " prefix; hyphens are dropped in both cases.
            if (Locale.getDefault().getLanguage().equals("om")) {
                if (cachedTime.contains("min")) {
                    cachedTime = "Daq " + cachedTime.replace("min", "dura").replace("-", "");
                } else {
                    cachedTime = cachedTime.replace("-", "");
                }
            }

            return cachedTime;
        }
    }

    /**
     * Joins the caller name (not for voicemails) and the call time label.
     *
     * @return The joined text, or an empty string while {@link FlagHolder#isReady} is set.
     */
    public CharSequence getCallDescription(
            CallLogEntry entry) {
        if(FlagHolder.isReady) return "";
        // The list is an instance field reused across calls; without clearing it, parts from the
        // previous entry would be joined again.
        parts.clear();
        // Voicemail rows get only the time label, with no caller name.
        if (entry.callTypes[0] != CallLog.Calls.VOICEMAIL_TYPE) {
            CharSequence callerName = getCallerName(entry);
            if (!TextUtils.isEmpty(callerName)) {
                parts.add(callerName);
            }
        }

        parts.add(getCallTimeLabel(entry));
        return DialerUtils.join(parts);
    }

    /*  Picks the label, contact name or emergency number to show for the entry; falls back to
     *  the formatted number when a contact name exists but nothing else was found.
     */

    public CharSequence getCallerName(CallLogEntry entry) {
        // The variable holds whatever text is shown, a label or name as well as a number. Nothing
        // is picked for an empty, unknown or voicemail number. Otherwise the branches are checked
        // in order: a contact-source label, then a contact name when a contact id or lookup key
        // exists, nothing for a non-dialable number, and the raw number only when it is an
        // emergency number.
        CharSequence number;
        if (!TextUtils.isEmpty(entry.number) && !NumberValidator.isUnknownNumber(entry.number.toString())
                && !callHelper.isVoiceMailNumber(entry.phoneAccountHandle,
                entry.number)) {
            if (isFromContactSource(entry)) {
                number = entry.label;
            } else if (entry.contactId != 0 || !TextUtils.isEmpty(entry.lookupKey)) {
                number = cachedName != null ? cachedName : entry.displayName;
            } else if (!NumberUtils.isDialableNumber(entry.number.toString())) {
                number = null;
            }else {
                // A cached FALSE or null flag yields null. Only a missing key triggers a live
                // emergency check, and that result is not stored in flagCache here, unlike in
                // bindView.
                if (BaseApplication.flagCache.containsKey(entry.number.toString())) {
                    if (Boolean.TRUE.equals(BaseApplication.flagCache.get(entry.number.toString()))) {
                        number = entry.number;
                    }else {
                        number = null;
                    }
                }else {
                    if (PhoneNumberUtils.isEmergencyNumber(entry.number.toString())) {
                        number = entry.number;
                    }else {
                        number = null;
                    }
                }
            }
        } else {
            number = null;
        }
        // When a primary name exists but nothing above was chosen, the formatted number is shown
        // instead.
        if (!TextUtils.isEmpty(entry.namePrimary) && TextUtils.isEmpty(number) && context != null) {
            number = entry.formattedNumber;
        }
        return number;
    }

    /** Returns the reference time if set, otherwise the current time. */
    public final long getCurrentTime() {
        return referenceTime == null ? System.currentTimeMillis() : referenceTime;
    }

    /** Formats the date of a voicemail, or returns the "today" text for today's date. */
    public final String formatDateLabel(long time) {
        // The year is shown only when it differs from the reference time's year. Example: a
        // voicemail from earlier this year gives an abbreviated month and day with no year. A
        // voicemail dated today returns the fixed "today" string before any formatting; this check
        // uses the system clock, not referenceTime.
        int format_flags = DateUtils.FORMAT_NO_YEAR;
        if (isDifferentYear(time)) {
            format_flags = DateUtils.FORMAT_SHOW_YEAR;
        }

        format_flags |= DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE;

        // Check if is today
        if (DateUtils.isToday(time)) {
            return resources.getString(R.string.voicemailCallLogToday);
        }

        return DateUtils.formatDateTime(context, time, format_flags);
    }

    /**
     * Builds the date and time text of a voicemail.
     *
     * @param details The call entry.
     * @return Formatted date and time of the voicemail.
     */
    public CharSequence getVoicemailDescription(
            CallLogEntry details) {
        // Joins the date label (or the "today" text) with the time of day from the same timestamp.
        return resources.getString(
                R.string.voicemailCallLogDateTimeFormat,
                formatDateLabel(details.date),
                DateUtils.formatDateTime(
                        this.context, details.date, DateUtils.FORMAT_SHOW_TIME));
    }

    public final String formatVoicemailDuration(
            CallLogEntry details) {
        // Example: 125 s gives 2 min 5 s. 6005 s gives 100 min 5 s, clamped to 99 min 5 s; the
        // seconds are not adjusted by the clamp.
        long minutes = TimeUnit.SECONDS.toMinutes(details.duration);
        long seconds = details.duration - TimeUnit.MINUTES.toSeconds(minutes);
        if (minutes > 99) {
            minutes = 99;
        }

        return resources.getString(R.string.voicemailDurationFormat, minutes, seconds);
    }

    public final void initResources() {
        // Only the first call across all instances creates the caches, thread and handler
        // together, so once checkThread is non-null both caches exist. The colors are loaded again
        // for each instance.
        if (checkThread == null) {
            emergencyNumberCache = new ConcurrentHashMap<>();
            formattedNumberCache = new ConcurrentHashMap<>();
            checkThread = new HandlerThread("checkthread");
            checkThread.start();
            checkHandler = new CheckHandler(checkThread.getLooper());
        }
        primaryColor = ContextCompat.getColor(context,  R.color.call_log_primary_color);
        unreadColor = ContextCompat.getColor(context,  R.color.call_log_unread_text_color);
    }

    /** Checks numbers off the main thread: 1112 for emergency numbers, 1113 for formatting. */
    public static class CheckHandler extends Handler {
        public CheckHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on checkThread. A number is rechecked only when it is non-empty and has no cached,
         * non-expired result. The entry is then replaced by a fresh, non-expired result. The
         * listener's onChanged is called, on this background thread, only when the number was not
         * cached or its value changed. Example: an expired FALSE rechecked as FALSE is replaced
         * silently; rechecked as TRUE, it also notifies.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            String number;
            boolean flag;
            String formattedNumber;
            super.handleMessage(msg);
            if (msg.what == 1112) {
                number = msg.getData().getString("number");
                if (!TextUtils.isEmpty(number) && (
                        getEmergencyNumberCache() == null ||
                                !getEmergencyNumberCache().containsKey(number) ||
                                getEmergencyNumberCache().get(number) == null ||
                                CheckResult.isExpired((CheckResult) getEmergencyNumberCache().get(number))
                )) {
                    flag = PhoneNumberUtils.isEmergencyNumber(number);
                    if (getEmergencyNumberCache().containsKey(number)) {
                        CheckResult<Boolean> checkResult = (CheckResult<Boolean>) getEmergencyNumberCache().get(number);
                        Objects.requireNonNull(checkResult);
                        if (checkResult.getValue() == flag) {
                            getEmergencyNumberCache().put(number, new CheckResult<>(flag));
                        }else {
                            getEmergencyNumberCache().put(number, new CheckResult<>(flag));
                            if (getListener() != null && getListener().get() != null) {
                                ((ChangeListener) getListener().get()).onChanged();
                            }
                        }
                    }else {
                        getEmergencyNumberCache().put(number, new CheckResult<>(flag));
                        if (getListener() != null && getListener().get() != null) {
                            ((ChangeListener) getListener().get()).onChanged();
                        }
                    }
                }
            }

            if (msg.what == 1113) {
                number = msg.getData().getString("number");
                if (!TextUtils.isEmpty(number) && (
                        getFormattedNumberCache() == null ||
                                !getFormattedNumberCache().containsKey(number) ||
                                getFormattedNumberCache().get(number) == null ||
                                CheckResult.isExpired((CheckResult) getFormattedNumberCache().get(number))
                )) {
                    // Formatting uses the application instance as its context, so it does not
                    // depend on any helper instance.
                    formattedNumber = NumberUtils.formatNumber(DialerApplication.dialerInstance, number);
                    if (getFormattedNumberCache().containsKey(number)) {
                        CheckResult<String> checkResult = (CheckResult<String>) getFormattedNumberCache().get(number);
                        Objects.requireNonNull(checkResult);
                        if (checkResult.getValue().equals(formattedNumber)) {
                            getFormattedNumberCache().put(number, new CheckResult<>(formattedNumber));
                        }else {
                            getFormattedNumberCache().put(number, new CheckResult<>(formattedNumber));
                            if (getListener() != null && getListener().get() != null) {
                                ((ChangeListener) getListener().get()).onChanged();
                            }
                        }
                    }else {
                        getFormattedNumberCache().put(number, new CheckResult<>(formattedNumber));
                        if (getListener() != null && getListener().get() != null) {
                            ((ChangeListener) getListener().get()).onChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * A cached value with an expired flag. New results start unexpired; only invalidateCaches sets
     * the flag, and expired values remain readable until replaced.
     */
    public static class CheckResult<T> {
        public T value;

        public boolean expired;

        public CheckResult(T value) {
            this.value = value;
            this.expired = false;
        }

        public T getValue() {
            return value;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public static boolean isExpired(CheckResult checkResult) {
            return checkResult.expired;
        }
    }

    /**
     * Posts message 1113 with the number in a bundle to the shared handler, which the constructor
     * creates through initResources. Repeated requests are cheap, because the handler skips
     * numbers that already have an unexpired result.
     */
    public final void requestFormattedNumber(String number) {
        Bundle b = new Bundle();
        b.putString("number", number);
        Message message = Message.obtain();
        message.setData(b);
        message.what = 1113;
        checkHandler.sendMessage(message);
    }

    public final void bindLocationView(
            View rootView,
            CallLogItemBinding binding,
            Integer callCount,
            CallLogEntry details) {
        // bindGeocodedLocation
        if (binding.locationView == null) {
            // A ViewStub can be inflated only once, so the inflated view is stored in the binding
            // and later binds reuse it.
            ViewStub locationStub = rootView.findViewById(R.id.viewstub_call_type_location);
            View nameAndLocation = locationStub.inflate();
            binding.locationView = nameAndLocation.findViewById(R.id.call_type_location);
            binding.locationView.setVisibility(View.VISIBLE);
        }
        // An empty geocoded location shows the "unknown" string. When voicemail is enabled, the
        // text is wrapped by wrapIfDigits.
        if (!TextUtils.isEmpty(details.geocodedLocation)) {
            if (callHelper.isVoiceMailEnabled()) {
                binding.locationView.setText(LocaleTextUtils.wrapIfDigits(details.geocodedLocation.toString()));
            }else {
                binding.locationView.setText(details.geocodedLocation);
            }
        }else {
            binding.locationView.setText(resources.getString(R.string.unknown));
        }
        // When the row is still bound to the same number and the entry has no contact info, the
        // location is hidden.
        if (isViewBoundTo(binding, details)) {
            binding.locationView.setVisibility(View.GONE);
        }else {
            binding.locationView.setVisibility(View.VISIBLE);
        }
        // formattedLocation is filled only while the location view is visible.
        if (binding.locationView != null && binding.locationView.getVisibility() == View.VISIBLE) {
            details.formattedLocation = TextFormatter.format(details.geocodedLocation);
        }

        // Voicemails with a positive duration show the prepared date text plus the duration; every
        // other row shows dateText as is.
        if (details.callTypes[0] == CallLog.Calls.VOICEMAIL_TYPE && details.duration > 0) {
            binding.dateView.setText(
                    resources.getString(
                            R.string.voicemailCallLogDateTimeFormatWithDuration,
                            details.voicemailDateText,
                            formatVoicemailDuration(details)));
        } else {
            binding.dateView.setText(details.dateText);
        }
    }

    public final boolean isViewBoundTo(CallLogItemBinding binding, CallLogEntry details) {
        // Any missing binding, name tag, entry or number means the row counts as not bound.
        if (binding == null || binding.nameView == null || binding.nameView.getTag() == null || details == null || details.number == null) return false;
        String oldNumber = (String) binding.nameView.getTag();
        String newNumber = details.number.toString();
        // The comparison runs only when the intelligent setting is on; otherwise this method
        // returns false.
        if (AegisSettings.getInstance().isIntelligentEnabled(context)) {
            Uri newPhotoUri = details.photoUri == null ? null : Uri.parse(details.photoUri);
            Uri newLookupUri =details.contactInfo == null ? null : details.contactInfo.lookupUri;
            CharSequence newName = details.namePrimary;
            return isSameContactInfo(newPhotoUri, newLookupUri, newName) && newNumber.equals(oldNumber);
        }
        return false;
    }

    public final boolean isSameContactInfo(Uri newPhotoUri, Uri avatarUri, CharSequence contactName) {
        // Only an entry with no lookup URI, no photo URI and no name counts as the same contact.
        if (!DialerUriUtils.isEmptyUri(avatarUri)) return false;
        if (!DialerUriUtils.isEmptyUri(newPhotoUri)) return false;
        // Passing isEmptyUri is not enough for the photo: it must also be null, so a non-null but
        // empty photo URI yields false.
        return newPhotoUri == null && TextUtils.isEmpty(contactName);
    }


    public final void applyNameColor(CallLogItemBinding binding, CallLogEntry details) {
        // Missed calls, and entries with no call types, get the unread color.
        if (details.callTypes.length > 0 && details.callTypes[0] != CallLog.Calls.MISSED_TYPE) {
            binding.nameView.setTextColor(primaryColor);
        }else {
            binding.nameView.setTextColor(unreadColor);
        }
    }

    /**
     * Binds the missed call count and the name or number of a phone call.
     *
     * @param rootView The root view containing the header view.
     * @param details The details of the phone call.
     */
    public final void bindNameAndCount(
            View rootView,
            CallLogItemBinding binding,
            CallLogEntry details) {
        // Counts the missed calls in the group. Example: types [MISSED, INCOMING, MISSED] give 2,
        // which is shown because the first type is missed and the count is over 1. Above 99, the
        // view shows "(99+)" and the description uses "99+".
        int missedCallCount = 0;
        for (int i = 0; i < details.callTypes.length; i++) {
            if (details.callTypes[i] == CallLog.Calls.MISSED_TYPE) {
                missedCallCount += 1;
            }
        }
        if (details.callTypes != null && details.callTypes.length > 0 && details.callTypes[0] == CallLog.Calls.MISSED_TYPE && missedCallCount > 1) {
            String description;
            if (missedCallCount > 99) {
                description = "(99+)";
                details.missedDescription = resources.getString(R.string.missed_count_description, "99+");
            }else {
                description = resources.getString(R.string.call_log_item_counts, missedCallCount);
                details.missedDescription = resources.getString(R.string.missed_count_description, String.valueOf(missedCallCount));
            }
            // Inflated on first use and kept in the binding, like the location view.
            if (binding.countView == null) {
                ViewStub countStub = rootView.findViewById(R.id.viewstub_call_count_times);
                View firstView = countStub.inflate();
                binding.countView = firstView.findViewById(R.id.call_count_times);
            }
            if (binding.countView != null) {
                binding.countView.setTextColor(ContextCompat.getColor(context, R.color.call_log_unread_text_color));
                binding.countView.setText(description);
                binding.countView.setVisibility(View.VISIBLE);
            }
        }else {
            // Hides a count view left over from an earlier bind of this row.
            if (binding.countView != null) {
                binding.countView.setVisibility(View.GONE);
            }
        }

        // bindView fills isEmergency before calling here, so this runs only while the flag is
        // still null; the result is not written back to flagCache.
        if (details.isEmergency == null && details.number != null) {
            if (BaseApplication.flagCache.containsKey(details.number.toString())) {
                details.isEmergency = BaseApplication.flagCache.get(details.number.toString());
            }else {
                details.isEmergency = PhoneNumberUtils.isEmergencyNumber(details.number.toString());
            }
        }
        // Non-emergency path. When the row is still bound to the same number and an empty contact,
        // the existing text is kept and only the color is updated.
        if (details.number == null || !NumberUtils.isDialableNumber(details.number.toString())
        ||details.isEmergency == null || !details.isEmergency) {
            if (isViewBoundTo(binding, details)) {
                applyNameColor(binding, details);
                return;
            }
            // The labeled block lets the display-name case skip the formatted-number fallback.
            bindForNumber:
            {
                // A display name keeps the inherited text direction. The number fallback below
                // forces left-to-right, so its digits are not reordered in right-to-left layouts.
                CharSequence name = details.getDisplayName();
                if (!TextUtils.isEmpty(name)) {
                    if (callHelper.isVoiceMailEnabled()) {
                        binding.nameView.setText(BidiText.wrap(name));
                    }else {
                        binding.nameView.setText(name);
                    }
                    binding.nameView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                    applyNameColor(binding, details);
                    break bindForNumber;
                }
                if (callHelper.isVoiceMailEnabled()) {
                    binding.nameView.setText(LocaleTextUtils.wrapIfDigits(details.formattedNumber));
                }else {
                    binding.nameView.setText(details.formattedNumber);
                }
                binding.nameView.setTextDirection(View.TEXT_DIRECTION_LTR);
                applyNameColor(binding, details);
            }
            return;
        }
        String number;
        // Emergency path. A cached, non-null formatted value is shown at once, and a refresh is
        // requested if it has expired. Without a cached entry, the raw number is shown now and a
        // formatting request is posted; the listener callback then lets the list rebind with the
        // formatted text. A cached entry with a null value also shows the raw number, but posts no
        // request.
        if (formattedNumberCache.containsKey(details.number.toString())) {
            CheckResult<String> checkResult = formattedNumberCache.get(details.number.toString());
            if (checkResult != null && checkResult.getValue() != null) {
                number = checkResult.getValue();
                if (CheckResult.isExpired(checkResult)) {
                    requestFormattedNumber(details.number.toString());
                }
            }else {
                number = details.number.toString();
            }
        }else {
            number = details.number.toString();
            requestFormattedNumber(details.number.toString());
        }
        binding.nameView.setText(number);
        binding.nameView.setTextDirection(View.TEXT_DIRECTION_LTR);
        // Same coloring rule as applyNameColor: missed calls, or an empty type list, get the
        // unread color.
        if (details.callTypes.length > 0 && details.callTypes[0] != CallLog.Calls.MISSED_TYPE) {
            binding.nameView.setTextColor(primaryColor);
        }else {
            binding.nameView.setTextColor(unreadColor);
        }
    }

    public void bindView(View rootView, CallLogItemBinding binding, CallLogEntry details) {
        binding.callTypeIcons.clear();
        Integer mCallCount;
        // A call count is passed on only when the group has more than three call types; otherwise
        // it is null.
        int callTypes = details.callTypes.length;
        if (callTypes > 3) {
            mCallCount = callTypes;
        }else {
            mCallCount = null;
        }
        // Each icon follows one bit of the features mask: 0x1 video, 0x40 VoLTE, 0x4 HD, 0x20 RTT,
        // and the assistedDialed flag. Wi-Fi is decided by WifiCallUtils.
        binding.callTypeIcons.setShowVideo((details.features & 1) == 1);
        binding.callTypeIcons.setShowVolte((details.features & 0x40) == 64);
        binding.callTypeIcons.setShowHd((details.features & 4) == 4);
        binding.callTypeIcons.setShowWifi(WifiCallUtils.isWifiCall(context, details.features));
        binding.callTypeIcons.setShowAssistedDialed((details.features & CallFeatureFlags.assistedDialed) == CallFeatureFlags.assistedDialed);
        binding.callTypeIcons.setShowRtt((details.features & 0x20) == 32);
        binding.callTypeIcons.requestLayout();
        // The icon row is hidden when no icon was enabled above, so it takes no space.
        if (binding.callTypeIcons.hasIcons()) {
            binding.callTypeIcons.setVisibility(View.VISIBLE);
        }else {
            binding.callTypeIcons.setVisibility(View.GONE);
        }

        bindLocationView(rootView, binding, mCallCount, details);
        if (binding.simIconView == null) {
            ViewStub simStub = rootView.findViewById(R.id.viewstub_sim_card_icon);
            binding.simIconView = simStub.inflate().findViewById(R.id.sim_card_icon);
        }

        // Index 0 of the ICC ids selects the SIM1 icon and index 1 the SIM2 icon. With more than
        // one SIM, the entry's ICC id is matched through its stringCache value when one is cached,
        // otherwise through its normalized form. No match, or a single SIM, hides the icon. A null
        // ICC id leaves the icon as it was last bound.
        String[] iccIds = callHelper.getIccIds();
        if(binding.simIconView != null && details.iccId != null) {
            if(SimStateHandler.getSimCount() > 1) {
                boolean contains = BaseApplication.stringCache.containsKey(details.iccId);
                if(contains) {
                    if(iccIds[0] != null && BaseApplication.stringCache.get(details.iccId).contains(iccIds[0])) {
                        binding.simIconView.setImageDrawable(context.getDrawable(R.drawable.ic_sim1));
                        binding.simIconView.setVisibility(View.VISIBLE);
                    }else if(iccIds[1] != null && BaseApplication.stringCache.get(details.iccId).contains(iccIds[1])){
                        binding.simIconView.setImageDrawable(context.getDrawable(R.drawable.ic_sim2));
                        binding.simIconView.setVisibility(View.VISIBLE);
                    }else {
                        binding.simIconView.setVisibility(View.GONE);
                    }
                }else {
                    if(iccIds[0] != null && SimStateHandler.normalize(details.iccId).contains(iccIds[0])){
                        binding.simIconView.setImageDrawable(context.getDrawable(R.drawable.ic_sim1));
                        binding.simIconView.setVisibility(View.VISIBLE);
                    }else if(iccIds[1] != null && SimStateHandler.normalize(details.iccId).contains(iccIds[1])){
                        binding.simIconView.setImageDrawable(context.getDrawable(R.drawable.ic_sim2));
                        binding.simIconView.setVisibility(View.VISIBLE);
                    }else {
                        binding.simIconView.setVisibility(View.GONE);
                    }
                }
            }else {
                binding.simIconView.setVisibility(View.GONE);
            }
        }

        // Unlike bindNameAndCount and getCallerName, this stores a freshly computed flag in
        // flagCache, so later binds and getCallerName reuse it.
        if (details.isEmergency == null && details.number != null) {
            if (BaseApplication.flagCache.containsKey(details.number.toString())) {
                details.isEmergency = BaseApplication.flagCache.get(details.number.toString());
            }else {
                details.isEmergency = PhoneNumberUtils.isEmergencyNumber(details.number.toString());
                BaseApplication.flagCache.put(details.number.toString(), details.isEmergency);
            }
        }


        bindNameAndCount(rootView, binding, details);

        CharSequence name = binding.nameView.getText();
        if (!TextUtils.isEmpty(name)) {
            String nameStr = name.toString();
            // Removes every "CNAP:" occurrence from the shown name, e.g. "CNAP:X" becomes "X".
            if (nameStr.startsWith("CNAP:")) {
                binding.nameView.setText(nameStr.replace("CNAP:", ""));
            }
        }

    }

    /**
     * onChanged is called from the background check thread, not the main thread.
     */
    public static interface ChangeListener {

        void onChanged();
    }

    public final boolean isFromContactSource(CallLogEntry entry) {
        // Returns false whenever AppInfo.isNotIndia is false, or the entry has no label.
        if (!AppInfo.isNotIndia) {
            return false;
        }
        if (TextUtils.isEmpty(entry.label)) {
            return false;
        }
        // The Cequint source counts by itself. Any other source counts when the source filter
        // supports it, or when the entry has no primary name.
        if (entry.sourceType == ContactSource.Type.SOURCE_TYPE_CEQUINT_CALLER_ID) {
            return true;
        }else {
            if (sourceFilter != null && sourceFilter.supportsSource(entry.sourceType)) {
                return true;
            }
            if (TextUtils.isEmpty(entry.namePrimary)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isDifferentYear(long date) {
        // Overwrites the shared calendar twice, first with the reference time and then with the
        // date. Example: a date from the previous year against now returns true.
        this.calendar.setTimeInMillis(this.getCurrentTime());
        int currentYear = this.calendar.get(Calendar.YEAR);
        this.calendar.setTimeInMillis(date);
        int callYear = this.calendar.get(Calendar.YEAR);
        return currentYear != callYear;
    }

    /**
     * Raw types are returned, so CheckHandler casts the values back to CheckResult.
     */
    public static ConcurrentHashMap getFormattedNumberCache() {
        return formattedNumberCache;
    }

    public static ConcurrentHashMap getEmergencyNumberCache() {
        return emergencyNumberCache;
    }

    public static WeakReference getListener() {
        return listener;
    }
}
