/*
 * Wraps a varargs array of c objects, compared element by element, with a lazily cached hash. get
 * reads the shared array directly, while getAll returns a copy.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.trackselection.c;

import java.util.Arrays;

public final class TrackSelectionArray {
    public final int length;
    public final c[] trackSelections;
    /**
     * A value of 0 means the hash is not computed yet. If 527 plus the array hash happens to be 0,
     * the hash is recomputed on each call.
     */
    public int cachedHashCode;

    public TrackSelectionArray(c... trackSelections) {
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    @Nullable
    public c get(int index) {
        // Entries may be null, and an out-of-range index throws ArrayIndexOutOfBoundsException.
        return trackSelections[index];
    }

    public c[] getAll() {
        return trackSelections.clone();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return Arrays.equals(trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }

    @Override
    public int hashCode() {
        if (cachedHashCode == 0) {
            cachedHashCode = 527 + Arrays.hashCode(trackSelections);
        }
        return cachedHashCode;
    }
}
