package com.android.dialer.calllog.config;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Call-log settings served by CallLogConfigComponent. */
public class CallLogConfigImpl implements unnamed.CallLogConfig {
  public final Context context;
  public final unnamed.ContactsWorker contactsWorker;
  public final SharedPreferences preferences;
  public final unnamed.Config config;
  public final ListeningExecutorService backgroundExecutor;

  public CallLogConfigImpl(Context context, unnamed.ContactsWorker contactsWorker, SharedPreferences preferences, unnamed.Config config, ListeningExecutorService backgroundExecutor) {
    this.context = context;
    this.contactsWorker = contactsWorker;
    this.preferences = preferences;
    this.config = config;
    this.backgroundExecutor = backgroundExecutor;
  }
}
