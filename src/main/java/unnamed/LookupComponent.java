package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.sytatro.osOldFeature.dialer.database.DialerDatabaseHelperEx;

import java.util.concurrent.Executors;

/** The number lookup that the call log's numbers are matched against (the smart-dial database). */
public final class LookupComponent {
    private static LookupComponent instance;
    private final Lookup lookup;

    private LookupComponent(Context appContext) {
        lookup = new Lookup(appContext);
    }

    public static synchronized LookupComponent get(Context context) {
        if (instance == null) {
            instance = new LookupComponent(context.getApplicationContext());
        }
        return instance;
    }

    public Lookup getLookup() {
        return lookup;
    }

    public static final class Lookup {
        private final Context appContext;
        private final ListeningExecutorService executor =
                MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

        Lookup(Context appContext) {
            this.appContext = appContext;
        }

        /** Starts bringing the call log's numbers into the lookup; the future ends with the update. */
        public ListenableFuture<?> getUpdateFuture() {
            return executor.submit(() ->
                    DialerDatabaseHelperEx.runCallLogUpdate(DialerDatabaseHelperEx.getInstance(appContext)));
        }
    }
}
