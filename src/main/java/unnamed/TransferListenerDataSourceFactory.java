/*
 * DataSource.Factory whose sources wrap each new source from the upstream factory in an upstream
 * a, built with the application context. The optional transfer listener is passed to b on each new
 * source. The two shorter constructors build the upstream factory as a c from the user agent and
 * the same listener, so that listener reaches both layers.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.c;

public final class TransferListenerDataSourceFactory implements DataSource.Factory {
    public final Context appContext;
    public final DataSource.Factory upstreamFactory;
    @Nullable
    public final TransferListener transferListener;

    public TransferListenerDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public TransferListenerDataSourceFactory(Context context, String userAgent,
                                             @Nullable TransferListener listener) {
        this(context, listener, new c(userAgent, listener));
    }

    public TransferListenerDataSourceFactory(Context context, @Nullable TransferListener listener,
                                             DataSource.Factory dcf) {
        // The application context is kept instead of the caller's, so the factory does not hold on
        // to an activity passed in.
        this.appContext = context.getApplicationContext();
        this.transferListener = listener;
        this.upstreamFactory = dcf;
    }

    @Override
    public com.google.android.exoplayer2.upstream.a createDataSource() {
        // Each call creates a fresh upstream source and wraps it.
        com.google.android.exoplayer2.upstream.a dataSource = new com.google.android.exoplayer2.upstream.a(appContext, upstreamFactory.createDataSource());
        // A null listener skips b entirely.
        if (transferListener != null) {
            dataSource.b(transferListener);
        }
        return dataSource;
    }
}
