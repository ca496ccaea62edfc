/*
 * Defines a Binder interface with a single syncCloud call, plus the usual stub and proxy for it.
 * asInterface returns the local object when the binder is in this process and implements the
 * interface. Otherwise it wraps the binder in a proxy. The proxy sends syncCloud as transaction
 * code 3 with the interface token. If the remote side does not handle that code, the proxy passes
 * the call to the static default implementation when one is set.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteManager extends IInterface {
    public static abstract class RemoteManagerStub extends Binder implements RemoteManager {
        public static class RemoteManagerProxy implements RemoteManager {
            public static RemoteManager defaultImpl;
            public IBinder remote;

            public RemoteManagerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void syncCloud() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("tech.palm.cloud.IRemoteManager");
                    // transact returning false means the code was not handled. Only then, and only
                    // when a default implementation exists, is the call delegated instead of
                    // reading the reply for a remote exception.
                    if (this.remote.transact(3, data, reply, 0)
                            || RemoteManagerStub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        RemoteManagerStub.getDefaultImpl().syncCloud();
                    }
                } finally {
                    // Both parcels come from the pool and are given back in finally, even when the
                    // call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static RemoteManager getDefaultImpl() {
            return RemoteManagerProxy.defaultImpl;
        }

        public static RemoteManager asInterface(IBinder iBinder) {
            // A null binder yields null rather than a proxy.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("tech.palm.cloud.IRemoteManager");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof RemoteManager)) {
                return new RemoteManagerProxy(iBinder);
            }
            return (RemoteManager) queryLocalInterface;
        }
    }
    void syncCloud() throws RemoteException;
}
