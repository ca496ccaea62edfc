// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", and no publisher pushes data.
package com.transsion.apiinvoke.subscribe;

public interface SubscribeCallback {
    void onReceive(Publisher publisher, Object data);
}
