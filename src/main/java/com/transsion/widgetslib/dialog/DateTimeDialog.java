/*
 * Wraps a PromptDialog builder around an OSDateTimePicker so a caller can pick a date, a time or
 * both and get back the chosen Calendar. The constructor fills the shared calendar field from
 * year, month and day. create() inflates the picker through buildContent, builds the dialog and
 * sets its title from formatTitle. While the dialog shows, each picker change replaces calendar
 * and runs notifyChangeListener, which calls the change listener and refreshes the title.
 * buildContent reads startValue, endValue and dateFormat only when create() runs, so set them
 * before that call.
 */
package com.transsion.widgetslib.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;

import com.transsion.widgetslib.R;
import com.transsion.widgetslib.widget.timepicker.OSDateTimePicker;

import java.util.Calendar;

/**
 * 时间日期弹出窗口
 */

public class DateTimeDialog {

    /**
     * DEFAULT_FORMAT and TIME_FORMAT are only compared with dateFormat in formatTitle to choose
     * the title flags.
     */
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * Passed unchanged to the picker in buildContent. The default combined pattern falls into
     * formatTitle's last branch, which shows the date, year, weekday and time.
     */
    public String dateFormat = "yyyy-MM-dd HH:mm";
    /**
     * If startValue and endValue both stay 0, buildContent skips setRange and the picker keeps its
     * own range. A nonzero value in either one sends both to setRange.
     */
    public int startValue;
    public int endValue;
    public Context context;
    /**
     * Holds the current selection that the title, change and confirm callbacks read. A picker
     * change replaces the reference instead of editing its fields.
     */
    public Calendar calendar;
    /**
     * Null until create(). While it is null, isShowing returns false, and updateTitle and
     * setDimAmount do nothing.
     */
    public PromptDialog dialog;
    public OnDateTimeConfirmListener confirmListener;
    public OnDateTimeChangeListener changeListener;
    public OSDateTimePicker dateTimePicker;
    public PromptDialog.Builder promptBuilder;

    public OSDateTimePicker.OnDateChangeListener dateChangeListener = new OSDateTimePicker.OnDateChangeListener() {

        @Override
        public void onDateChange(OSDateTimePicker picker, Calendar newDate) {
            // Keeps the picker's Calendar reference instead of copying its fields, then reports
            // the change.
            calendar = newDate;
            notifyChangeListener();
        }
    };

    public DateTimeDialog(Context context, int year, int month, int day) {
        this(context, false, year, month, day);
    }

    /**
     * fromInside goes straight to PromptDialog.Builder. month is the zero-based Calendar.MONTH
     * value, so 0 means January. Hour and minute keep the current time of day from
     * Calendar.getInstance.
     */
    public DateTimeDialog(Context context, boolean fromInside, int year, int month, int day) {
        this.context = context;
        promptBuilder = new PromptDialog.Builder(context, fromInside);
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,  year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

    }

    /**
     * Content must be on the builder before promptBuilder.create(), and the title needs the built
     * dialog, so updateTitle runs last. Each call inflates a new picker and builds a new dialog,
     * replacing dateTimePicker and dialog.
     */
    public PromptDialog create() {
        buildContent();
        dialog = promptBuilder.create();
        dialog.initPickerStyle();
        updateTitle();
        return dialog;
    }

    /**
     * With dateFormat "HH:mm" only the time is shown. "yyyy-MM-dd" shows weekday, date and year.
     * Any other pattern, including the default, shows all four. DateUtils formats the text for the
     * context's locale and 12/24-hour setting.
     */
    public final String formatTitle() {
        int flag;
        if(DEFAULT_FORMAT.equals(dateFormat)) {
            flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR |
                    DateUtils.FORMAT_SHOW_WEEKDAY;
        } else if (TIME_FORMAT.equals(dateFormat)) {
            flag = DateUtils.FORMAT_SHOW_TIME;
        } else {
            flag = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR |
                    DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_TIME;
        }
        return DateUtils.formatDateTime(context, calendar.getTimeInMillis(), flag);
    }

    public OSDateTimePicker getDateTimePicker() {
        return dateTimePicker;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Both steps run only while the dialog is showing, so a change before show() just updates
     * calendar silently. The callback gets a zero-based month, the 24-hour HOUR_OF_DAY, and AM_PM
     * as 0 for AM or 1 for PM.
     */
    public final void notifyChangeListener() {
        if (changeListener != null && isShowing()) {
            changeListener.onDateTimeChanged(dateTimePicker, calendar, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                    , calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.AM_PM));
        }
        if (isShowing()) {
            updateTitle();
        }
    }

    public DateTimeDialog setCancelable(boolean cancelable) {
        promptBuilder.setCancelable(cancelable);
        return this;
    }

    public DateTimeDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    public DateTimeDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        promptBuilder.setNegativeButton(text, listener);
        return this;
    }

    public DateTimeDialog setChangeListener(OnDateTimeChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    public DateTimeDialog setConfirmListener(OnDateTimeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        // The click reads calendar at click time through the static accessors, so it reports the
        // last picker value. A null listener still installs the button, and a click then does
        // nothing.
        promptBuilder.setPositiveButton(R.string.os_preference_dialog_positive_string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getConfirmListener(DateTimeDialog.this) != null)
                    getConfirmListener(DateTimeDialog.this).onDateTimeConfirmed(getPicker(DateTimeDialog.this), getCalendar(DateTimeDialog.this), getCalendar(DateTimeDialog.this).get(Calendar.YEAR),
                            getCalendar(DateTimeDialog.this).get(Calendar.MONTH), getCalendar(DateTimeDialog.this).get(Calendar.DAY_OF_MONTH),
                            getCalendar(DateTimeDialog.this).get(Calendar.HOUR_OF_DAY), getCalendar(DateTimeDialog.this).get(Calendar.MINUTE),
                            getCalendar(DateTimeDialog.this).get(Calendar.AM_PM));
            }
        });

        return this;
    }

    public final void buildContent() {
        // Recreates calendar if it was set to null through setCalendar, so the picker always gets
        // a non-null date.
        if(calendar == null) {
            calendar = Calendar.getInstance();
        }

        View view = View.inflate(context, R.layout.os_picker_date_time_layout, null);
        dateTimePicker = view.findViewById(R.id.datePicker);
        if (startValue != 0 || endValue != 0) dateTimePicker.setRange(startValue, endValue);

        dateTimePicker.setDateAndFormat(calendar, dateFormat);
        // The change listener is attached only after the initial date and format are set.
        dateTimePicker.setOnDateChangeListener(dateChangeListener);
        promptBuilder.setView(view);
    }

    /**
     * Static accessors let the anonymous callbacks and outside code reach the fields directly.
     * setCalendar returns the value it stored.
     */
    public static Calendar getCalendar(DateTimeDialog dateTimeDialog) {
        return dateTimeDialog.calendar;
    }

    public final void updateTitle() {
        if (dialog != null) {
            dialog.setTitle(formatTitle());
        }
    }

    /**
     * Only takes effect after create(). A call made earlier is dropped.
     */
    public void setDimAmount(float dimAmount) {
        if (dialog != null) {
            dialog.setDimAmount(dimAmount);
        }
    }

    public static Calendar setCalendar(DateTimeDialog dateTimeDialog, Calendar calendar) {
        dateTimeDialog.calendar = calendar;
        return calendar;
    }

    /**
     * Only re-runs notifyChangeListener: the listener call and title refresh, both gated on the
     * dialog showing.
     */
    public static void refreshPicker(DateTimeDialog dateTimeDialog) {
        dateTimeDialog.notifyChangeListener();
    }

    public static OnDateTimeConfirmListener getConfirmListener(DateTimeDialog dateTimeDialog) {
        return dateTimeDialog.confirmListener;
    }

    public static OSDateTimePicker getPicker(DateTimeDialog dateTimeDialog) {
        return dateTimeDialog.dateTimePicker;
    }

    public interface OnDateTimeChangeListener {
        void onDateTimeChanged(OSDateTimePicker view, Calendar calendar, int year, int monthOfYear, int dayOfMonth,
               int hour, int minute, int amPm);
    }

    public interface OnDateTimeConfirmListener {
        void onDateTimeConfirmed(OSDateTimePicker view, Calendar calendar, int year, int monthOfYear, int dayOfMonth,
               int hour, int minute, int amPm);
    }

    /**
     * Changing the format after create() alters the next title update but not the picker that is
     * already built.
     */
    public void setFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }
}
