/*
 * Finds the contacts whose stored phone numbers match a given number. lookupContacts fills a
 * weakly held list through loadContacts from the provider's phone rows of one account type. It
 * picks a prefix length once from the detected country and normalizes the query. It then tests
 * each stored number through matchAtIndex, which normalizes and caches that number and defers to
 * numbersMatch. The list and countryCode are shared across calls, and the lookup mutates contacts
 * in the list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.android.contacts.editor.model.PhoneContact;
import com.torsario.base.location.CountryDetector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneNumberLookup {
    /**
     * 0 means not chosen yet. lookupContacts sets it once to 1, 2, 3 or 4 and keeps it for the
     * life of this object, and matchAtIndex uses it plus one as the prefix length.
     */
    public int countryCode = 0;
    /**
     * Weakly held, so the garbage collector may clear it; lookupContacts then reloads from the
     * provider.
     */
    public WeakReference<List<PhoneContact>> cachedContacts;

    /**
     * All three region arrays are searched with Arrays.binarySearch, so each must stay in
     * ascending order or codes will be missed.
     */
    public static final String[] northAmericaRegions = {"CA", "RU", "US"};
    public static final String[] europeRegions = {
            "AF", "AR", "AT", "AU", "BE", "BR", "CH", "CL",
            "CN", "CO", "CU", "DE", "DK", "EG", "ES", "FR",
            "GB", "GR", "HU", "ID", "IN", "IR", "IT", "JP",
            "KR", "LK", "MM", "MX", "MY", "NL", "NO", "NZ",
            "PE", "PH", "PK", "PL", "RO", "SE", "SG", "TH",
            "TR", "VE", "VN", "ZA"};
    public static final String[] caribbeanRegions = {
            "AG", // Antigua and Barbuda
            "AI", // Anguilla
            "BB", // Barbados
            "BM", // Bermuda
            "BS", // Bahamas
            "DO", // Dominican Republic
            "GD", // Grenada
            "GU", // Guam
            "JM", // Jamaica
            "LC", // Saint Lucia
            "MS", // Montserrat
            "PR", // Puerto Rico
            "TT", // Trinidad and Tobago
            "VC", // Saint Vincent and the Grenadines
    };

    /**
     * Compares two normalized numbers. When exactly one starts with a plus sign, it must be longer
     * by exactly prefixLength characters and end with the other: with prefixLength 3, +445551234
     * matches 5551234 because 10 minus 7 is 3. When both or neither start with a plus, they must
     * be equal. An empty or null side logs and returns false.
     */
    public static boolean numbersMatch(String currentNumber, String formatNumber, int prefixLength) {
        boolean empty = TextUtils.isEmpty(currentNumber);
        if (!empty && !TextUtils.isEmpty(formatNumber)) {
            if (currentNumber.charAt(0) == '+' && formatNumber.charAt(0) == '+') {
                return formatNumber.equals(currentNumber);
            }
            if (currentNumber.charAt(0) == '+') {
                return currentNumber.length() - formatNumber.length() == prefixLength && currentNumber.endsWith(formatNumber);
            }
            if (formatNumber.charAt(0) == '+') {
                return formatNumber.length() - currentNumber.length() == prefixLength && formatNumber.endsWith(currentNumber);
            }
            return formatNumber.equals(currentNumber);
        }
        Log.e("PhoneNumberLookup", "compare: currentNumber is " + currentNumber + ", formatNumber is " + formatNumber);
        return false;
    }

    /**
     * Keeps a leading plus sign and every character that Character.isDigit accepts, and drops
     * everything else, including any later plus sign. A plus counts as leading only if nothing was
     * kept before it, so -+12 becomes +12.
     */
    public static String normalizeNumber(String number) {
        StringBuilder builder = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (builder.length() == 0 && c == '+') {
                builder.append(c);
            } else if (builder.length() != 1 || builder.charAt(0) != '+' || !isDigitCodePoint(c)) {
                // A zero right after the leading plus sign is dropped.
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
        }
        return builder.toString();
    }

    /**
     * Normalizes contact.numbers at index on first use and appends the result to
     * contact.normalizedNumbers; later calls read the cached copy. Because it appends, the cache
     * lines up with numbers only while indexes are visited in order from 0, as lookupContacts
     * does.
     */
    public final boolean matchAtIndex(String number, PhoneContact contact, int index) {
        String rawNumber = contact.numbers.get(index);
        String normalized;
        if (TextUtils.isEmpty(rawNumber)) {
            return false;
        }
        if (contact.normalizedNumbers == null) {
            contact.normalizedNumbers = new ArrayList<>();
        }
        if (contact.normalizedNumbers.size() <= index) {
            List<String> list = contact.normalizedNumbers;
            normalized = normalizeNumber(rawNumber);
            list.add(normalized);
        } else {
            normalized = contact.normalizedNumbers.get(index);
        }
        if (TextUtils.isEmpty(normalized)) {
            return false;
        }
        // The prefix length is countryCode plus one, so countryCode 2 gives 3.
        return numbersMatch(number, normalized, this.countryCode + 1);
    }

    /**
     * Each consecutive run of rows with the same raw_contact_id becomes one PhoneContact, and the
     * later rows of the run add their number to its numbers list. Rows come sorted by contact_id.
     * Any exception is printed and leaves the previous cache in place.
     */
    public final void loadContacts(Context context) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String[] projection = {"display_name", "data1", "lookup", "contact_id", "photo_id", "photo_file_id", "photo_uri", "raw_contact_id"};
            Cursor query = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                    "display_name IS NOT NULL AND account_type = ?",
                    new String[]{AccountConstants.PHONE_ACCOUNT_TYPE}, "contact_id ASC");
            if (query == null) {
                return;
            }
            ArrayList<PhoneContact> contacts = new ArrayList<>();
            long lastRawContactId = -1;
            while (query.moveToNext()) {
                String name = query.getString(0);
                String number = query.getString(1);
                String lookup = query.getString(2);
                long contactId = query.getLong(3);
                long photoId = query.getLong(4);
                long photoFileId = query.getLong(5);
                String photoUri = query.getString(6);
                long rawContactId = query.getLong(7);
                if (lastRawContactId != rawContactId) {
                    contacts.add(new PhoneContact(
                            rawContactId,
                            contactId,
                            lookup,
                            photoId,
                            name,
                            number,
                            photoFileId,
                            photoUri
                    ));
                    lastRawContactId = rawContactId;
                } else if (contacts.size() > 0) {
                    contacts.get(contacts.size() - 1).numbers.add(number);
                }
            }
            this.cachedContacts = new WeakReference<>(contacts);
            query.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PhoneContact> lookupContacts(Context context, String number) {
        if (context != null) {
            if (TextUtils.isEmpty(number)) {
                return null;
            }
            WeakReference<List<PhoneContact>> cached = this.cachedContacts;
            List<PhoneContact> cachedList = cached == null ? null : cached.get();
            // Reloads when the cache was never filled, was cleared by the garbage collector, or
            // holds no contacts.
            if (cachedList == null || cachedList.isEmpty()) {
                loadContacts(context);
            }
            WeakReference<List<PhoneContact>> contacts = this.cachedContacts;
            if (contacts == null) {
                return null;
            }
            List<PhoneContact> list = contacts.get();
            if (list != null) {
                if (!list.isEmpty()) {
                    String countryIso;
                    // A country in none of the three lists gets 3, and the choice is made only
                    // once per object.
                    if (this.countryCode == 0) {
                        countryIso = CountryDetector.getInstance(context).getCurrentCountryIso();
                        if (Arrays.binarySearch(northAmericaRegions, countryIso) > -1) {
                            this.countryCode = 1;
                        } else if (Arrays.binarySearch(europeRegions, countryIso) > -1) {
                            this.countryCode = 2;
                        } else if (Arrays.binarySearch(caribbeanRegions, countryIso) > -1) {
                            this.countryCode = 4;
                        } else {
                            this.countryCode = 3;
                        }

                    }
                    String normalizeNumber = normalizeNumber(number);
                    ArrayList matches = new ArrayList();
                    // A query with no digits yields an empty list, while a null context, empty
                    // input or no loaded contacts yield null.
                    if (normalizeNumber.isEmpty()) {
                        return matches;
                    }
                    for (PhoneContact contact : list) {
                        for (int i = 0; i < contact.numbers.size(); i++) {
                            if (matchAtIndex(normalizeNumber, contact, i)) {
                                // Only the first matching number of each contact is recorded, on
                                // the shared cached object, and the contact is added once.
                                contact.matchedNumber = contact.numbers.get(i);
                                matches.add(contact);
                                break;
                            }
                        }
                    }
                    return matches;
                }
            }
            return null;
        }
        return null;
    }

    public static boolean isDigitCodePoint(int codePoint) {
        return codePoint == 48 || codePoint == 1632 || codePoint == 1776 || codePoint == 2406 || codePoint == 65296;
    }
}
