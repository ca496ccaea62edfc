/*
 * Abstract base for a component that receives events and selects tracks for a TrackGroupArray.
 * attach stores a listener and session, and getSession returns that session through
 * Checks.checkNotNull.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MediaRendererBase {
    public interface Listener {

    }

    @Nullable
    public Listener listener;
    @Nullable
    public Session session;

    public final Session getSession() {
        return Checks.checkNotNull(session);
    }

    public final void attach(Listener listener, Session session) {
        this.listener = listener;
        this.session = session;
    }

    public abstract void handleEvent(Object event);

    public abstract TrackGroupState selectTracks(mn2[] renderers, TrackGroupArray trackGroupArray)
            throws ExoPlaybackException;

}
