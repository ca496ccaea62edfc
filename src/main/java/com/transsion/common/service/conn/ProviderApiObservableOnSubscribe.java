/*
 * Connects a caller to a content provider uri. subscribe gets a provider client and runs, or
 * queues, a register step built once and then reused. That step registers the stored
 * ContentObserver, hands the ContentResolver to the ApiObserver and tells the connect listener.
 * bindProvider only stores the observer, so it must be called before subscribe or connectRemote
 * for anything to be registered. isRegistered is the shared state behind isConnected: the register
 * paths set it, and unBindProvider, onDestroy and the delayed unregister step from
 * disConnectRemote clear it.
 */
package com.transsion.common.service.conn;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;

import com.transsion.common.rxandroid.ApiObserver;

class ProviderApiObservableOnSubscribe extends BaseObservableOnSubscribe<ContentResolver> {
    private Context context;
    /**
     * Set by subscribe and nulled by onDestroy; every callback to it is guarded, so once it is
     * null the callbacks are dropped.
     */
    private ApiObserver<? super ContentResolver> observer;
    private final Uri uri;
    private ContentObserver contentObserver;
    /**
     * Set true after any register pass that gets past the registration call, even when no
     * ContentObserver was set; unregistering clears it.
     */
    private boolean isRegistered;
    private boolean notifyForDescendants;
    private Runnable unRegisterRunnable;
    /**
     * Built on the first tryBindProvider and reused, so it keeps the ContentResolver and client
     * captured on that first call.
     */
    private Runnable registerRunnable;
    /**
     * Told of connects and disconnects with the uri; nulled by onDestroy.
     */
    private ConnectStateListener<Uri> connectCallback;

    public ProviderApiObservableOnSubscribe(Context context, Uri uri, ConnectStateListener<Uri> callback, Config config, Bundle extra) {
        super(config, extra);
        this.context = context;
        this.uri = uri;
        this.connectCallback = callback;
    }

    private void dispatchConnected() {
        if (connectCallback != null) {
            connectCallback.onServiceConnected(uri);
        }
    }

    private void tryBindProvider() {
        final ContentResolver contentResolver = context.getContentResolver();
        final ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
        // Recorded before the runnable exists. A reused runnable closes the client it captured
        // when it was built, not this one, so the client acquired now is closed below.
        final boolean reused = registerRunnable != null;
        if (registerRunnable == null) {
            registerRunnable =
                    () -> {
                        if (context == null) {
                            if (observer != null) {
                                observer.onError(new Exception("context or contentObserver is null"));
                            }
                            if (client != null) {
                                client.close();
                            }
                            return;
                        }
                        try {
                            ContentResolver registerResolver = context.getContentResolver();
                            // Registers at most once while registered. The flag is set even when
                            // no ContentObserver was given, so isConnected then reports true.
                            if (contentObserver != null && !isRegistered) {
                                registerResolver.registerContentObserver(uri, notifyForDescendants, contentObserver);
                            }
                            isRegistered = true;
                            dispatchConnected();
                            if (observer != null) {
                                observer.onNext(contentResolver);
                            }
                            // Above zero, this enclosing instance is queued on the work thread
                            // after unBindAfterCall milliseconds; otherwise any pending post of it
                            // is cancelled.
                            if (config.unBindAfterCall > 0) {
                                ToggleUtils.postWorkRunnable(this, config.unBindAfterCall);
                            } else {
                                ToggleUtils.removeWorkRunnable(this);
                            }
                        } catch (Throwable e) {
                            if (observer != null) {
                                observer.onError(e);
                            }
                        } finally {
                            if (client != null) {
                                client.close();
                            }
                        }
                    };
        }
        // A null client means no provider answered for the uri, so the register step goes to the
        // work thread instead of running inline.
        if (client == null) {
            ToggleUtils.postWorkRunnable(registerRunnable);
        } else {
            registerRunnable.run();
            if (reused) {
                client.close();
            }
        }
    }
    /**
     * Only stores the observer and the descendants flag; registration happens on a later subscribe
     * or connectRemote.
     */
    public void bindProvider(ContentObserver contentObserver, boolean notifyForDescendants) {
        this.contentObserver = contentObserver;
        this.notifyForDescendants = notifyForDescendants;
    }

    @Override
    public void connectRemote(Bundle realParam) {
        if (context == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver != null) {
            ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
            if (client != null) {
                client.release();
            }
        }
        // Skips registering while already registered, so repeated calls don't add the observer
        // twice. onNext fires on every call, even with a null resolver.
        if (contentResolver != null && contentObserver != null && !isConnected()) {
            contentResolver.registerContentObserver(uri, notifyForDescendants, contentObserver);
            isRegistered = true;
        }
        if (observer != null) {
            observer.onNext(contentResolver);
        }
    }

    @Override
    public void disConnectRemote() {
        // The runnable is made once, but every call posts it after 5 ms, so each call leads to one
        // unregister pass.
        if (unRegisterRunnable == null) {
            unRegisterRunnable =
                    () -> {
                        try {
                            if (context != null && contentObserver != null) {
                                ContentResolver resolver = context.getContentResolver();
                                if (resolver != null) {
                                    resolver.unregisterContentObserver(contentObserver);
                                }
                            }
                        } catch (Exception e) {
                            if (observer != null) {
                                observer.onError(e);
                            }
                        } finally {
                            // In finally, so the flag is cleared and the listener told even when
                            // unregistering throws.
                            isRegistered = false;
                            if (connectCallback != null) {
                                connectCallback.onServiceDisconnected(uri);
                            }
                        }
                    };
            ToggleUtils.removeWorkRunnable(unRegisterRunnable);
        }
        ToggleUtils.postWorkRunnable(unRegisterRunnable, 5);
    }

    @Override
    public boolean isConnected() {
        return this.isRegistered;
    }

    @Override
    public void onDestroy() {
        // Unregisters only if the flag is set. The references are then dropped so later callbacks
        // do nothing, while context and uri are kept.
        if (context != null && contentObserver != null && isRegistered) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
            isRegistered = false;
        }
        this.contentObserver = null;
        this.connectCallback = null;
        this.observer = null;
    }

    @Override
    public void subscribe(ApiObserver<ContentResolver> observer) {
        this.observer = observer;
        try {
            // An exception from getting the client goes to the observer, and the stored
            // ContentObserver is dropped so no later pass registers it.
            tryBindProvider();
        } catch (Exception e) {
            if (observer != null) {
                observer.onError(e);
            }
            contentObserver = null;
        }
    }

    /**
     * Unregisters the observer passed in, which may not be the stored one. It then cancels pending
     * register and delayed posts of this instance and tells the listener even if nothing was
     * registered.
     */
    public void unBindProvider(ContentObserver contentObserver) {
        if (context != null && contentObserver != null) {
            ContentResolver resolver = context.getContentResolver();
            resolver.unregisterContentObserver(contentObserver);
            isRegistered = false;
        }
        if (registerRunnable != null) {
            ToggleUtils.removeWorkRunnable(registerRunnable);
        }
        ToggleUtils.removeWorkRunnable(this);
        if (connectCallback != null) {
            connectCallback.onServiceDisconnected(uri);
        }
    }
}
