/*
 * Presenter for USSD search: it registers itself with the view at construction, answers T9 queries
 * through a UssdSearchProvider and rebuilds the search data off the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.android.dialer.binary.common.DialerApplication;

import java.util.ArrayList;

public class UssdModel implements UssdPresenter {
    public UssdView presenter;
    public Context context;

    public UssdModel(UssdView presenter, Context context) {
        this.presenter = presenter;
        // Hands this presenter to the view so the view can call queryUssdList and
        // updateUssdDatabase.
        presenter.setPresenter(this);
        this.context = context;
    }

    @Override
    public ArrayList<UssdConstants.UssdRecord> queryUssdList(T9Matcher matcher, final String query) {
        // Each query builds a new provider on the application instance; the stored context is not
        // used here.
        UssdSearchProvider ussdSearchProvider = new UssdSearchProvider(DialerApplication.dialerInstance);
        return ussdSearchProvider.queryItems(matcher, query);
    }

    @Override
    public void updateUssdDatabase() {
        // Each call starts a new task, so repeated calls each run a reset.
        new UpdateUssdTask().execute();
    }

    /**
     * Static, so the task holds no reference to the model; it resets the provider's data and logs
     * how long that took, in milliseconds.
     */
    public static class UpdateUssdTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... arg0) {
            long startTime = System.currentTimeMillis();
            UssdSearchProvider ussdSearchProvider = new UssdSearchProvider(DialerApplication.dialerInstance);
            ussdSearchProvider.reset();
            long endTime = System.currentTimeMillis();
            SwitchableLogger.verbose(UssdDatabaseHelper.logTag, "Updating ussd database duration=" + (endTime - startTime));
            return null;
        }
    }
}
