package com.android.dialer.calllog;

import android.content.Context;
import android.content.SharedPreferences;
import com.android.dialer.metrics.FutureTimer;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Rebuilds the annotated call log from its sources. */
public class RefreshAnnotatedCallLogWorker {
  public final Context context;
  public final unnamed.SourceBundle sources;
  public final SharedPreferences preferences;
  public final unnamed.ThemeHelper themeHelper;
  public final FutureTimer futureTimer;
  public final unnamed.SharedStateStore stateStore;
  public final unnamed.ContactsHelper contactsHelper;
  public final ListeningExecutorService backgroundExecutor;
  public final ListeningExecutorService lightweightExecutor;

  public RefreshAnnotatedCallLogWorker(Context context, unnamed.SourceBundle sources, SharedPreferences preferences, unnamed.ThemeHelper themeHelper, FutureTimer futureTimer, unnamed.SharedStateStore stateStore, unnamed.ContactsHelper contactsHelper, ListeningExecutorService backgroundExecutor, ListeningExecutorService lightweightExecutor) {
    this.context = context;
    this.sources = sources;
    this.preferences = preferences;
    this.themeHelper = themeHelper;
    this.futureTimer = futureTimer;
    this.stateStore = stateStore;
    this.contactsHelper = contactsHelper;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }
}
