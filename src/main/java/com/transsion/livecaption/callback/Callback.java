/*
 * Receiver for the events, errors and data bundles that TTSPlayManager forwards.
 */
package com.transsion.livecaption.callback;

import android.os.Bundle;

public interface Callback {

    void onEvent(int eventId, String msg);

    void onError(int code, String msg);

    void onData(Bundle data);
}
