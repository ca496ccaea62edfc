package com.android.dialer.contacts.hiresphoto;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Asks the contacts provider for a high-resolution contact photo. */
public class HighResolutionPhotoRequesterImpl {
  public final Context appContext;
  public final ListeningExecutorService backgroundExecutor;

  public HighResolutionPhotoRequesterImpl(Context appContext, ListeningExecutorService backgroundExecutor) {
    this.appContext = appContext;
    this.backgroundExecutor = backgroundExecutor;
  }
}
