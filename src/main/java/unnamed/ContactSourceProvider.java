/*
 * Contract for a provider that creates sessions for a named source. Each session collects an
 * account name, named timestamps and logged events into a CallLogContactInfo. The provider also
 * registers sessions, saves photo streams to a Uri, and reports which ContactSource types it
 * handles.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.android.dialer.logging.ContactSource;

import java.io.InputStream;

public interface ContactSourceProvider {

  interface Session {

    void setAccountName(String name);

    void setTimestamp(String name, long timestamp);

    void logEvent(ContactSource.Type type, String name, long timestamp);

    @NonNull
    CallLogContactInfo getInfo();
  }

  /**
   * Annotated for worker threads, so callers should not invoke it on the main thread.
   */
  @WorkerThread
  Session createSession(Context appContext, String source);

  void registerSession(Context appContext, Session session);

  Session createSessionFor(CallLogContactInfo contactInfo);

  @Nullable
  Uri savePhoto(Context appContext, String targetName, InputStream in);

  boolean supportsSource(ContactSource.Type source);
}
