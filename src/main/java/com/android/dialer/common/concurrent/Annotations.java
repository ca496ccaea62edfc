package com.android.dialer.common.concurrent;

import javax.inject.Qualifier;

/** Qualifiers that tell the graph's executors apart. */
public final class Annotations {
  private Annotations() {}

  /** The serial UI-work executor. */
  @Qualifier
  public @interface Ui {}

  /** The lightweight (serial, short tasks) executor. */
  @Qualifier
  public @interface LightweightExecutor {}

  /** The background thread pool. */
  @Qualifier
  public @interface BackgroundExecutor {}
}
