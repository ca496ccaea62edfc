/*
 * A subtitle holding one fixed cue list, returned for every time; it reports a single event at
 * time 0 and -1 for any next event.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class SubtitleCues implements Subtitle {

  public final List<Cue> cues;

  public SubtitleCues(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public int getNextEventIndex(long timeUs) {
    return -1;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getEventCount() {
    return 1;
  }
}
