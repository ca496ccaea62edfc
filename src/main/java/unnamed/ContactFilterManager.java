/*
 * Shares one filter manager built on demand: getInstance creates a ContactFilterManagerImpl on the
 * first call and returns that same object afterwards.
 */
package unnamed;

import android.content.Context;

import com.torsario.base.common.list.ContactListFilter;

public abstract class ContactFilterManager {
    public static ContactFilterManagerImpl sInstance;

    public static ContactFilterManager getInstance(Context context) {
        // Once the instance exists, the context passed on later calls is ignored.
        if (sInstance == null) {
            sInstance = new ContactFilterManagerImpl(context);
        }
        return sInstance;
    }

    public abstract void setFilterEnabled(boolean isEnable);

    public abstract ContactListFilter getContactListFilter();


    public interface ChangeListener {
        void onChanged();
    }
}
