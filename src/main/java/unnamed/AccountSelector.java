/*
 * Picks and remembers a contacts account. Intent extras or a single-entry list give an account
 * directly. Otherwise ContactSettings supplies the stored default, which setSelectedAccount and
 * persistSingleAccount keep current. resolveContactUri is a separate static helper that rewrites
 * lookup URIs only for callers whose URI authority is contacts.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.android.contacts.model.account.AccountWithDataSet;

import java.util.List;

/**
 * 账户选择器
 * <p>
 * 这里主要处理参数操作
 */
public class AccountSelector {
  public final ContactSettings accountStore;

  public static AccountSelector create(Context context) {
    // Only the application context is passed on, so ContactSettings never gets the caller's own
    // context, such as an Activity.
    return new AccountSelector(context.getApplicationContext());
  }

  public AccountSelector(Context context) {
    accountStore = new ContactSettings(context);
  }

  /**
   * 根据主入口传参，处理Uri设置
   * <p>
   * 这里就是一些通用操作，封装了一下，没其他什么了
   */
  public static Uri resolveContactUri(Context context, Uri uri, Uri callingPackage) {
    final String authority = callingPackage == null ? null : callingPackage.getAuthority();
    // A null callingPackage, any other authority, or a lookup that matches no contact each return
    // uri unchanged.
    if (!"contacts".equals(authority)) {
      return uri;
    }
    final ContentResolver resolver = context.getContentResolver();

    final Uri contactUri = ContactsContract.Contacts.lookupContact(resolver, uri);
    if (contactUri == null) {
      return uri;
    }
    final long id = ContentUris.parseId(contactUri);

    uri = ContentUris.withAppendedId(Uri.parse("content://contacts/people"), id);
    return uri;
  }

  /**
   * 根据RequestCode Intent参数选择合适的账户
   */
  public AccountWithDataSet accountFromIntent(int requestCode, Intent data) {
    if (data == null) {
      return null;
    }

    final String type = data.getStringExtra("accountType");
    final String name = data.getStringExtra("authAccount");

    // The extras use the AccountManager key names. Both must be non-empty, otherwise the result is
    // null.
    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(name)) {
      return new AccountWithDataSet(name, type, null);
    }

    return null;
  }

  /**
   * 简单就用户选择一个账户的流程
   */
  public AccountWithDataSet pickAccount(List<AccountWithDataSet> accounts) {
    // Exactly one account is returned as is. Zero or several accounts fall back to the stored
    // default.
    if (accounts.size() == 1) {
      return accounts.get(0);
    } else {
      return accountStore.getDefaultAccount();
    }
  }

  public AccountWithDataSet chooseAccount(List<AccountWithDataSet> accounts) {
    return AccountChooser.choose(accountStore, accounts);
  }

  public void persistSingleAccount(List<AccountWithDataSet> accounts) {
    if (accounts.size() != 1) {
      return;
    }

    AccountWithDataSet account = accounts.get(0);
    // The default is written only when v() is false and the account differs from the stored one,
    // so an equal value is not rewritten.
    if (!account.v()) {
      AccountWithDataSet selected = accountStore.getDefaultAccount();

      if (!account.equals(selected)) {
        accountStore.setDefaultAccount(account);
      }
    }
  }

  public boolean containsAccount(List<AccountWithDataSet> accounts) {
    return accountStore.checkAccounts(accounts);
  }

  public void setSelectedAccount(AccountWithDataSet account) {
    // Null clears the stored default instead of storing null.
    if (account == null) {
      accountStore.clearDefaultAccount();
    } else {
      accountStore.setDefaultAccount(account);
    }
  }
}
