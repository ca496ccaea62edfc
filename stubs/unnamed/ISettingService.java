// Stand-in for the AIDL interface of the vendor's TPMS settings service
// (com.hoffnung/.external.ExternalService), which is not part of this app.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISettingService extends IInterface {
    /** Stores one setting; the service answers 1 on success. */
    int syncSetting(int type, String key, String value) throws RemoteException;

    abstract class Stub extends Binder implements ISettingService {
        static final String DESCRIPTOR = "com.hoffnung.external.ISettingService";
        static final int TRANSACTION_syncSetting = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISettingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISettingService) {
                return (ISettingService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_syncSetting) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int result = syncSetting(data.readInt(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        static final class Proxy implements ISettingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int syncSetting(int type, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    data.writeString(key);
                    data.writeString(value);
                    remote.transact(TRANSACTION_syncSetting, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
