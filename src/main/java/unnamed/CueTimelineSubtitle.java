package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} backed by an array of cues and a parallel array of event times.
 */
public final class CueTimelineSubtitle implements Subtitle {

  /**
   * Indexed in parallel with cueTimesUs. A null cue makes getCues return an empty list.
   */
  public final Cue[] cues;
  public final long[] cueTimesUs;

  public CueTimelineSubtitle(Cue[] cues, long[] cueTimesUs) {
    this.cues = cues;
    this.cueTimesUs = cueTimesUs;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index =
        BuildInfo.binarySearchFloor(cueTimesUs, timeUs, false, false);
    // An index equal to the array length means no later event, which is reported as -1.
    return index < cueTimesUs.length ? index : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    int cueIdx = BuildInfo.binarySearchCeil(cueTimesUs, timeUs, true, false);
    if (cueIdx == -1 || cues[cueIdx] == null) {
      // No cue for this time, return an empty list.
      return Collections.emptyList();
    }
    return Collections.singletonList(cues[cueIdx]);
  }

  @Override
  public long getEventTime(int index) {
    // Throws for an index outside 0 to length - 1.
    Checks.checkArgument(index >= 0);
    Checks.checkArgument(index < cueTimesUs.length);
    return cueTimesUs[index];
  }


  @Override
  public int getEventTimeCount() {
    return cueTimesUs.length;
  }
}
