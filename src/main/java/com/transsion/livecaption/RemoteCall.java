package com.transsion.livecaption;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.function.Function;

/**
 * The proxy side of the live-caption app's AIDL contracts (SmartAnswer, LLMAnswer, IAapService):
 * sends one call of an interface in AIDL's parcel form. Transaction codes follow the order of the
 * interface's methods, as AIDL numbers them; all these calls return nothing.
 */
abstract class RemoteCall implements IInterface {
    interface Args {
        void write(Parcel data);
    }

    private final IBinder remote;
    private final String descriptor;

    RemoteCall(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** The local object when the service runs in this process, else a proxy to the binder. */
    static <T> T asInterface(IBinder binder, String descriptor, Class<T> type, Function<IBinder, T> proxy) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(descriptor);
        return type.isInstance(local) ? type.cast(local) : proxy.apply(binder);
    }

    void call(int n, Args args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            args.write(data);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION + n, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
