/*
 * Binder callback stub whose onTidChange does nothing when called.
 */
package unnamed;

import android.os.RemoteException;

public class TidChangeCallback extends ITidChangeCallback.Stub {
    @Override
    public void onTidChange() throws RemoteException {}
}
