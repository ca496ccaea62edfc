/*
 * Supplies the list of accounts a caller should use: a fixed instance that yields only the null
 * account, or one built from the device's AccountManager. locate gathers the distinct account
 * types of every registered account and hands them, with the content resolver and an account type
 * factory, to the locator it returns.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.android.contacts.model.account.AccountWithDataSet;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AccountsLocator {

  /**
   * Reports exactly one account, the null account, without querying the system.
   */
  public static final AccountsLocator LOCAL_INSTANCE = new AccountsLocator() {
    @Override
    public List<AccountWithDataSet> getAccounts() {
      return Collections.singletonList(AccountWithDataSet.getNullAccount());
    }
  };

  /** Returns a locator built from the account types known to the AccountManager. */
  public static AccountsLocator locate(Context context) {
    AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
    Set<String> types = new HashSet<>();
    for (Account account : accountManager.getAccounts()) {
      ContactsLogger.logInfo("DeviceLocalAccountLocator",
              "knownTypes:" + ContactsLogger.maskNumber(account.name) + ", " + account.type);

      types.add(account.type);
    }

    return new Cp2DeviceLocalAccountLocator(context.getContentResolver(),
            DeviceAccountTypeProvider.createAccountTypeFactory(context), types);
  }

  /** Returns the list of accounts supported by this locator. */
  public abstract List<AccountWithDataSet> getAccounts();
}
