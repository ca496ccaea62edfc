// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", and no publisher pushes data.
package com.transsion.apiinvoke.subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the subscriptions to one host's topics. */
public final class SubscribeManager {
    private static final Map<Publisher.Host, SubscribeManager> MANAGERS = new HashMap<>();
    private final Map<String, List<SubscribeCallback>> topics = new HashMap<>();

    private SubscribeManager() {
    }

    public static synchronized SubscribeManager getInstance(Publisher.Host host) {
        SubscribeManager m = MANAGERS.get(host);
        if (m == null) {
            m = new SubscribeManager();
            MANAGERS.put(host, m);
        }
        return m;
    }

    public synchronized void addSubscribe(String topic, SubscribeCallback callback) {
        List<SubscribeCallback> list = topics.get(topic);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            topics.put(topic, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
    }

    public synchronized void removeSubscribe(String topic, SubscribeCallback callback) {
        List<SubscribeCallback> list = topics.get(topic);
        if (list != null) {
            list.remove(callback);
        }
    }

    /** Delivers data pushed by the remote app on a topic to its subscribers. */
    public void publish(String topic, Object data) {
        List<SubscribeCallback> list;
        synchronized (this) {
            list = topics.get(topic);
        }
        if (list != null) {
            for (SubscribeCallback callback : list) {
                callback.onReceive(new Publisher(), data);
            }
        }
    }
}
