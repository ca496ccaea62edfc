package unnamed;

import android.content.Context;

import com.android.contacts.R;

/** Texts that carry a contact count. */
public final class ContactTextFormatter {
    private ContactTextFormatter() {
    }

    public static String formatCount(Context context, int count, int pluralsRes) {
        return context.getResources().getQuantityString(pluralsRes, count, count);
    }

    /** Title of a list in multi-select: "N selected". */
    public static String formatSelectedTitle(Context context, int count) {
        return formatCount(context, count, R.plurals.selected_count);
    }
}
