/*
 * Typed cache contract: loads an entry into a callback, returns the entry, and takes success or
 * error responses.
 */
package unnamed;

import com.lzy.okgo.cache.CacheEntity;

public interface CacheStore<T> {

    void loadCache(CacheEntity<T> cacheEntity, final RequestCallback<T> callback);

    CacheEntity<T> getCache();

    void onSuccess(Response2<T> success);

    void onError(Response2<T> error);
}
