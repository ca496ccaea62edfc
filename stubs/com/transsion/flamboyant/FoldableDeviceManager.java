// Stand-in for the vendor foldable-device service (com.transsion.flamboyant, part of the device
// image): this machine is no foldable, so the type is plain and the fold state never changes.
package com.transsion.flamboyant;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FoldableDeviceManager {
    public static final int DEVICE_TYPE_NORMAL = 0;
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_HALF_OPEN = 2;

    private static final FoldableDeviceManager INSTANCE = new FoldableDeviceManager();

    private FoldableDeviceManager() {
    }

    public static FoldableDeviceManager get(Context context) {
        return INSTANCE;
    }

    public int getDeviceType() {
        return DEVICE_TYPE_NORMAL;
    }

    public int getCurrentFoldState() {
        return STATE_UNKNOWN;
    }

    public void registerStateChangedListener(StateChangedListener listener, Executor executor) {
    }

    public void unregisterStateChangedListener(StateChangedListener listener) {
    }

    public interface StateChangedListener {
        void onStateChangedListener(int previous, int current);
    }
}
