package com.transsion.livecaption;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL contract of the live-caption app's answer and subtitle services (an outside app):
 * commands and stop requests go in as bundles; answers come back through SmartAnswerCallback.
 */
public interface SmartAnswer extends IInterface {
    String DESCRIPTOR = "com.transsion.livecaption.SmartAnswer";

    void setCallback(SmartAnswerCallback callback) throws RemoteException;

    void sendCommand(Bundle bundle) throws RemoteException;

    void stopSmartAnswer(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements SmartAnswer {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static SmartAnswer asInterface(IBinder binder) {
            return RemoteCall.asInterface(binder, DESCRIPTOR, SmartAnswer.class, Proxy::new);
        }
    }

    final class Proxy extends RemoteCall implements SmartAnswer {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void setCallback(SmartAnswerCallback callback) throws RemoteException {
            call(0, d -> { d.writeStrongBinder(callback == null ? null : callback.asBinder()); });
        }

        @Override
        public void sendCommand(Bundle bundle) throws RemoteException {
            call(1, d -> { d.writeTypedObject(bundle, 0); });
        }

        @Override
        public void stopSmartAnswer(Bundle bundle) throws RemoteException {
            call(2, d -> { d.writeTypedObject(bundle, 0); });
        }
    }
}
