/*
 * Orders raw contact deltas in this sequence: writable accounts first, then PreferredAccountType
 * accounts, then account type and data set strings when neither account is preferred, then account
 * name, then raw contact id. Account types are looked up through ContactsAccountTypeManager on
 * every comparison, using the stored context.
 */
package unnamed;

import android.content.Context;
import android.provider.ContactsContract.RawContacts;

import com.android.contacts.model.ContactsAccountTypeManager;
import com.android.contacts.model.RawContactDelta;
import com.android.contacts.model.account.AccountType;
import com.android.contacts.model.account.PreferredAccountType;

import java.util.Comparator;

/**
 * A comparator class for comparing two RawContactDeltas based on account type, then name.
 */
public class RawContactDeltaComparator implements Comparator<RawContactDelta> {

  public Context context;

  public RawContactDeltaComparator(Context context) {
    this.context = context;
  }

  @Override
  public int compare(RawContactDelta object1, RawContactDelta object2) {
    // Equal objects return early, before any account lookup.
    if (object1.equals(object2)) {
      return 0;
    }

    ContactsAccountTypeManager accountTypes = ContactsAccountTypeManager.getInstance(context);

    AccountType account1 = accountTypes.getAccountType(
        object1.getValues().getAsString(RawContacts.ACCOUNT_TYPE),
        object1.getValues().getAsString(RawContacts.DATA_SET));
    AccountType account2 = accountTypes.getAccountType(
        object2.getValues().getAsString(RawContacts.ACCOUNT_TYPE),
        object2.getValues().getAsString(RawContacts.DATA_SET));

    // Writability decides first: a read-only account sorts after a writable one, whatever its type
    // or name.
    if (!account1.areContactsWritable() && account2.areContactsWritable()) {
      return 1;
    }
    if (account1.areContactsWritable() && !account2.areContactsWritable()) {
      return -1;
    }

    boolean isSpecial1 = account1 instanceof PreferredAccountType;
    boolean isSpecial2 = account2 instanceof PreferredAccountType;

    if (isSpecial1 && !isSpecial2) {
      return -1;
    }
    if (!isSpecial1 && isSpecial2) {
      return 1;
    }

    // When both accounts are preferred, type and data set are skipped and the order falls to
    // account name. Otherwise a non-null type or data set sorts before a null one.
    if (!(isSpecial1 && isSpecial2)) {
      // Neither is a special account; compare account types and data sets
      if (account1.accountType != null && account2.accountType == null) {
        return -1;
      }
      if (account1.accountType == null && account2.accountType != null) {
        return 1;
      }
      if (account1.accountType != null && account2.accountType != null) {
        int diff = account1.accountType.compareTo(account2.accountType);
        if (diff != 0) {
          return diff;
        }
      }
      if (account1.dataSet != null && account2.dataSet == null) {
        return -1;
      }
      if (account1.dataSet == null && account2.dataSet != null) {
        return 1;
      }
      if (account1.dataSet != null && account2.dataSet != null) {
        int diff = account1.dataSet.compareTo(account2.dataSet);
        if (diff != 0) {
          return diff;
        }
      }
    }

    String name1 = object1.getAccountName();
    // Null names count as empty, so they sort before any non-empty name.
    if (name1 == null) name1 = "";
    String name2 = object2.getAccountName();
    if (name2 == null) name2 = "";
    int diff = name1.compareTo(name2);
    if (diff != 0) {
      return diff;
    }

    Long id1 = object1.getRawContactId();
    Long id2 = object2.getRawContactId();
    // Null ids sort first, and two null ids tie, so deltas with matching accounts and names but no
    // ids compare equal.
    if (id1 == null && id2 == null) return 0;
    if (id1 == null) return -1;
    if (id2 == null) return 1;

    return Long.compare(id1, id2);
  }
}
