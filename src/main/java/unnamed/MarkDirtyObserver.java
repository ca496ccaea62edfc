/*
 * Turns every content change notification into a markDirty call on the injected listener, logging
 * the URI and self-change flag first.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.VisibleForTesting;

import com.torsario.base.utils.Assert;

import javax.inject.Inject;

public final class MarkDirtyObserver extends ContentObserver {
   public final DirtyMarkListener dirtyListener;

   @Inject
   @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
   public MarkDirtyObserver(DirtyMarkListener dirtyListener) {
      // Handing the main handler to ContentObserver makes onChange run on the main thread, which
      // the assertion below checks.
      super(HandlerProvider.getMainHandler());
      this.dirtyListener = dirtyListener;
   }

   @Override
   @MainThread
   public void onChange(boolean selfChange, Uri uri) {
      Assert.isMainThread();
      AppLogger.error("MarkDirtyObserver.onChange", "Uri:%s, SelfChange:%b", String.valueOf(uri), selfChange);
      this.dirtyListener.markDirty();
   }
}
