package unnamed;

import android.app.Activity;

/** Rebuilds a contacts screen, e.g. once the contacts permission was granted. */
public class ContactActivityHelper {
    public void refresh(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
