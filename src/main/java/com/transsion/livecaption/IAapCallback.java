package com.transsion.livecaption;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback of IAapService: data bundles, errors and event ids.
 */
public interface IAapCallback extends IInterface {
    String DESCRIPTOR = "com.transsion.livecaption.IAapCallback";

    void onData(Bundle bundle) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onEvent(int eventId) throws RemoteException;

    abstract class Stub extends Binder implements IAapCallback {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code - IBinder.FIRST_CALL_TRANSACTION) {
                case 0:
                    data.enforceInterface(DESCRIPTOR);
                    onData(data.readTypedObject(Bundle.CREATOR));
                    break;
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    onError(data.readInt(), data.readString());
                    break;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    onEvent(data.readInt());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
    }
}
