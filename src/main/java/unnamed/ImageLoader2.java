package unnamed;

import android.content.Context;

/** Photo loading for list rows. */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    /** What to show for one contact photo: its number or lookup key, the avatar type, roundness. */
    public static class PhotoRequest {
        public final String number;
        public final String lookupKey;
        public final int type;
        public final boolean circular;
        public Context context;

        public PhotoRequest(String number, String lookupKey, int type, boolean circular) {
            this.number = number;
            this.lookupKey = lookupKey;
            this.type = type;
            this.circular = circular;
        }
    }
}
