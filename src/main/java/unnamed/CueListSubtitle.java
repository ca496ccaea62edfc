/*
 * Shows a fixed list of cues as a subtitle with one event at time 0. Before 0 there are no cues
 * and the next event index is 0. From 0 on, the whole list shows and there is no next event (-1).
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueListSubtitle implements SubtitleEvents {

    public final List<Cue> cues;

    public CueListSubtitle(List<Cue> list) {
        this.cues = Collections.unmodifiableList(list);
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long u) {
        return u < 0 ? 0 : -1;
    }

    @Override
    public long getEventTime(int index) {
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List<Cue> getCues(long u) {
        return u >= 0 ? this.cues : Collections.emptyList();
    }
}
