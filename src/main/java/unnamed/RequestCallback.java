/*
 * Callback for an OkGo request that receives its start, upload progress, cached or network
 * success, error and finish.
 */
package unnamed;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

/**
 *   <p>
 *   <b>Description:</b> 请求回调<br/>
 */

public interface RequestCallback<T> extends Callback<T> {

    void uploadProgress(Progress progress);

    void onStart(Request<T, ? extends Request> request);

    void onCacheSuccess(Response2<T> response);

    void onSuccess(Response2<T> response);

    void onError(Response2<T> response);

    void onFinish();

}
