package com.android.dialer.app.calllog;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog.Calls;

/** Background changes to voicemail rows of the call log. */
public final class CallLogAsyncTaskUtil {
  private CallLogAsyncTaskUtil() {}

  /** Marks the voicemail as heard once the list lets go of it; the listener may be null. */
  public static void releaseUri(Context context, Uri voicemailUri, Runnable listener) {
    ContentValues values = new ContentValues();
    values.put(Calls.IS_READ, 1);
    context.getContentResolver().update(voicemailUri, values, null, null);
    if (listener != null) {
      listener.run();
    }
  }
}
