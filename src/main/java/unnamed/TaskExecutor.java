package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a {@link Worker} off the main thread, one task after another, and hands each result with
 * its input to the success listener on the main thread.
 */
public final class TaskExecutor<InputT> {

    /** The work of a task; runs on a background thread. */
    public interface Worker<InputT, OutputT> {
        @Nullable
        OutputT doInBackground(@Nullable InputT input) throws Throwable;
    }

    /** Gets the input and the output of each task that ends without an exception. */
    public interface SuccessListener<InputT, OutputT> {
        void onSuccess(@Nullable InputT input, @Nullable OutputT output);
    }

    /** Makes task builders. */
    public static final class Factory {
        public <InputT, OutputT> Builder<InputT, OutputT> createTaskBuilder(Worker<InputT, OutputT> worker) {
            return new Builder<>(worker);
        }
    }

    public static final class Builder<InputT, OutputT> {
        private final Worker<InputT, OutputT> worker;
        private SuccessListener<InputT, OutputT> successListener;

        Builder(Worker<InputT, OutputT> worker) {
            this.worker = worker;
        }

        public Builder<InputT, OutputT> onSuccess(SuccessListener<InputT, OutputT> listener) {
            successListener = listener;
            return this;
        }

        public TaskExecutor<InputT> build() {
            return new TaskExecutor<>(input -> {
                OutputT output;
                try {
                    output = worker.doInBackground(input);
                } catch (Throwable t) {
                    AppLogger.e("TaskExecutor", "task failed: " + t);
                    return;
                }
                if (successListener != null) {
                    MAIN.post(() -> successListener.onSuccess(input, output));
                }
            });
        }
    }

    private interface Task<InputT> {
        void run(InputT input);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor SERIAL = Executors.newSingleThreadExecutor();

    private final Task<InputT> task;

    private TaskExecutor(Task<InputT> task) {
        this.task = task;
    }

    public void execute(@Nullable InputT input) {
        SERIAL.execute(() -> task.run(input));
    }
}
