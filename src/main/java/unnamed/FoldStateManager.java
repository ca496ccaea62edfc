/*
 * Lazily created singleton that reads the fold state from FoldableDeviceManager when built,
 * registers itself for state changes, keeps the static isFolded flag current and forwards changes
 * to the registered FoldListeners. release unregisters, drops the listeners and clears the
 * instance, so the next getInstance builds and registers a new one.
 */
package unnamed;

import android.content.Context;

import com.android.incallui.InCallPresenter;
import com.transsion.flamboyant.FoldableDeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public class FoldStateManager implements FoldableDeviceManager.StateChangedListener {
    public static FoldStateManager instance = null;
    public static boolean isFolded = false;
    public FoldableDeviceManager deviceManager;
    public ArrayList<FoldListener> listeners = new ArrayList<>();
    public int foldState = 2;
    public static boolean verbose = DebugFlags.enabled;

    public interface FoldListener {
        void onFoldStateChanged(boolean folded);
    }

    /**
     * There are two early returns. Without a context, deviceManager stays null and release does
     * nothing. On a device type other than 17, nothing is registered and foldState keeps 2.
     */
    public FoldStateManager() {
        Context context = InCallPresenter.getInstance().getContext();
        if (context == null) {
            return;
        }
        FoldableDeviceManager foldableDeviceManager = FoldableDeviceManager.get(context);
        this.deviceManager = foldableDeviceManager;
        if (foldableDeviceManager.getDeviceType() != 17) {
            return;
        }
        this.foldState = this.deviceManager.getCurrentFoldState();
        isFolded = this.foldState == 0;
        // This executor runs each callback on the calling thread, so listeners run on whatever
        // thread the device manager reports from.
        this.deviceManager.registerStateChangedListener(this, new Executor() {
            @Override // java.util.concurrent.Executor
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    public static FoldStateManager getInstance() {
        if (instance == null) {
            instance = new FoldStateManager();
        }
        return instance;
    }

    public void addListener(FoldListener foldListener) {
        this.listeners.add(foldListener);
    }

    public void notifyListeners(boolean isFolded) {
        Iterator<FoldListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFoldStateChanged(isFolded);
        }
    }

    public void release() {
        if (this.deviceManager == null) {
            return;
        }
        this.listeners.clear();
        this.deviceManager.unregisterStateChangedListener(this);
        instance = null;
    }

    @Override // com.transsion.flamboyant.FoldableDeviceManager.StateChangedListener
    public void onStateChangedListener(int previousState, int newState) {
        if (previousState == newState) {
            return;
        }
        // isFolded changes even for state 1, which then returns below, so it can disagree with
        // foldState: going from 0 to 1 sets isFolded to false while foldState stays 0.
        isFolded = newState == 0;
        AppLogger.info("FlipStatePresenter", "onFlipStateChanged isClosed = " + isFolded);
        // state 1 is not stored or passed on to listeners
        if (newState == 1) {
            return;
        }
        this.foldState = newState;
        notifyListeners(newState == 0);
    }
}
