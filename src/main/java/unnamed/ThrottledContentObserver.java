/*
 * Forwards changes on a registered URI, and on its descendant URIs, to a Throttle, which runs the
 * callback through the given handler. register must come before any callback can be delivered.
 * unregister cancels pending throttled work, so the callback does not fire after detaching.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Observes content changes and passes them through a {@link Throttle} while registered. */
public class ThrottledContentObserver extends ContentObserver {

  public final Throttle throttler;
  public Context context;
  public boolean registered;
  public String name;

  public ThrottledContentObserver(
      Handler handler, Context context, Runnable callback, String name) {
    super(handler);
    this.context = context;
    this.name = name;
    throttler = new Throttle(name, callback, handler, 500, 2500);
  }

  public boolean isRegistered() {
    return registered;
  }

  public void register(Uri uri) {
    DefaultTagLogger.e("ThrottleContentObserver", "register: notifyUri:" + uri + " mName: "+ name );
    // Unregistering first lets register be called again to switch URIs without leaving the old
    // registration active.
    unregister();
    context.getContentResolver().registerContentObserver(uri, true, this);
    registered = true;
  }

  public void unregister() {
    if (!registered) {
      return;
    }
    DefaultTagLogger.e("ThrottleContentObserver", "unregister : mName: "+ name);
    throttler.cancelPending();
    context.getContentResolver().unregisterContentObserver(this);
    registered = false;
  }

  @Override
  public void onChange(boolean selfUpdate, Uri uri) {
    DefaultTagLogger.e("ThrottleContentObserver", "onChange : mName: "+ name + " ---mRegistered: " + registered);
    // Changes delivered after unregister, for example ones already queued on the handler, are
    // dropped here.
    if (!registered) {
      return;
    }
    throttler.onEvent();
  }

}
