// Part of the vendor Dynamic Island SDK that the tree lacks: IslandControlImpl's connection to the
// island host service. On connect it takes the host's proxy and sends the calls queued meanwhile.
package com.transsion.island.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.transsion.island.sdk.control.IslandControlImpl;

import java.util.ArrayList;
import java.util.List;

public final class IslandServiceConnection implements ServiceConnection {
    private final IslandControlImpl control;

    public IslandServiceConnection(IslandControlImpl control) {
        this.control = control;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IIslandProxy proxy = IIslandProxy.Stub.asInterface(service);
        if (proxy == null) {
            return;
        }
        control.handler.removeCallbacks(control.connectTimeoutRunnable);
        control.handler.post(() -> {
            List<Runnable> queued;
            synchronized (control) {
                control.islandProxy = proxy;
                control.retryCount = 0;
                queued = new ArrayList<>(control.pendingTasks);
                control.pendingTasks.clear();
            }
            for (Runnable task : queued) {
                task.run();
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (control) {
            control.islandProxy = null;
            control.isBound = false;
        }
    }
}
