package com.transsion.aicore.llmclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's AIDL callback (interface IResponseCallback { oneway void onResult(in ResponseData
 * data); }): the AI core LLM service calls it with each answer of a task.
 */
public interface IResponseCallback extends IInterface {
    String DESCRIPTOR = "com.transsion.aicore.llmclient.IResponseCallback";

    void onResult(ResponseData data) throws RemoteException;

    abstract class Stub extends Binder implements IResponseCallback {
        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readInt() != 0 ? ResponseData.CREATOR.createFromParcel(data) : null);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
