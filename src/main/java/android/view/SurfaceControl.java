package android.view;

import android.os.Parcel;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
