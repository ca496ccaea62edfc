/*
 * Binder IPC contract for sending a Bundle, an event string or an IslandState to another
 * component. Stub.asInterface returns the local object when the binder lives in this process and
 * otherwise wraps the binder in Proxy. Proxy's methods marshal their argument into a Parcel and
 * make a two-way transact call. If the remote side reports a call unhandled and a default
 * implementation is registered, the call is forwarded there instead.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.island.common.bean.IslandState;

public interface IslandProxy extends IInterface {
    void dispatchBundle(Bundle bundle) throws RemoteException;

    void notifyEvent(String str) throws RemoteException;

    void setIslandState(IslandState islandState) throws RemoteException;

    abstract class Stub extends Binder implements IslandProxy {

        public static class Proxy implements IslandProxy {

            /**
             * Shared by every Proxy instance; read through Stub.getDefaultImpl and used only as a
             * fallback for unhandled transactions.
             */
            public static IslandProxy defaultImpl;

            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void dispatchBundle(Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The interface token must match the descriptor the receiving side checks, the
                    // same string asInterface looks up.
                    obtain.writeInterfaceToken("com.transsion.island.common.shared.IIslandProxy");
                    // A leading 1 or 0 tells the receiver whether a Bundle follows, so a null
                    // argument survives the trip.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Transaction code 2 with flags 0 is a two-way call that waits for the reply
                    // parcel.
                    boolean transact = this.remote.transact(2, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().dispatchBundle(bundle);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    obtain2.readException();
                } finally {
                    // Both pooled parcels are returned in finally, also when an exception is
                    // thrown or the fallback returns early.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void notifyEvent(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.transsion.island.common.shared.IIslandProxy");
                    obtain.writeString(str);
                    // The string is written directly with no presence flag, and the call uses
                    // transaction code 7.
                    boolean transact = this.remote.transact(7, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().notifyEvent(str);
                        return;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void setIslandState(IslandState islandState) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.transsion.island.common.shared.IIslandProxy");
                    if (islandState != null) {
                        obtain.writeInt(1);
                        islandState.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Same null-flag scheme as dispatchBundle, sent as transaction code 3.
                    boolean transact = this.remote.transact(3, obtain, obtain2, 0);
                    if (!transact && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setIslandState(islandState);
                        return;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IslandProxy getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static IslandProxy asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.transsion.island.common.shared.IIslandProxy");
            // A local object that is not an IslandProxy is wrapped in a Proxy, like a remote
            // binder.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IslandProxy)) {
                return new Proxy(iBinder);
            }
            return (IslandProxy) queryLocalInterface;
        }


    }
}
