package com.android.dialer.calllog;

import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Starts call-log refreshes through the refresh worker. */
public class CallLogCoordinator {
  public final SharedPreferences preferences;
  public final ListeningExecutorService backgroundExecutor;
  public final RefreshAnnotatedCallLogWorker refreshWorker;

  public CallLogCoordinator(SharedPreferences preferences, ListeningExecutorService backgroundExecutor, RefreshAnnotatedCallLogWorker refreshWorker) {
    this.preferences = preferences;
    this.backgroundExecutor = backgroundExecutor;
    this.refreshWorker = refreshWorker;
  }
}
