package unnamed;

import android.content.Context;

import com.android.contacts.R;
import com.android.contacts.model.account.BaseAccountType;

/**
 * Account type for contacts kept only on the phone.
 */
public class LocalPhoneAccountType extends BaseAccountType {

  /**
   * The account type used to describe this handler
   */
  public static final String ACCOUNT_TYPE = AccountConstants.PHONE_ACCOUNT_TYPE;

  public LocalPhoneAccountType(Context context, String resourcePackageNameString) {
    super(context, true);
    ContactsLogger.logInfo("LocalPhoneAccountType", "[LocalPhoneAccountType]resPackageName:" + resourcePackageNameString);
    this.accountType = ACCOUNT_TYPE;
    // No sync adapter package is set, because these contacts are kept only on the phone.
    this.syncAdapterPackageName = null;
    // The package name is stored exactly as given, without checks.
    this.resourcePackageName = resourcePackageNameString;
    this.titleRes = R.string.account_phone_only;
  }
}
