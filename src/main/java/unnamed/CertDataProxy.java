/*
 * Binder proxy for a remote interface with two calls. Code 1 returns a DeviceConfig built from the
 * strong binder in the reply, and code 2 returns an int version. Requests come from RemoteProxy,
 * and each reply is recycled once its value is read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxy implements ConfigService {

    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final DeviceConfig getConfig() throws RemoteException {
        Parcel request = obtainRequest();
        Parcel reply = transact(1, request);
        DeviceConfig deviceConfig = DeviceConfig.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return deviceConfig;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel reply = transact(2, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
