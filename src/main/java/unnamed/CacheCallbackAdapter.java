/*
 * Sends an optional cached result and then a network result to a RequestCallback, and posts every
 * callback call to the UI thread. runWithCache stores the callback, fires onStart, prepares the
 * raw call, reports any cache entry through onCacheSuccess, then starts the asynchronous network
 * request. The network outcome comes back through onError or onSuccess, and each of them ends with
 * onFinish.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.base.Request;

public class CacheCallbackAdapter<T> extends CacheRequestBase<T> {

    public CacheCallbackAdapter(Request<T, ? extends Request> request) {
        super(request);
    }

    @Override
    public void runWithCache(final CacheEntity<T> cacheEntity, final RequestCallback<T> callback) {
        // The field is replaced on each call, so onError and onSuccess always report to the
        // callback stored last.
        this.callback = callback;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //请求开始
                CacheCallbackAdapter.this.callback.onStart(request);
                try {
                    // If preparing the call throws, onError is posted with the throwable and the
                    // method returns, so no cache delivery and no network request follow.
                    prepareRawCall();
                } catch (Throwable throwable) {
                    Response2<T> errorResponse = Response2.error(false, rawCall, null, throwable);
                    CacheCallbackAdapter.this.callback.onError(errorResponse);
                    return;
                }

                //缓存存在，返回数据
                if (cacheEntity != null) {
                    Response2<T> cacheResponse = Response2.success(true, cacheEntity.c(), rawCall, null);
                    CacheCallbackAdapter.this.callback.onCacheSuccess(cacheResponse);
                }

                // The request starts only after the cached response has been delivered, so
                // onCacheSuccess is called before the network result.
                requestNetworkAsync();
            }
        });
    }

    @Override
    public void onError(final Response2<T> response2) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response2);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onSuccess(final Response2<T> response2) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response2);
                callback.onFinish();
            }
        });
    }
}
