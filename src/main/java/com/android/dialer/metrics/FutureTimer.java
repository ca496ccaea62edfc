package com.android.dialer.metrics;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Times futures against the graph clock on the lightweight executor. */
public class FutureTimer {
  public final unnamed.Dependency clock;
  public final ListeningExecutorService executor;

  public FutureTimer(unnamed.Dependency clock, ListeningExecutorService executor) {
    this.clock = clock;
    this.executor = executor;
  }
}
