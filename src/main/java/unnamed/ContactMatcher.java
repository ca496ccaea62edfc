/*
 * Decides whether two contact data rows name the same contact: data1 must agree, then the numbers
 * are compared by whether they are numeric and by region code, with data3 deciding when that code
 * is zero.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

public class ContactMatcher extends ContactDataItem {
    public ContactMatcher(ContentValues ds) {
        super(ds);
    }

    @Override
    public boolean isSameContact(ContactDataItem dis, Context context) {
        // Anything that is not a ContactMatcher, or either side without a number, is never the
        // same contact.
        if (dis instanceof ContactMatcher && number != null && dis.getNumber() != null) {
            ContactMatcher other = (ContactMatcher) dis;
            if (!TextUtils.equals(getData1(), other.getData1())) {
                return false;
            }

            if (isNumeric(number) && other.isNumeric(other.getNumber())) {
                // Different region codes rule out a match even when data1 agreed.
                if (getRegionCode(number) != other.getRegionCode(other.getNumber())) {
                    return false;
                }
                // a zero code falls back to comparing data3
                if (getRegionCode(number) == 0) {
                    return TextUtils.equals(getData3(), other.getData3());
                } else {
                    return true;
                }
            } else {
                // Reached when at least one number is non-numeric, so this is true only when both
                // are non-numeric.
                return isNumeric(number) == other.isNumeric(other.getNumber());
            }
        }
        return false;
    }

    public String getData3() {
        return getValues().getAsString("data3");
    }

    public String getData1() {
        return getValues().getAsString("data1");
    }
}
