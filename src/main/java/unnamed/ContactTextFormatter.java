package unnamed;

import android.content.Context;

import com.android.contacts.model.ContactInfo;

import java.util.List;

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

    /**
     * The text a business card's QR code holds: a vCard 3.0 with the name, and a TEL or EMAIL line
     * for each phone or email item.
     */
    public static String contactText(String name, List<ContactInfo.DataItemInfo> items) {
        StringBuilder text = new StringBuilder("BEGIN:VCARD\nVERSION:3.0\n");
        text.append("FN:").append(name == null ? "" : name).append('\n');
        if (items != null) {
            for (ContactInfo.DataItemInfo item : items) {
                if (item.getData() == null || item.getData().isEmpty()) {
                    continue;
                }
                if ("vnd.android.cursor.item/phone_v2".equals(item.getMimeType())) {
                    text.append("TEL:").append(item.getData()).append('\n');
                } else if ("vnd.android.cursor.item/email_v2".equals(item.getMimeType())) {
                    text.append("EMAIL:").append(item.getData()).append('\n');
                }
            }
        }
        return text.append("END:VCARD").toString();
    }
}
