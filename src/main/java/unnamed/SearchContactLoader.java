package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import java.util.Locale;

/**
 * Loads the contact search results for one query: every phone row whose contact name contains
 * the query, whose number contains a digits-only query, or whose name a digits-only query spells
 * on the dial pad keys (T9, through T9Matcher). Results come as a ContactCursor in the layout that
 * SearchContactViewHolder reads.
 */
public class SearchContactLoader extends CursorLoader {
    static final String[] PROJECTION = {Phone._ID, Phone.CONTACT_ID, Phone.TYPE, Phone.LABEL,
            Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_ID, Phone.PHOTO_THUMBNAIL_URI,
            Phone.LOOKUP_KEY};

    private final String query;

    public SearchContactLoader(Context context, String query) {
        super(context, Phone.CONTENT_URI, PROJECTION, null, null, Phone.DISPLAY_NAME + " ASC");
        this.query = query == null ? "" : query.trim();
    }

    @Override
    public Cursor loadInBackground() {
        boolean digits = !TextUtils.isEmpty(query) && TextUtils.isDigitsOnly(query);
        ContactCursor result = new ContactCursor(digits);
        if (TextUtils.isEmpty(query)) {
            return result;
        }
        Cursor phones = super.loadInBackground();
        if (phones == null) {
            return result;
        }
        try {
            T9Matcher t9Matcher = new T9Matcher();
            while (phones.moveToNext()) {
                String name = phones.getString(5);
                String number = phones.getString(4);
                if (matches(t9Matcher, query, digits, name, number)) {
                    result.addContact(phones.getLong(0), phones.getLong(1), phones.getInt(2),
                            phones.getString(3), number, name, phones.getLong(6),
                            phones.getString(7), phones.getString(8));
                }
            }
        } finally {
            phones.close();
        }
        result.setNotificationUri(getContext().getContentResolver(), Phone.CONTENT_URI);
        return result;
    }

    static boolean matches(T9Matcher t9Matcher, String query, boolean digits, String name,
            String number) {
        if (!TextUtils.isEmpty(name)
                && name.toUpperCase(Locale.ROOT).contains(query.toUpperCase(Locale.ROOT))) {
            return true;
        }
        if (!digits) {
            return false;
        }
        String numberDigits = number == null ? "" : number.replaceAll("[^0-9]", "");
        if (numberDigits.contains(query)) {
            return true;
        }
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // One T9 segment a word of the name: a length char, then the word's letters.
        StringBuilder keyCodes = new StringBuilder();
        StringBuilder letters = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            keyCodes.append((char) word.length()).append(word.toUpperCase(Locale.ROOT));
            letters.append((char) word.length()).append(word);
        }
        return t9Matcher.match(query, keyCodes.toString(), letters.toString(), null);
    }
}
