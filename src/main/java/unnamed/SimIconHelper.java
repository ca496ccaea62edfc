/*
 * Supplies SIM badge bitmaps drawn from drawables. It also remembers the latest SIM slot and
 * timestamp from photo requests, so getCurrentSimIcon can return that slot's icon.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.torsario.base.R;
import com.trans.phone.extuitls.util.AppUtils;

public class SimIconHelper {

    public long timestamp = 0;

    /**
     * -1 means no slot has been recorded yet; getSimIcon returns null for it.
     */
    public int simSlot = -1;

    public final Context context;

    public SimIconHelper() {
        this.context = AppUtils.getApp();
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the bitmap size, or the drawable would draw at its previous bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public Bitmap getCurrentSimIcon() {
        return this.getSimIcon(simSlot);
    }

    public Bitmap getSimIcon(int slotId) {
        if (slotId < 0) {
            return null;
        }
        Bitmap bitmap = null;
        // Only slots 1 and 2 have icons, so slot 0 or 3 gives null.
        if (slotId == 1) {
            bitmap = toBitmap(context.getDrawable(R.drawable.osv8_contact_sim1));
        } else if (slotId == 2) {
            bitmap = toBitmap(context.getDrawable(R.drawable.osv8_contact_sim2));
        }
        return bitmap;
    }

    public Bitmap getContactsSimIcon() {
        return toBitmap(context.getDrawable(R.drawable.os_contacts_sim));
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void updateSimInfo(ContactThumbnailLoader.PhotoRequest photoRequest) {
        int slotId = photoRequest.slotId;
        // Requests with a slot of 0 or below are ignored, and the previous slot and timestamp stay
        // in place.
        if (slotId > 0) {
            this.simSlot = slotId;
            this.timestamp = photoRequest.timestamp;
        }
    }

}
