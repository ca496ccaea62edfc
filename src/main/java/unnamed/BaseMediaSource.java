package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.d;
import com.google.android.exoplayer2.k;

import java.util.ArrayList;

/**
 * Base {@link MediaSource} implementation that manages the registered source info refresh
 * listeners and the event dispatcher.
 */
public abstract class BaseMediaSource implements MediaSource {

    /**
     * The source stays prepared while at least one listener is registered.
     */
    public final ArrayList<MediaSource.SourceInfoRefreshListener> listeners = new ArrayList<>(1);

    public final MediaSourceEventListener.EventDispatcher eventDispatcher =
            new MediaSourceEventListener.EventDispatcher();

    /**
     * Set by the first prepareSource and cleared when the last listener is released.
     */
    @Nullable
    public d player;
    @Nullable public k currentTimeline;
    @Nullable public Object manifest;

    /**
     * Starts source preparation, see {@link #prepareSource(d, boolean,
     * MediaSource.SourceInfoRefreshListener, TransferListener)}. Called when the source is
     * prepared while no player is set.
     *
     * @param mediaTransferListener The transfer listener which should be informed of media data
     *     transfers. May be null if no listener is available.
     */
    public abstract void prepareSourceInternal(
            d player, boolean isTopLevelSource, @Nullable TransferListener mediaTransferListener);

    /**
     * Stores the timeline and manifest and notifies all registered listeners.
     */
    public final void refreshSource(
            k timeline,
            @Nullable Object manifest) {
        this.currentTimeline = timeline;
        this.manifest = manifest;
        // Listeners must not add or release during this loop, or the for-each iteration fails.
        for (MediaSource.SourceInfoRefreshListener listener : listeners) {
            listener.onSourceInfoRefreshed(/* source= */ this, timeline, manifest);
        }
    }

    /**
     * Releases the source once the last listener has been removed.
     */
    public abstract void releaseSourceInternal();

    /**
     * Creates an {@link MediaSourceEventListener.EventDispatcher} pre-configured with the specified
     * media period id.
     *
     * @param mediaPeriodId The {@link MediaSource.MediaPeriodId}.
     * @return The event dispatcher.
     */
    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(
            @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        // Window index and media time offset are both fixed at 0.
        return eventDispatcher.withParameters(
                0, mediaPeriodId, 0L);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(
            d player,
            boolean isTopLevelSource,
            MediaSource.SourceInfoRefreshListener caller,
            @Nullable TransferListener mediaTransferListener) {
        // Only one player may prepare this source at a time; another player fails until all
        // listeners are released.
        Checks.checkArgument(this.player == null || this.player == player);
        // Added before preparing, so a refreshSource made inside prepareSourceInternal already
        // reaches this caller.
        listeners.add(caller);
        if (this.player == null) {
            this.player = player;
            prepareSourceInternal(player, isTopLevelSource, mediaTransferListener);
        } else if (currentTimeline != null) {
            caller.onSourceInfoRefreshed(this, currentTimeline, manifest);
        }
    }

    @Override
    public final void releaseSource(MediaSource.SourceInfoRefreshListener caller) {
        // Removes one occurrence only; a caller added twice needs two releases.
        listeners.remove(caller);
        if (listeners.isEmpty()) {
            // State is reset before releaseSourceInternal so the next prepareSource starts from
            // scratch.
            player = null;
            currentTimeline = null;
            manifest = null;
            releaseSourceInternal();
        }
    }

}
