/*
 * Subtitle that holds one cue or, in EMPTY, none. It reports a single time point, 0. a returns 0
 * for negative times and -1 otherwise, and b returns the cues only for non-negative times.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class Tx3gSubtitle implements h63 {

    public static final Tx3gSubtitle EMPTY = new Tx3gSubtitle();

    public final List<Cue> cues;

    public Tx3gSubtitle(Cue cue) {
        this.cues = Collections.singletonList(cue);
    }

    public Tx3gSubtitle() {
        this.cues = Collections.emptyList();
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public int a(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public long c(int index) {
        Checks.a(index == 0);
        return 0;
    }

    @Override
    public List<Cue> b(long timeUs) {
        // Before time 0 an empty list is returned; from 0 on, the same cue list is returned.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
