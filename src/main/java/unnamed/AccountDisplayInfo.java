package unnamed;

import android.accounts.Account;

import com.android.contacts.model.account.AccountType;

/** A contacts account on the device with the account type that stores its contacts. */
public class AccountDisplayInfo {
    private final Account account;
    private final AccountType accountType;

    public AccountDisplayInfo(Account account, AccountType accountType) {
        this.account = account;
        this.accountType = accountType;
    }

    public Account getAccount() {
        return account;
    }

    public AccountType getAccountType() {
        return accountType;
    }
}
