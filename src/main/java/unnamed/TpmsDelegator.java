/*
 * Forwards setting-sync requests to a bound remote service, doing all work on one background
 * handler thread. synchronizeSetting checks the type, then builds a task that calls syncSetting
 * and reports through Callback; the task is posted wrapped in RunnableWrapper. When the service
 * connects, the connection stores its interface and, on the handler thread, runs the tasks in
 * pendingTasks in order, then clears service and unbinds. The handler, pendingTasks and service
 * are shared between the connection callbacks and the posted tasks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class TpmsDelegator {
    public static TpmsDelegator instance;

    public Context context;
    public HandlerThread thread;
    public List<Runnable> pendingTasks;
    public Handler handler;

    public ISettingService service;

    public interface Callback {
        void onSuccess();
        void onError(int errorCode);
    }

    public void synchronizeSetting(final int type, final String key, final String value,
                                   final Callback callback) {
        // Only types 0, 1 and 2 are accepted; any other, e.g. 3, reports -4 to the callback on the
        // handler thread without touching the service.
        if(type != 2
                && type != 1
                && type != 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-4);
                }
            });
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                // -101 stays as the result when the remote call throws, so the callback then
                // receives onError(-101).
                int res = -101;
                try {
                    res = service.syncSetting(type, key, value);
                } catch (RemoteException e) {
                    new StringBuilder().append("RemoteException happend when synchronizeSetting, ").append(e.getMessage());
                } catch (Exception e) {
                    new StringBuilder().append("Exception happend when synchronizeSetting, ").append(e.getMessage());
                }
                // Only a result of exactly 1 counts as success; any other value from the service,
                // including 0, is passed on to onError.
                if(res == 1) {
                    callback.onSuccess();
                } else {
                    callback.onError(res);
                }
            }
        };

        handler.post(new RunnableWrapper(this, task));
    }

    public TpmsDelegator(Context context) {
        this.context = context;

        serviceIntent = new Intent();
        serviceIntent.setClassName("com.hoffnung", "com.hoffnung.external" +
                ".ExternalService");

        // One thread serves all posted work, so error reports, sync tasks and the queue drain run
        // one at a time in posting order.
        thread = new HandlerThread("TPMSDelegator");
        thread.start();
        handler = new Handler(thread.getLooper());
        pendingTasks = new ArrayList<>();
    }

    public static TpmsDelegator getInstance() {
        return instance;
    }

    /**
     * init replaces any earlier instance; getInstance returns null until init has been called.
     */
    public static void init(Context context) {
        instance = new TpmsDelegator(context);
    }

    public Intent serviceIntent;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TpmsDelegator.this.service = ISettingService.Stub.asInterface(service);

            // run all queued tasks, then drop the service and release the binding
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Each task is read from the head and removed only after it runs, so tasks run
                    // in insertion order while service is still set.
                    while (pendingTasks.size() > 0) {
                        Runnable task = pendingTasks.get(0);
                        task.run();
                        pendingTasks.remove(task);
                    }
                    // service is non-null only from connection until this drain finishes.
                    TpmsDelegator.this.service = null;
                    try {
                        context.unbindService(connection);
                    } catch (IllegalArgumentException e) {
                        new StringBuilder().append("TPMSDelegator unbindService a exception = ").append(e
                                .getMessage());
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Disconnecting only drops the reference; tasks still in pendingTasks are kept.
            TpmsDelegator.this.service = null;
        }
    };
}
