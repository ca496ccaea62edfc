/*
 * Wraps an IBinder as a client for a remote service. Callers build a request with
 * newParcelWithToken, fill it, then pass it to transact, which sends it and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    public AdvertisingIdProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        // The descriptor is fixed; the descriptor argument is not stored.
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * The request starts with the interface token so the remote side can check which interface it
     * is called on.
     */
    public final Parcel newParcelWithToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The data parcel is recycled on every path; on success the caller owns the returned reply and
     * must recycle it.
     */
    public final Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
