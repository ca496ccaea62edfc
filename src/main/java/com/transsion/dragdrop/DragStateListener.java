package com.transsion.dragdrop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * It's a broadcast receiver to listen the state of the drag and drop event.
 *
 * <p>Usage example.
 * <p><pre class="prettyprint">
 * public class DragdropService extends Service {
 *     ...
 *     private void update() {
 *         mDragStateListener.setListener(new DrawShadowListener() {
 *             @Override
 *             public void onUpdateDrawShadow(String pkg, int dragState) {
 *                 ...
 *             }
 *         });
 *     }
 * }
 * </pre>
 */
public class DragStateListener extends BroadcastReceiver {
    /** Current drag state unknown */
    public static final int DRAG_STATE_UNKNOWN = 0;

    /** Current drag state acceptable */
    public static final int DRAG_STATE_ACCEPTABLE = 1;

    /** Current drag state unacceptable */
    public static final int DRAG_STATE_UNACCEPTABLE = 2;

    /** Current dragging session end */
    public static final int DRAG_STATE_ENDED = 3;

    /** Current dragging session is an inner dragging session */
    public static final int DRAG_STATE_APP_INNER = 4;

    /**
     * Takes one of the DRAG_STATE_ values, 0 to 4, and returns a String. Like every body in this
     * class, it throws RuntimeException("Stub!") when this class is the one that runs.
     */
    public static String intToStr(int state) { throw new RuntimeException("Stub!"); }

    /**
     * Constructor.
     *
     * @hide
     */
    public DragStateListener(Context context, DrawShadowListener listener) { throw new RuntimeException("Stub!"); }

    /**
     * Constructor.
     *
     * @param context Current context
     * @param ignoreSelf A flag to determine whether or not return inner dragging state.
     */
    public DragStateListener(Context context, boolean ignoreSelf) { throw new RuntimeException("Stub!"); }

    /**
     * To set a listener handle the broadcast events.
     *
     * @param listener The listener to show the dragging state.
     */
    public void setListener (DrawShadowListener listener) { throw new RuntimeException("Stub!"); }

    /**
     * A BroadcastReceiver callback runs on the main thread by default and must finish within the
     * system's broadcast time limit. Any DrawShadowListener work it triggers should therefore stay
     * short.
     */
    @Override
    public void onReceive(Context context, Intent intent) { throw new RuntimeException("Stub!"); }

    /**
     * The interface that shows or destroy the drag shadow used to listen
     * in drag and drop event from the system wide.
     */
    public interface DrawShadowListener {
        /**
         * @param pkg The package name of the drag and drop application.
         * @param state The dragging state now.
         */
        public void onUpdateDrawShadow(String pkg, int state);
    }
}
