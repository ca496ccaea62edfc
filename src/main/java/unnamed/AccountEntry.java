/*
 * Pairs an account's display info with its account type, and offers static helpers that work on
 * lists of such entries. Lookup, the containment check, sorting and the account projection all go
 * through the account that displayInfo reports. Two entries with equal accounts are therefore
 * treated alike. findEntry scans the list in order and returns the first match, and
 * containsAccount is built on it. sortByAccount reorders the caller's list in place, using an
 * AccountComparator seeded with a reference account.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.android.contacts.model.account.AccountType;
import com.android.contacts.model.account.AccountWithDataSet;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class AccountEntry {
    /**
     * Maps an entry to its account; getAccounts uses it to project a list of entries.
     */
    public static final Function<AccountEntry, AccountWithDataSet> ACCOUNT_FUNCTION = new Function<AccountEntry, AccountWithDataSet>() {
        @Override
        public AccountWithDataSet apply(AccountEntry accountEntry) {
            return accountEntry.getAccount();
        }
    };
    public final AccountType accountType;
    public final AccountInfo displayInfo;

    public AccountEntry(AccountInfo accountInfo, AccountType accountType) {
        this.displayInfo = accountInfo;
        this.accountType = accountType;
    }

    public static boolean containsAccount(List<AccountEntry> list, AccountWithDataSet accountWithDataSet) {
        return findEntry(list, accountWithDataSet) != null;
    }

    public static List<AccountWithDataSet> getAccounts(List<AccountEntry> list) {
        // Lists.transform returns a live view rather than a copy, so later changes to the list
        // show through, and each element read calls getAccount again.
        return Lists.transform(list, ACCOUNT_FUNCTION);
    }

    public static AccountEntry findEntry(List<AccountEntry> list, AccountWithDataSet accountWithDataSet) {
        // A null list fails here with NullPointerException; a null account is accepted and matches
        // entries whose account is also null.
        Preconditions.checkNotNull(list);
        for (AccountEntry accountEntry : list) {
            if (accountEntry.matchesAccount(accountWithDataSet)) {
                return accountEntry;
            }
        }
        // Reached when nothing matches, including for an empty list.
        return null;
    }

    public static Comparator<AccountEntry> comparatorFor(AccountWithDataSet accountWithDataSet) {
        // Built once and shared by every compare call of the returned comparator.
        final AccountComparator accountComparator = new AccountComparator(accountWithDataSet);
        return new Comparator<AccountEntry>() {
            @Override
            public int compare(AccountEntry accountEntry, AccountEntry accountEntry2) {
                return accountComparator.compare(accountEntry.getAccount(), accountEntry2.getAccount());
            }
        };
    }

    public static void sortByAccount(AccountWithDataSet accountWithDataSet, List<AccountEntry> list) {
        // Sorts in place, so the list must be mutable; Collections.sort is stable, so entries that
        // compare equal keep their order.
        Collections.sort(list, comparatorFor(accountWithDataSet));
    }

    public AccountWithDataSet getAccount() {
        return this.displayInfo.getAccount();
    }

    public Drawable getIcon() {
        return this.displayInfo.getIcon();
    }

    public CharSequence getLabel() {
        return this.displayInfo.getLabel();
    }

    public AccountType getAccountType() {
        return this.accountType;
    }

    public CharSequence getSubtitle() {
        return this.displayInfo.getSubtitle();
    }

    public boolean isReadOnly() {
        return this.displayInfo.isReadOnly();
    }

    public boolean isSelectable() {
        return this.displayInfo.isSelectable();
    }

    public boolean isVisible() {
        return this.displayInfo.isVisible();
    }

    public boolean matchesAccount(AccountWithDataSet accountWithDataSet) {
        // Objects.equals treats two nulls as equal, so a null argument matches an entry without an
        // account.
        return Objects.equals(getAccount(), accountWithDataSet);
    }
}
