package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/** For background work whose result nobody waits for: a failure is only logged. */
public class DefaultCallback<T> implements FutureCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.error("DefaultCallback", "background task failed", throwable);
    }
}
