package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * The recents list's caller lookup: answers from its cache (kept by a retained fragment across
 * configuration changes) and looks up missing or stale numbers on a background thread, telling
 * the listener when an answer changed.
 */
public class CallLogLoader implements CallerIdLookup {
  /** Told on the main thread when a looked-up contact differs from what was shown. */
  public interface Listener {
    void onDataChanged();
  }

  private final ExpirableCache<StringPair, CallLogContactInfo> cache;
  private final CallLogCacheProvider provider;
  private final WeakReference<Listener> listener;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private HandlerThread thread;
  private Handler worker;
  private CallLogRequest request;
  private volatile boolean enabled = true;

  public CallLogLoader(ExpirableCache<StringPair, CallLogContactInfo> cache,
      CallLogCacheProvider provider, WeakReference<Listener> listener) {
    this.cache = cache;
    this.provider = provider;
    this.listener = listener;
  }

  /** Starts the lookup thread; with a request, results are also written to the call log. */
  public synchronized void start(CallLogRequest request) {
    this.request = request;
    if (thread == null) {
      thread = new HandlerThread("CallLogLoader");
      thread.start();
      worker = new Handler(thread.getLooper());
    }
  }

  public synchronized void stop() {
    if (thread != null) {
      thread.quit();
      thread = null;
      worker = null;
    }
  }

  public void release() {
    stop();
    cache.clear();
  }

  public void clearCache() {
    cache.expireAll();
  }

  public void setForceRefresh(boolean force) {
    if (force) {
      cache.expireAll();
    }
  }

  @Override
  public void init() {
    enabled = false;
  }

  @Override
  public void refresh() {
    cache.expireAll();
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public synchronized void clear() {
    if (worker != null) {
      worker.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public CallLogContactInfo lookup(
      String number, String cachedName, CallLogContactInfo callLogInfo, boolean immediate) {
    StringPair key = new StringPair(number, provider.getCountryIso());
    CallLogContactInfo cached = cache.getPossiblyExpired(key);
    if (enabled && (cached == null || cache.get(key) == null)) {
      queue(key, number, cached != null ? cached : callLogInfo, immediate);
    }
    if (cached != null) {
      return cached;
    }
    return callLogInfo != null ? callLogInfo : CallLogContactInfo.EMPTY;
  }

  private synchronized void queue(StringPair key, String number, CallLogContactInfo shown, boolean immediate) {
    if (worker == null) {
      return;
    }
    Runnable task = () -> {
      CallLogContactInfo info = provider.lookup(number);
      if (info == null) {
        return;
      }
      cache.put(key, info);
      if (!sameContact(info, shown)) {
        if (request != null && info != CallLogContactInfo.EMPTY) {
          provider.updateCallLog(number, info);
        }
        mainHandler.post(() -> {
          Listener l = listener.get();
          if (l != null) {
            l.onDataChanged();
          }
        });
      }
    };
    if (immediate) {
      worker.postAtFrontOfQueue(task);
    } else {
      worker.post(task);
    }
  }

  private static boolean sameContact(CallLogContactInfo a, CallLogContactInfo b) {
    return b != null && TextUtils.equals(a.name, b.name) && a.type == b.type
        && TextUtils.equals(a.label, b.label) && a.photoId == b.photoId
        && TextUtils.equals(a.photoUri, b.photoUri) && Objects.equals(a.lookupUri, b.lookupUri);
  }
}
