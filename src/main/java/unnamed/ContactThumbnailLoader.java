package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.torsario.base.widget.LetterTileDrawable;

/** Photo loading for list rows. */
public final class ContactThumbnailLoader {
    private final Context context;

    private ContactThumbnailLoader(Context context) {
        this.context = context;
    }

    public static ContactThumbnailLoader getInstance(Context context) {
        return new ContactThumbnailLoader(context.getApplicationContext());
    }

    /**
     * Shows a contact's photo (by its photo uri, else its photo id) on view, or a letter tile of
     * name when there is none.
     */
    public void loadThumbnail(ImageView view, Uri contactUri, long photoId, Uri photoUri, String name,
            int contactType) {
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest(name,
                contactUri == null ? null : contactUri.toString(), contactType, true);
        ImageLoader.ImageLoadListener letterTile = (imageView, extent, darkTheme, r) ->
                imageView.setImageDrawable(new LetterTileDrawable(context)
                        .setLetterAndColor(r.displayName, r.lookupKey)
                        .setContactType(r.type)
                        .setCircular(true));
        if (photoUri != null) {
            ImageLoader.getInstance(context).loadPhotoByUri(view, photoUri, -1, false, true, request, letterTile);
        } else {
            ImageLoader.getInstance(context).loadPhotoById(view, photoId, false, true, request, letterTile);
        }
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
