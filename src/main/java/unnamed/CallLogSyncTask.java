package unnamed;

import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;
import com.torsario.base.BaseApplication;

/** Brings the call log's numbers into the smart-dial (T9) database; run once after the main screen's first focus. */
public class CallLogSyncTask implements Runnable {
    @Override
    public void run() {
        DialerDatabaseHelperEx.getInstance(BaseApplication.instance).startCallLogUpdateThread();
    }
}
