/*
 * Meets ContactModuleApi's ICC provider URI lookup by passing the integer argument straight to
 * SettingsUtils.
 */
package unnamed;

import android.net.Uri;

import com.transsion.common.ContactModuleApi;

public class ContactModuleImpl implements ContactModuleApi {
    @Override
    public Uri getIccProviderUri(int i) {
        return SettingsUtils.getIccProviderUri(i);
    }
}
