/*
 * Reports whether the active network is Wi-Fi, using the ConnectivityManager obtained from
 * AppContextHolder.context, which must be non-null before any call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isWifiConnected() {
        Context context = AppContextHolder.context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both give false rather than an exception.
        if (manager == null) {
            return false;
        }
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        return (netInfo != null) && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
