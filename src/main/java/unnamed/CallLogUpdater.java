package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

/** Asks the call log screens to reload, e.g. after contacts changed the names they show. */
public final class CallLogUpdater {
    private static final CallLogUpdater INSTANCE = new CallLogUpdater();

    public static CallLogUpdater getInstance() {
        return INSTANCE;
    }

    public void update(Context context) {
        if (context != null) {
            EventBus.getDefault().post("call_log_refresh");
        }
    }
}
