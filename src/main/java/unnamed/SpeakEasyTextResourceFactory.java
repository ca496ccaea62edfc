package unnamed;

import com.google.common.base.Optional;

/** Binds the SpeakEasy button text: absent (no SpeakEasy on this build). */
public final class SpeakEasyTextResourceFactory {
  private SpeakEasyTextResourceFactory() {}

  public static Optional<Integer> create() {
    return Optional.absent();
  }
}
