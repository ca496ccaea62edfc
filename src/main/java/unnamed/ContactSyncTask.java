package unnamed;

import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;
import com.torsario.base.BaseApplication;

/** Brings changed contacts into the smart-dial (T9) database; run once after the main screen's first focus. */
public class ContactSyncTask implements Runnable {
    @Override
    public void run() {
        DialerDatabaseHelperEx.getInstance(BaseApplication.instance).startContactUpdateThread();
    }
}
