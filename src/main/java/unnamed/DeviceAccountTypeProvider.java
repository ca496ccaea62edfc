/*
 * Supplies the default device-local account type factory, built around the given context.
 */
package unnamed;

import android.content.Context;

import com.android.contacts.util.DeviceLocalAccountTypeFactory;

public class DeviceAccountTypeProvider {
  public static DeviceLocalAccountTypeFactory createAccountTypeFactory(Context context) {
    return new DefaultAccountTypeFactory(context);
  }
}
