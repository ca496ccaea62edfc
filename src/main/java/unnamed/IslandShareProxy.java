/*
 * Declares six remote operations on an island surface and an abstract Binder stub that turns
 * incoming transactions into calls on them. The stub registers under a descriptor string. Each
 * handled transaction checks that descriptor, reads its arguments in the order the sender wrote
 * them, calls the matching method and writes a reply with no exception. Subclasses supply the
 * method bodies.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.transsion.island.common.bean.IslandState;

public interface IslandShareProxy extends IInterface {
    void dismiss() throws RemoteException;

    void hide() throws RemoteException;

    void setArea(Rect rect, int value, boolean flag) throws RemoteException;

    void setExpanded(boolean expanded) throws RemoteException;

    void setTitle(String title) throws RemoteException;

    void updateState(int value, IslandState islandState) throws RemoteException;

    abstract class IslandShareProxyStub extends Binder implements IslandShareProxy {
        public IslandShareProxyStub() {
            attachInterface(this, "com.transsion.island.common.shared.IIslandShareProxy");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface transaction code
            if (code != 1598968902) {
                boolean z = false;
                // Codes 2 to 7 are handled here; any other code, 1 included, goes to Binder's
                // default handling.
                switch (code) {
                    case 2:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        // A nullable Parcelable is sent with a leading int: nonzero means a Rect
                        // follows, zero means null. Booleans travel as ints, with nonzero meaning
                        // true. Reading out of order would shift every later field.
                        setArea(data.readInt() != 0 ? Rect.CREATOR.createFromParcel(data) : null, data.readInt(), data.readInt() != 0 ? true : z);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        hide();
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        // The plain int comes first, then the presence flag and the IslandState.
                        updateState(data.readInt(), data.readInt() != 0 ? IslandState.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        setTitle(data.readString());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        dismiss();
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.transsion.island.common.shared.IIslandShareProxy");
                        setExpanded(data.readInt() != 0 ? true : z);
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the interface query with the descriptor, so a caller can check which
            // interface this binder implements.
            reply.writeString("com.transsion.island.common.shared.IIslandShareProxy");
            return true;
        }
    }
}
