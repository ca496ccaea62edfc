/*
 * Keeps one live remote connection per channel name and tells registered listeners when it appears
 * or goes away. When the remote side calls onConnected, the service binder is linked to death and
 * wrapped in a RealApiInterface together with the interceptor and callback bundle. That object is
 * cached in a static pool keyed by channel, and then every listener is notified. onDisconnected
 * can be reached from the remote side, from binder death, or from the callback handed to
 * RealApiInterface; it destroys and drops the pooled entry and then notifies listeners. Entries
 * are held through soft references, so a lookup can return null once the collector clears one.
 */
package com.transsion.kolun.oxygenbus.common;

import android.os.Bundle;
import android.os.RemoteException;

import com.transsion.apiinvoke.common.ApiInvokeLog;
import com.transsion.apiinvoke.invoke.api.ApiInterface;
import com.transsion.apiinvoke.invoke.interceptor.InvokeInterceptor;
import com.transsion.apiinvoke.ipc.ICommonServiceInterface;
import com.transsion.apiinvoke.ipc.IRemoteAPIConnection;
import com.transsion.apiinvoke.ipc.connect.RealApiInterface;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link IRemoteAPIConnection} 的 Real 实现
 */
public class RealRemoteConnection extends IRemoteAPIConnection.Stub {
    /**
     * Both callbacks run on each registered listener while the listener list is locked, and both
     * receive this connection's own channel name.
     */
    public interface OnConnectChangeListener {
        void onConnected(ApiInterface apiInterface, String channelName);

        void onDisconnected(String channelName);
    }

    private final String mChannelName;
    private static final String TAG = "RealRemoteConnection";
    /**
     * Also used as a monitor, so the contains-then-add in listen is atomic and a listener is never
     * stored twice.
     */
    private final List<OnConnectChangeListener> mConnectedStateChange = new CopyOnWriteArrayList<>();
    private final InvokeInterceptor mInterceptor;

    public RealRemoteConnection(String channelName, InvokeInterceptor interceptor) {
        mChannelName = channelName;
        mInterceptor = interceptor;
    }

    public String channelName() {
        return mChannelName;
    }

    /**
     * Reads the shared static pool rather than a field. The result is null before onConnected,
     * after onDisconnected, or once the soft reference has been cleared.
     */
    public RealApiInterface getRealApiInterface() {
        return ConnectPoolManager.getChannelConnect(mChannelName);
    }

    /**
     * Registering a listener that is already present does nothing, because equality is checked
     * first under the same lock.
     */
    public void listen(OnConnectChangeListener l) {
        synchronized (mConnectedStateChange) {
            if (!mConnectedStateChange.contains(l)) {
                mConnectedStateChange.add(l);
            }
        }
    }

    public void unListen(OnConnectChangeListener l) {
        synchronized (mConnectedStateChange) {
            mConnectedStateChange.remove(l);
        }
    }

    @Override
    public void onConnected(Bundle callbackBundle, ICommonServiceInterface commonService) throws RemoteException {
        // Binder death is routed to onDisconnected with this channel name, so the pooled entry is
        // removed even if the remote side never reports the disconnect itself.
        commonService.asBinder().linkToDeath(() -> onDisconnected(mChannelName), 0);
        // The same disconnect action is passed into RealApiInterface as a callback.
        RealApiInterface realApiInterface = new RealApiInterface(commonService, () -> onDisconnected(mChannelName), mInterceptor,
                callbackBundle, mChannelName);
        // Caching before notifying lets a listener reach the new connection through
        // getRealApiInterface from inside its callback. A previous entry for the channel is
        // replaced without calling onDestroy on it.
        ConnectPoolManager.cacheConnect(mChannelName, realApiInterface);
        synchronized (mConnectedStateChange) {
            if (!mConnectedStateChange.isEmpty()) {
                // The loop iterates over an array snapshot, so a listener that calls listen or
                // unListen from its callback re-enters the monitor on the same thread and leaves
                // the current loop unchanged.
                OnConnectChangeListener[] listener = new OnConnectChangeListener[mConnectedStateChange.size()];
                listener = mConnectedStateChange.toArray(listener);
                for (OnConnectChangeListener l : listener) {
                    l.onConnected(realApiInterface, mChannelName);
                }
            }
        }
    }

    @Override
    public void onDisconnected(String channelName) {
        // The pool key comes from the argument, while listeners receive mChannelName. The internal
        // callers pass mChannelName, so both are the same on those paths.
        ConnectPoolManager.removeConnect(channelName);
        synchronized (mConnectedStateChange) {
            if (!mConnectedStateChange.isEmpty()) {
                OnConnectChangeListener[] listener = new OnConnectChangeListener[mConnectedStateChange.size()];
                listener = mConnectedStateChange.toArray(listener);
                for (OnConnectChangeListener l : listener) {
                    l.onDisconnected(mChannelName);
                }
            }
        }
    }


    /**
     * Static lookup for any channel, with the same null cases as the instance getter.
     */
    public static RealApiInterface getRealApiInterface(String channelName) {
        return ConnectPoolManager.getChannelConnect(channelName);
    }

    public static class ConnectPoolManager {
        /**
         * The map is concurrent, but writers also lock on it. This keeps removeConnect's read,
         * destroy and remove steps from interleaving with a cacheConnect for the same channel.
         * Reads take no lock.
         */
        private static Map<String, SoftReference<RealApiInterface>> apiConnect = new ConcurrentHashMap<>();

        private ConnectPoolManager() {
            super();
        }

        private static void cacheConnect(String channelName, RealApiInterface connect) {
            synchronized (apiConnect) {
                apiConnect.put(channelName, new SoftReference<>(connect));
            }
        }

        private static RealApiInterface getChannelConnect(String channelName) {
            SoftReference<RealApiInterface> connectSoftReference = apiConnect.get(channelName);
            return connectSoftReference == null ? null : connectSoftReference.get();
        }

        /**
         * If the pooled connection is still reachable, onDestroy is called on it before the key is
         * dropped. A missing key or a cleared reference only removes the key and logs.
         */
        private static void removeConnect(String channelName) {
            synchronized (apiConnect) {
                SoftReference<RealApiInterface> connectSoftRef = apiConnect.get(channelName);
                if (connectSoftRef != null) {
                    RealApiInterface connect = connectSoftRef.get();
                    if (connect != null) {
                        connect.onDestroy();
                    }
                }
                apiConnect.remove(channelName);
            }
            ApiInvokeLog.logInfo(TAG, "removeConnect channelName:" + channelName);
        }
    }
}
