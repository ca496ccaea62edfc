/*
 * Track selection that holds exactly one track from a TrackGroup, together with a selection reason
 * and optional attached data.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

public final class FixedTrackSelection extends BaseTrackSelection {

    @Nullable
    public final Object data;
    public final int reason;

    public FixedTrackSelection(TrackGroup trackGroup, int track) {
        // Defaults reason to 0 and data to null.
        this(trackGroup, track, 0, null);
    }

    public FixedTrackSelection(TrackGroup trackGroup, int track, int reason, @Nullable Object data) {
        super(trackGroup, track);
        this.reason = reason;
        this.data = data;
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }
}
