package com.transsion.livecaption;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL contract of the live-caption app's TTS play service (an outside app).
 */
public interface IAapService extends IInterface {
    String DESCRIPTOR = "com.transsion.livecaption.IAapService";

    void setCallback(IAapCallback callback) throws RemoteException;

    void sendCommand(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IAapService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IAapService asInterface(IBinder binder) {
            return RemoteCall.asInterface(binder, DESCRIPTOR, IAapService.class, Proxy::new);
        }
    }

    final class Proxy extends RemoteCall implements IAapService {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void setCallback(IAapCallback callback) throws RemoteException {
            call(0, d -> { d.writeStrongBinder(callback == null ? null : callback.asBinder()); });
        }

        @Override
        public void sendCommand(Bundle bundle) throws RemoteException {
            call(1, d -> { d.writeTypedObject(bundle, 0); });
        }
    }
}
