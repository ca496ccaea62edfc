/*
 * Callbacks for a task's lifecycle events, plus delivery of a result bundle.
 */
package unnamed;

import android.os.Bundle;

import com.android.voicemail.impl.scheduling.BaseTask;

public interface TaskLifecycleCallback {
    void onCompleted();

    void onRetry();

    void onAbort();

    void onInitialized();

    void onTaskResult(BaseTask task, Bundle result);
}
