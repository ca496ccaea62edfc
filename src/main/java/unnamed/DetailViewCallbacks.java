package unnamed;

import android.view.View;

/**
 * The detail views' own actions on a contact entry (the phone's DetailViewBinder, the tablet's
 * ContactCardPresenter): an entry view tapped, a WhatsApp or flash call for a number.
 */
public interface DetailViewCallbacks {
    void onEntryViewClicked(View view);

    void onWhatsAppClick(String number, String packageName);

    void onFlashCallClick(String number);

    /** The stranger row's add state changed; only the phone layout has that row. */
    default void onStrangerAddStateChanged(int state) {
    }
}
