/*
 * Defines the Binder contract for an intercom service with three calls: dial a number through a
 * device address, ask whether intercom is enabled, and look up devices for a list of addresses. On
 * the client side, the Proxy writes the interface token and then the arguments, and calls
 * transact. On the service side, Stub.onTransact checks the token, reads the arguments in the same
 * order, calls the abstract method and writes the reply. asInterface returns the same-process
 * object when one is attached and wraps the binder in a Proxy otherwise. A process-wide default
 * implementation answers in place of the remote side whenever transact returns false, and Default
 * is a no-op version of the interface.
 */
package android.bluetooth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IIntercomManagerService extends IInterface {

    abstract class Stub extends Binder implements IIntercomManagerService {

        /**
         * Written first into every request and checked by enforceInterface on receipt, so both
         * sides must use exactly this string.
         */
        private static final String DESCRIPTOR = "android.bluetooth.IIntercomManagerService";

        /**
         * Changing a code breaks peers built with the old value.
         */
        public static final int TRANSACTION_dial = 2;
        public static final int TRANSACTION_isIntercomEnable = 3;
        /**
         * The codes do not follow declaration order; onTransact dispatches on these values and
         * passes any other code, except INTERFACE_TRANSACTION, to Binder.onTransact.
         */
        public static final int TRANSACTION_queryIntercomDevices = 1;

        /**
         * Client-side marshaller around a remote binder; each call obtains parcels from the pool
         * and recycles them in finally, even when the call throws.
         */
        public static class Proxy implements IIntercomManagerService {

            private IBinder mRemote;
            /**
             * Static, so one fallback serves every Proxy in the process; it is read through
             * Stub.getDefaultImpl.
             */
            public static IIntercomManagerService sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void dial(String addr, String number) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(addr);
                    data.writeString(number);
                    // FLAG_ONEWAY makes this a one-way call. It sends no reply parcel and does not
                    // wait, so an exception thrown on the remote side never reaches the caller.
                    // The default implementation runs only when transact returns false and one is
                    // set.
                    if (this.mRemote.transact(Stub.TRANSACTION_dial, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    // The fallback gets the same arguments that were written to the parcel.
                    Stub.getDefaultImpl().dial(addr, number);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean isIntercomEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Flags 0 make this a blocking call that fills reply; when the fallback
                    // answers, reply is never read.
                    if (!this.mRemote.transact(Stub.TRANSACTION_isIntercomEnable, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isIntercomEnable();
                    }
                    // The reply starts with the status written by writeNoException, so this must
                    // come before the result; if the service recorded an exception, it is rethrown
                    // here.
                    reply.readException();
                    // The boolean travels as an int, and any nonzero value counts as true,
                    // matching writeInt(enabled ? 1 : 0) in onTransact.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<IntercomDevice> queryIntercomDevices(List<String> addrs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null list is written as a null marker, and createStringArrayList on the
                    // Stub side turns it back into null.
                    data.writeStringList(addrs);
                    if (!this.mRemote.transact(Stub.TRANSACTION_queryIntercomDevices, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().queryIntercomDevices(addrs);
                    }
                    reply.readException();
                    // Each element is rebuilt by IntercomDevice.CREATOR, mirroring writeTypedList
                    // in onTransact.
                    return reply.createTypedArrayList(IntercomDevice.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface lets queryLocalInterface in the same process return this object, so
         * asInterface skips the Proxy and calls run directly.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null; a binder whose local object is missing or of another type
         * gets a Proxy.
         */
        public static IIntercomManagerService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local == null || !(local instanceof IIntercomManagerService)) {
                return new Proxy(iBinder);
            }
            return (IIntercomManagerService) local;
        }

        public static IIntercomManagerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws once a default is already set, even for a null argument; a null argument on the
         * first call changes nothing and returns false.
         */
        public static boolean setDefaultImpl(IIntercomManagerService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each branch reads its arguments in the order the Proxy wrote them; Java evaluates
         * arguments left to right, so the first readString in dial is addr and the second is
         * number.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_queryIntercomDevices) {
                if (code != TRANSACTION_dial) {
                    if (code != TRANSACTION_isIntercomEnable) {
                        if (code != INTERFACE_TRANSACTION) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        // The descriptor query is answered without enforceInterface, because the
                        // caller is asking which interface this is.
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled = isIntercomEnable();
                    reply.writeNoException();
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }
                // dial writes nothing to reply, because its Proxy sends a one-way call with no
                // reply parcel.
                data.enforceInterface(DESCRIPTOR);
                dial(data.readString(), data.readString());
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            List<IntercomDevice> devices = queryIntercomDevices(data.createStringArrayList());
            reply.writeNoException();
            reply.writeTypedList(devices);
            return true;
        }
    }

    void dial(String addr, String number) throws RemoteException;

    boolean isIntercomEnable() throws RemoteException;

    List<IntercomDevice> queryIntercomDevices(List<String> addrs) throws RemoteException;

    /**
     * Fallback that does nothing; dial is ignored, isIntercomEnable returns false,
     * queryIntercomDevices returns null, and asBinder returns null, so it cannot be sent over
     * Binder.
     */
    class Default implements IIntercomManagerService {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void dial(String addr, String number) throws RemoteException {
        }

        @Override
        public boolean isIntercomEnable() throws RemoteException {
            return false;
        }

        @Override
        public List<IntercomDevice> queryIntercomDevices(List<String> addrs) throws RemoteException {
            return null;
        }
    }
}
