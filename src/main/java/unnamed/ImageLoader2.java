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
        /** SIM slot (1 or 2) of the number's account, for the avatar's SIM badge; 0 when none. */
        public int slotId;
        /** Marks the photo of a contact stored on the SIM (ProjectionUtils.CONTACTS_SIM). */
        public long timestamp;

        public PhotoRequest(String number, String lookupKey, int type, boolean circular) {
            this.number = number;
            this.lookupKey = lookupKey;
            this.type = type;
            this.circular = circular;
        }
    }
}
