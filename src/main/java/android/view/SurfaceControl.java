package android.view;

import android.os.Parcelable;

/**
* Handle to an on-screen Surface managed by the system compositor.
* */
public final class SurfaceControl implements Parcelable {
    // Loading this class always fails.
    static {
        // Without the if, this initializer would not compile.
        if (true) {
            throw new NoClassDefFoundError();
        }
    }
}
