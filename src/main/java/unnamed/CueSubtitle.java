/*
 * Subtitle with a single event at time zero. The given cues are shown from zero onwards, and
 * nothing is shown before zero.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle {

    public final List<Cue> cues;

    public CueSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    /**
     * For timeUs -5 this returns index 0 because the single event is still ahead. For 0 or any
     * later time it returns -1.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // -1: no event follows
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists, which matches the event count of 1.
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.<Cue>emptyList();
    }

}
