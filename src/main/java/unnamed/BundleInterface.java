/*
 * Defines a Binder interface of four calls, each carrying an optional Bundle, and for two of them
 * a BundleCallback, across processes. Proxy turns each call into a one-way transaction with a
 * fixed code, and Stub.onTransact decodes those codes on the receiving side and dispatches to the
 * subclass's implementation. Both sides must agree on the descriptor token, the code numbering and
 * the parcel layout: token, presence int, bundle, then callback binder. asInterface returns the
 * object itself when it lives in the caller's process and wraps the binder in a Proxy otherwise.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BundleInterface extends IInterface {

    void fetchBundle(Bundle bundle, BundleCallback callback) throws RemoteException;

    void reportBundle(Bundle bundle) throws RemoteException;

    void fetchBundleAsync(Bundle bundle, BundleCallback callback) throws RemoteException;

    void submitBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements BundleInterface {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object in its own
            // process, so asInterface can skip the Proxy and calls become plain method calls.
            attachInterface(this, "com.torbedex.identifynum.aidl.IBundleInterface");
        }

        /**
         * A null binder yields null rather than a Proxy, so callers must check the result.
         */
        public static BundleInterface asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;

            IInterface localInterface = iBinder.queryLocalInterface("com.torbedex.identifynum.aidl.IBundleInterface");
            // A local object that does not implement BundleInterface falls through to the Proxy
            // path.
            if (localInterface != null && localInterface instanceof BundleInterface)
                return (BundleInterface) localInterface;

            return new Proxy(iBinder);
        }

        public static class Proxy implements BundleInterface {

            /**
             * Static, so one fallback is shared by every Proxy; it is used only when transact
             * reports failure.
             */
            public static BundleInterface defaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void fetchBundle(Bundle bundle, BundleCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    // The token must be written first because onTransact calls enforceInterface
                    // before reading anything else.
                    parcel.writeInterfaceToken("com.torbedex.identifynum.aidl.IBundleInterface");
                    // The presence flag lets the receiver rebuild a null Bundle: 1 is followed by
                    // the bundle, and 0 by nothing, matching the readInt() != 0 test in
                    // onTransact.
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which
                    // BundleCallback.Stub.asInterface on the receiving side turns back into null.
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 1 is IBinder.FLAG_ONEWAY, so the caller does not wait and no reply
                    // parcel is used. If transact returns false, the call is repeated on
                    // defaultImpl when one is set, and otherwise it is dropped without an error.
                    if (!remote.transact(1, parcel, null, 1)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().fetchBundle(bundle, callback);
                            return;
                        }
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when writing or
                    // transacting throws.
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reportBundle(Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Code 3 carries only the bundle, so case 3 in onTransact reads no callback
                    // binder.
                    if (!remote.transact(3, parcel, null, 1)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().reportBundle(bundle);
                            return;
                        }
                    }
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void fetchBundleAsync(Bundle bundle, BundleCallback callback) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // fetchBundleAsync uses code 2 even though it is declared third; codes must
                    // match the onTransact cases, not the order of declaration.
                    if (!remote.transact(2, parcel, null, 1)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().fetchBundleAsync(bundle, callback);
                            return;
                        }
                    }
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void submitBundle(Bundle bundle) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Code 4 is a bundle-only one-way call, decoded by case 4.
                    if (!remote.transact(4, parcel, null, 1)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().submitBundle(bundle);
                            return;
                        }
                    }
                } finally {
                    parcel.recycle();
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, then reads the presence int, the optional bundle and,
            // for codes 1 and 2, the callback binder, in the order Proxy wrote them; returning
            // true marks the transaction handled.
            switch (code) {
                case 1:
                    Bundle requestBundle;
                    // enforceInterface throws SecurityException when the token does not match this
                    // descriptor, before any payload is read.
                    data.enforceInterface("com.torbedex.identifynum.aidl.IBundleInterface");
                    requestBundle = null;
                    if (data.readInt() != 0)
                        requestBundle = Bundle.CREATOR.createFromParcel(data);
                    fetchBundle(requestBundle,
                            BundleCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 2:
                    requestBundle = null;
                    data.enforceInterface("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (data.readInt() != 0)
                        requestBundle = Bundle.CREATOR.createFromParcel(data);
                    fetchBundleAsync(requestBundle,
                            BundleCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 3:
                    Bundle requestBundle1 = null;
                    data.enforceInterface("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (data.readInt() != 0)
                        requestBundle1 = Bundle.CREATOR.createFromParcel(data);
                    reportBundle(requestBundle1);
                    return true;
                case 4:
                    requestBundle = null;
                    data.enforceInterface("com.torbedex.identifynum.aidl.IBundleInterface");
                    if (data.readInt() != 0)
                        requestBundle = Bundle.CREATOR.createFromParcel(data);
                    submitBundle(requestBundle);
                    return true;
                // Answers with the descriptor so callers can ask which interface this binder
                // implements.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.torbedex.identifynum.aidl.IBundleInterface");
                    return true;
            }
            // Codes not listed here fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Returns the static fallback that every Proxy method uses when transact returns false.
         */
        public static BundleInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

    }
}
