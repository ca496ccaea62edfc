package com.transsion.livecaption;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * AIDL contract of the live-caption app's LLM notification-reply service (an outside app).
 */
public interface LLMAnswer extends IInterface {
    String DESCRIPTOR = "com.transsion.livecaption.LLMAnswer";

    void setCallback(LLMAnswerCallback callback, int type) throws RemoteException;

    void removeCallback() throws RemoteException;

    void sendCommand(String command) throws RemoteException;

    abstract class Stub extends Binder implements LLMAnswer {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static LLMAnswer asInterface(IBinder binder) {
            return RemoteCall.asInterface(binder, DESCRIPTOR, LLMAnswer.class, Proxy::new);
        }
    }

    final class Proxy extends RemoteCall implements LLMAnswer {
        Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }

        @Override
        public void setCallback(LLMAnswerCallback callback, int type) throws RemoteException {
            call(0, d -> { d.writeStrongBinder(callback == null ? null : callback.asBinder()); d.writeInt(type); });
        }

        @Override
        public void removeCallback() throws RemoteException {
            call(1, d -> { });
        }

        @Override
        public void sendCommand(String command) throws RemoteException {
            call(2, d -> { d.writeString(command); });
        }
    }
}
