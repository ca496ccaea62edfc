package com.android.incallui.speakeasy;

import javax.inject.Qualifier;

/** The speak-easy feature's injection qualifiers. */
public final class Annotations {

  /**
   * Qualifier that separates this injected value from others of the same type.
   */
  @Qualifier
  public @interface SpeakEasyChipResourceId {
  }

  /**
   * Qualifier that separates this injected value from others of the same type.
   */
  @Qualifier
  public @interface SpeakEasySettingsActivity {
  }

  /**
   * Qualifier that separates this injected value from others of the same type.
   */
  @Qualifier
  public @interface SpeakEasySettingsObject {
  }

  /**
   * Qualifier that separates this injected value from others of the same type.
   */
  @Qualifier
  public @interface SpeakEasyTextResourceId {
  }
}
