/*
 * Binder interface returning a DeviceConfig and an int version; either call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConfigService extends IInterface {
    DeviceConfig getConfig() throws RemoteException;

    int getVersion() throws RemoteException;
}
