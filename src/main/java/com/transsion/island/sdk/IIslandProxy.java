// Stand-in for the binder interface of the vendor island host (System UI's dynamic bar service,
// action com.transsion.island.action.ISLAND_SERVICE), not in the tree: the calls IslandControlImpl
// makes on the bound service. It lives beside the SDK's beans because its calls carry an Island.
// This machine has no island host; the proxy writes each call into a parcel for whatever service
// answers the bind.
package com.transsion.island.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.island.sdk.bean.Island;

public interface IIslandProxy extends IInterface {
    String DESCRIPTOR = "com.transsion.island.sdk.IIslandProxy";
    int TRANSACTION_NOTIFY_ISLAND = IBinder.FIRST_CALL_TRANSACTION;
    int TRANSACTION_CANCEL = IBinder.FIRST_CALL_TRANSACTION + 1;
    int TRANSACTION_CANCEL_ALL = IBinder.FIRST_CALL_TRANSACTION + 2;
    int TRANSACTION_NOTIFY_SETTINGS_SWITCH = IBinder.FIRST_CALL_TRANSACTION + 3;

    void notifyIsland(Island island) throws RemoteException;

    void cancel(String pkg, int id) throws RemoteException;

    void cancelAll(String pkg) throws RemoteException;

    void notifySettingsSwitch(String pkg, int switchType, boolean on) throws RemoteException;

    final class Stub {
        private Stub() {
        }

        /** The local interface when the service lives in this process, else a proxy; null for no binder. */
        public static IIslandProxy asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIslandProxy ? (IIslandProxy) local : new Proxy(binder);
        }
    }

    final class Proxy implements IIslandProxy {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void notifyIsland(Island island) throws RemoteException {
            Parcel data = start();
            data.writeInt(island != null ? 1 : 0);
            if (island != null) {
                island.writeToParcel(data, 0);
            }
            call(TRANSACTION_NOTIFY_ISLAND, data);
        }

        @Override
        public void cancel(String pkg, int id) throws RemoteException {
            Parcel data = start();
            data.writeString(pkg);
            data.writeInt(id);
            call(TRANSACTION_CANCEL, data);
        }

        @Override
        public void cancelAll(String pkg) throws RemoteException {
            Parcel data = start();
            data.writeString(pkg);
            call(TRANSACTION_CANCEL_ALL, data);
        }

        @Override
        public void notifySettingsSwitch(String pkg, int switchType, boolean on) throws RemoteException {
            Parcel data = start();
            data.writeString(pkg);
            data.writeInt(switchType);
            data.writeInt(on ? 1 : 0);
            call(TRANSACTION_NOTIFY_SETTINGS_SWITCH, data);
        }

        private static Parcel start() {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(DESCRIPTOR);
            return data;
        }

        private void call(int code, Parcel data) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                remote.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
