package unnamed;

import android.content.Context;

import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;

/** Hands out the contact display preferences of the application's component. */
public abstract class ContactPrefsHelper {

    public abstract ContactDisplayPreferences getContactDisplayPreferences();

    /** The application's component must implement {@link HasComponent}. */
    public static ContactPrefsHelper get(Context context) {
        return ((HasComponent) ((ComponentProvider) context.getApplicationContext()).getComponent())
                .getContactPrefsHelper();
    }

    /** Implemented by the root component. */
    public interface HasComponent {
        ContactPrefsHelper getContactPrefsHelper();
    }
}
