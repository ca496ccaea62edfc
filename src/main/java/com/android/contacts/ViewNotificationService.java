package com.android.contacts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.loader.content.Loader;

import com.android.contacts.model.Contact;

import unnamed.ContactLoader;
import unnamed.ContactsLogger;

/** A service that loads the contact given in the start intent and then stops itself. */
public class ViewNotificationService extends Service {
  // Used for logging.
  public static final String className = ViewNotificationService.class.getSimpleName();
  /**
   * Returns class name.
   */
  public static String getClassName() {
    return className;
  }
  /**
   * Listener id passed to registerListener. Each request creates its own loader with a single
   * listener, so one fixed value is enough.
   */
  private static final int TOKEN_ID = 0;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service can't be bound. It only runs through start requests.
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    // Create a loader for the contact at the intent's URI.
    ContactLoader mActualLoader =
        new ContactLoader(ViewNotificationService.this, intent.getData(), true);
    mActualLoader.registerListener(
        TOKEN_ID,
        new Loader.OnLoadCompleteListener<Contact>() {
          @Override
          public void onLoadComplete(Loader<Contact> loader, Contact contact) {
            // Once loaded, reset the loader.
            try {
              // The reset is wrapped on its own so that a failure here still lets the service try
              // to stop itself below.
              loader.reset();
            } catch (RuntimeException e) {
              ContactsLogger.logErrorThrowable(getClassName(), "Error reseting loader", e);
            }

            // Once we've landed here, then cleanup.
            try {
              // This uses the startId of this request. If a newer start request has arrived since,
              // stopSelfResult leaves the service running so that request's load can finish.
              stopSelfResult(startId);
            } catch (RuntimeException e) {
              ContactsLogger.logErrorThrowable(getClassName(), "Error stopping service", e);
            }
          }
        });

    // The load runs asynchronously. onStartCommand returns before the listener fires.
    mActualLoader.startLoading();

    // If the process dies before stopSelfResult runs, the system restarts the service with the
    // same intent. The contact is then loaded again.
    return Service.START_REDELIVER_INTENT;
  }
}
