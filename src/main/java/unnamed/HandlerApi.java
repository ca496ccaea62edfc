/*
 * Handler-like interface for making messages from what, arg and obj values, posting by delay, and
 * checking or removing messages by what code. It also exposes the Looper.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

public interface HandlerApi {
    Message obtainMessage(int what, int arg1, int arg2, Object obj);

    Message obtainMessageWithObject(int what, Object obj);

    Looper getLooper();

    Message obtainMessageWithArgs(int what, int arg1, int arg2);

    boolean hasMessages(int what);

    boolean postMessageDelayed(int what, long delayMillis);

    void removeMessages(int what);
}
