package unnamed;

import android.content.Context;
import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;
import android.text.format.DateUtils;
import android.text.format.Formatter;

/** The duration (and data usage, when there is any) of a call log row. */
public final class CallDurationFormatter {
    private CallDurationFormatter() {
    }

    /** "mm:ss", or "mm:ss · 1.2 MB" for a call that used data. */
    public static CharSequence formatDuration(Context context, long elapsedSeconds, long dataUsage) {
        String text = DateUtils.formatElapsedTime(elapsedSeconds);
        return dataUsage > 0 ? text + " · " + Formatter.formatShortFileSize(context, dataUsage) : text;
    }

    /** What a screen reader says: the duration in words, then the data usage. */
    public static CharSequence formatDurationDescription(Context context, long elapsedSeconds, long dataUsage) {
        String text = MeasureFormat.getInstance(java.util.Locale.getDefault(), MeasureFormat.FormatWidth.WIDE)
                .formatMeasures(new Measure(elapsedSeconds / 60, MeasureUnit.MINUTE),
                        new Measure(elapsedSeconds % 60, MeasureUnit.SECOND));
        return dataUsage > 0 ? text + ", " + Formatter.formatShortFileSize(context, dataUsage) : text;
    }
}
