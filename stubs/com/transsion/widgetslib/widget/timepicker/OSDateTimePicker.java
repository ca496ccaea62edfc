// Stand-in for the vendor UI library's com.transsion.widgetslib.widget.timepicker.OSDateTimePicker:
// a date and time picker, here the platform DatePicker and TimePicker side by side. Each change
// is reported with the picked moment.
package com.transsion.widgetslib.widget.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class OSDateTimePicker extends LinearLayout {

    public interface OnDateChangeListener {
        void onDateChange(OSDateTimePicker picker, Calendar newDate);
    }

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Calendar calendar = Calendar.getInstance();
    private OnDateChangeListener listener;

    public OSDateTimePicker(Context context) {
        this(context, null);
    }

    public OSDateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        addView(datePicker);
        addView(timePicker);
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            notifyChange();
        });
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onDateChange(this, (Calendar) calendar.clone());
        }
    }

    /** Limits the years that can be picked. */
    public void setRange(int startYear, int endYear) {
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMinDate(min.getTimeInMillis());
        datePicker.setMaxDate(max.getTimeInMillis());
    }

    /** Shows the given moment; the format is the library's title pattern, unused by the stand-in. */
    public void setDateAndFormat(Calendar date, String format) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    notifyChange();
                });
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }
}
