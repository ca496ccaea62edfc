package com.transsion.dragdrop;

import android.content.Context;

/**
 * Managering for drag and drop module.
 *
 * <p>Usage example.
 * <p><pre class="prettyprint">
 * if (DragDropManager.instance().isSupportedDragDrop()) {
 *     ...
 *     if (DragDropManager.getDragDropStatus(mContext) == DragDropManager.VALUE_DRAGDROP_ON) {
 *         ...
 *     }else {
 *         ...
 *     }
 *     ...
 * }
 * </pre>
 */
public class DragDropManager {
    /**
     * getDragDropStatus is meant to be compared against VALUE_DRAGDROP_OFF (0) and
     * VALUE_DRAGDROP_ON (1) by name, as in the usage example. DRAG_FLAG_UPDATE, 0x10000000, is bit
     * 28 alone, so it can be OR-ed into a flags int without touching the lower bits.
     */
    public static final String TAG = "os.dragdrop";

    /**
     * The start address of drag drop module extension flag.
     * @hide
     */
    public static final int DRAG_FLAG_UPDATE = 0x10000000;

    /**
     * The value for force stop module.
     */
    public static final int VALUE_DRAGDROP_OFF = 0;

    /**
     * The value for open module.
     */
    public static final int VALUE_DRAGDROP_ON = 1;

    /**
     * Action to notify state of dragging event, include unknown(skip mode),
     * acceptable or unacceptable.
     */
    public static final String ACTION_DRAG_STATE = "tran.intent.action.DRAG_STATE";

    /**
     * Every method here, this constructor included, throws RuntimeException("Stub!"). Code
     * compiles against this class, but if this class is the one that runs, the first call fails.
     * Callers reach it through instance() or the static methods, as the usage example shows.
     */
    public DragDropManager() { throw new RuntimeException("Stub!"); }

    /**
     * To get the DragDropManager instance.
     *
     * @return An instance of this class.
     */
    public static DragDropManager instance() { throw new RuntimeException("Stub!"); }

    /**
     * To get whether or not the drag drop module is currently open or not.
     *
     * @param context Current context.
     * @return A boolean value, true for open, false for close.
     */
    public static boolean isDragDropStatus(Context context) { throw new RuntimeException("Stub!"); }

    /**
     * To get whether this feature is supported or not.
     *
     * @return A boolean value, true for supported, false otherwise.
     */
    public static boolean isSupportedDragDrop() { throw new RuntimeException("Stub!"); }

    /**
     * To get whether supported update clip data or not.
     *
     * @return A boolean value, true for supported, false otherwise.
     * @hide
     */
    public static boolean isSupportedUpdateClipData(int flags) { throw new RuntimeException("Stub!"); }

    /**
     * To get whether or not the drag drop module is currently open or not.
     *
     * @param context Current context.
     * @return A integer value indicating the open status of this system.
     */
    public static int getDragDropStatus(Context context) { throw new RuntimeException("Stub!"); }

    /**
     * To get the package belonged to the dragndrop application currently.
     *
     * @return The name of package.
     */
    public String getDragDropPkg() { throw new RuntimeException("Stub!"); }

    /**
     * To get current drop location.
     *
     * @return A float array contains x-y position.
     */
    public float[] getDragDropLocation() { throw new RuntimeException("Stub!"); }
}
