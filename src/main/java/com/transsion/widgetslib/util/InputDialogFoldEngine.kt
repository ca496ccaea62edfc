/*
 * Moves an input dialog's window on foldable devices so the soft keyboard does not cover it when
 * the device sits half open. onShow reads the fold state through reflection, chooses between
 * letting the system fit IME insets and positioning the window itself, and starts listening to the
 * host activity's lifecycle and window layout updates. Layout updates are reposted to the main
 * thread, refresh halfOpen and switch the IME fitting mode. IME visibility changes animate the
 * window's y to the tracker offset or back to zero. release must be called to cancel animations
 * and stop both listeners.
 */
package com.transsion.widgetslib.util

import unnamed.DebugFlags
import unnamed.ScreenUtils
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.transsion.flamboyant.FoldableDeviceManager
import java.lang.ref.WeakReference
import unnamed.ActivityLifecycleCallbacksAdapter
import unnamed.OsSkinUtils
import unnamed.DebugLog
import unnamed.FoldingFeatureUtils
import unnamed.ImeInsetsTracker

/**
 * Holds the dialog window only weakly, so every window access goes through runOnWindow and
 * silently does nothing once the window has been collected.
 */
@RequiresApi(Build.VERSION_CODES.R)
class InputDialogFoldEngine(window: Window) : ActivityLifecycleCallbacksAdapter() {
    private var revertAnimator: ValueAnimator? = null
    private var positionAnimator: ValueAnimator? = null
    private val windowRef: WeakReference<Window> = WeakReference(window)
    /**
     * Runs on the main looper of the window's context, so layout updates from the tracker reach
     * the window on that thread.
     */
    private val handler = Handler(window.context.mainLooper)
    /**
     * Set by detectFoldState at show time and replaced by updateFoldingState on each layout update
     * that carries a FoldingFeature.
     */
    private var halfOpen = false
    /**
     * True between the host activity's stop and start, and while true the IME visibility listener
     * ignores keyboard changes.
     */
    private var parentStopped = false

    private val window: Window?
        get() {
            return windowRef.get()
        }

    /**
     * A zero or negative tracker offset counts as nothing to shift the window by.
     */
    private val hasSoftInputOffset: Boolean
        get() {
            return inputManager.mOffset > 0
        }

    private val isSoftInputChanging: Boolean
        get() {
            return inputManager.mIsSoftInputStatusInChanging
        }

    /**
     * Returns false only for a half-open, non-large-screen, non-multi-window, portrait window, and
     * only then does the engine move the window itself. For example, a half-open phone in portrait
     * gives false, but the same phone turned to landscape gives true.
     */
    private fun shouldAdjustForIme(window: Window): Boolean =
        when {
            !halfOpen -> true
            DebugFlags.isLargeScreen(window.context) -> true
            OsSkinUtils.getActivity(window.context).isInMultiWindowMode -> true
            window.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> true
            else -> false
        }

    private val windowInfoTracker by lazy {
        WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(window.context))
    }

    /**
     * Created in init on the first access, from the decor view of the window as it is at
     * construction.
     */
    private val inputManager by lazy {
        ImeInsetsTracker(this@InputDialogFoldEngine.window?.decorView)
    }

    /**
     * Kept in a field so the same instance can be removed and re-added across start and stop.
     */
    private val layoutInfoCallback: Consumer<WindowLayoutInfo> = Consumer { info ->
        postLayoutUpdate(info)
    }

    init {
        // Reacts only in the manual case: half open, not large screen, not multi-window, and
        // parent not stopped. Unlike shouldAdjustForIme, it does not check orientation.
        inputManager.setImeVisibilityListener { visible ->
            runOnWindow { flexWindow ->
                DebugLog.log(
                    "isPhoneHungOnStatus = $halfOpen mParentStopped = $parentStopped"
                )
                if (halfOpen && !DebugFlags.isLargeScreen(flexWindow.context) &&
                    !OsSkinUtils.getActivity(flexWindow.context).isInMultiWindowMode
                    && !parentStopped
                ) {
                    if (visible) {
                        adaptPosition()
                    } else {
                        revertBack()
                    }
                }
            }
        }
    }

    /**
     * The listener is registered with Runnable::run, so the callback runs on whatever thread
     * delivers it, and this hop moves the window changes onto the main looper.
     */
    private fun postLayoutUpdate(info: WindowLayoutInfo) {
        handler.post {
            applyLayoutInfo(info)
        }
    }

    private fun applyLayoutInfo(info: WindowLayoutInfo) {
        // Only the first display feature is examined, and if it is not a FoldingFeature the update
        // is dropped with halfOpen left as it was.
        val foldingFeature = info.displayFeatures.firstOrNull()
        if (foldingFeature == null || foldingFeature !is FoldingFeature) return
        updateFoldingState(foldingFeature)
        // Reads the root insets once, so nothing happens while the decor view has no insets, such
        // as before it is attached.
        runOnWindow { window ->
            window.decorView.applyWindowInsets { insets, _ ->
                val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
                if (shouldAdjustForIme(window)) {
                    // System-fit mode: any running animation is stopped, IME is put back into
                    // fitInsetsTypes and y is reset to 0, but only when the IME bit was missing.
                    cancelAnimations()
                    if ((window.attributes.fitInsetsTypes and WindowInsets.Type.ime()) == 0) {
                        window.attributes.fitInsetsTypes =
                            window.attributes.fitInsetsTypes or WindowInsets.Type.ime()
                        window.attributes.y = 0
                        // Reassigning the same attributes object hands the changed values to the
                        // window manager, and without it the edits to y and fitInsetsTypes would
                        // not take effect.
                        window.attributes = window.attributes
                    }
                } else {
                    // Manual mode: the IME bit is cleared so the system no longer fits the
                    // keyboard. If the keyboard is showing, the window is set to half the screen
                    // height, so a 2400 px screen gives y = 1200.
                    if ((window.attributes.fitInsetsTypes and WindowInsets.Type.ime()) > 0) {
                        window.attributes.fitInsetsTypes =
                            (window.attributes.fitInsetsTypes and WindowInsets.Type.ime().inv())
                        if (visible)
                            window.attributes.y = ScreenUtils.getScreenHeight(window.context) / 2
                        window.attributes = window.attributes
                    }
                }

                DebugLog.log(
                    "WindowInsets.Type.ime().inv() = ${WindowInsets.Type.ime().inv()} " +
                            "attributes.fitInsetsTypes = ${window.attributes.fitInsetsTypes} " +
                            "attributesTemp.y = ${window.attributes.y} visible = $visible"
                )

                // System-fit mode ends here. In manual mode the window animates to the tracker
                // offset, but only while the keyboard is visible and not mid-transition.
                if (shouldAdjustForIme(window)) {
                    return@applyWindowInsets
                }
                if (hasSoftInputOffset && visible && !isSoftInputChanging) {
                    adaptPosition()
                }
            }
        }
    }

    /**
     * The fold state is detected first because shouldAdjustForIme reads halfOpen. The IME bit is
     * only ever added here, never cleared.
     */
    fun onShow() {
        DebugLog.log("onShow: ")
        runOnWindow { window ->
            detectFoldState(window)
            // --- 开关:是否开启软键盘全适配 ---
            window.attributes.apply {
                fitInsetsTypes = fitInsetsTypes or
                        if (shouldAdjustForIme(window)) {
                            WindowInsets.Type.ime()
                        } else {
                            0
                        }
                DebugLog.log("fitInsetsTypes = $fitInsetsTypes")
            }

            OsSkinUtils.getActivity(window.context).registerActivityLifecycleCallbacks(this@InputDialogFoldEngine)

        }
        // registerLayoutListener removes the callback before adding it, so calling it from both
        // onShow and onActivityStarted leaves a single registration.
        registerLayoutListener()
    }

    /**
     * Undoes onShow: it stops animations, the layout listener and the activity lifecycle
     * callbacks.
     */
    fun release() {
        cancelAnimations()
        unregisterLayoutListener()
        runOnWindow { window ->
            OsSkinUtils.getActivity(window.context).unregisterActivityLifecycleCallbacks(this)
        }
    }

    private fun initWindowSoftInputMode() {
        runOnWindow { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    private fun registerLayoutListener() {
        runOnWindow { window ->
            OsSkinUtils.getActivity(window.context)?.let { activity ->
                layoutInfoCallback?.let { callback ->
                    windowInfoTracker.removeWindowLayoutInfoListener(callback)
                    windowInfoTracker.addWindowLayoutInfoListener(
                        activity, Runnable::run, callback
                    )
                }
            }
        }
    }

    private fun unregisterLayoutListener() {
        windowInfoTracker?.let { tracker ->
            layoutInfoCallback?.let { callback ->
                tracker.removeWindowLayoutInfoListener(callback)
            }
        }
    }

    /**
     * Animates y from its current value down to 0 over 300 ms, setting the attributes again on
     * each frame. It is skipped while a revert is already running or when y is already 0.
     */
    private fun revertBack() {
        if (revertAnimator != null && revertAnimator!!.isRunning) {
            return
        }
        runOnWindow { window ->
            if (window.attributes.y == 0) {
                return@runOnWindow
            }
            revertAnimator = ValueAnimator.ofInt(window.attributes.y, 0)
            revertAnimator?.let {
                it.duration = 300
                it.interpolator = FastOutSlowInInterpolator()
                it.addUpdateListener {
                    runOnWindow { window ->
                        val animatedValue = it.animatedValue as Int
                        DebugLog.log(
                            "revertBack: animatedValue = $animatedValue attributes.y = ${window.attributes.y}"
                        )
                        window.attributes.y = animatedValue
                        window.attributes = window.attributes
                    }
                }
                it.start()
            }
        }
    }

    /**
     * Uses reflection on FoldableDeviceManager: get(Context) returns an instance,
     * getCurrentFoldState is called on it, and the result is compared with the static
     * STATE_HALF_OPEN field.
     */
    private fun detectFoldState(window: Window) {
        try {
            val mFoldStateClass = FoldableDeviceManager::class.java
            val getInstanceMethodGet =
                mFoldStateClass.getMethod("get", Context::class.java)
            val getCurrentFoldState = mFoldStateClass.getMethod("getCurrentFoldState")
            val fieldSTATE_HALF_OPEN = mFoldStateClass.getField("STATE_HALF_OPEN")
            fieldSTATE_HALF_OPEN.isAccessible = true
            val stateHalfOpenFinalValue = fieldSTATE_HALF_OPEN[null]
            getCurrentFoldState.isAccessible = true
            val foldableDeviceManager = getInstanceMethodGet.invoke(null, OsSkinUtils.getActivity(window.context))
            val currentState = getCurrentFoldState.invoke(foldableDeviceManager)
            DebugLog.log("stateHalfOpenFinalValue = $stateHalfOpenFinalValue currentState = $currentState")
            // The comparison uses equals on the boxed values, so two equal state numbers match
            // even when they are different objects.
            halfOpen = currentState == stateHalfOpenFinalValue
        } catch (e: ClassNotFoundException) {
            halfOpen = false
        } catch (e: NoSuchMethodError) {
            halfOpen = false
        } catch (e: NoSuchMethodException) {
            halfOpen = false
        } catch (e: NoSuchFieldException) {
            halfOpen = false
        } catch (e: NoClassDefFoundError) {
            halfOpen = false
        }
    }

    /**
     * On restart, reactions to the keyboard are enabled again and layout updates are
     * re-subscribed.
     */
    override fun onActivityStarted(activity: Activity) {
        DebugLog.log("onActivityStarted")
        parentStopped = false
        registerLayoutListener()
    }

    /**
     * While the host activity is stopped, layout updates are unsubscribed and keyboard changes are
     * ignored.
     */
    override fun onActivityStopped(activity: Activity) {
        DebugLog.log("onActivityStopped:")
        parentStopped = true
        unregisterLayoutListener()
    }

    /**
     * Animates y from its current value to the tracker offset over 250 ms, for example from 0 to
     * 600 when the offset is 600. It does nothing while a position animation is running or when y
     * already equals the offset. It does not stop a running revert animation.
     */
    private fun adaptPosition() {
        if (positionAnimator != null && positionAnimator!!.isRunning) return
        runOnWindow { window ->
            if (window.attributes.y == inputManager.mOffset) return@runOnWindow
            DebugLog.log(
                "adaptPosition: mBuilder.dialog.getWindow().getAttributes().width = ${window.attributes.height} " +
                        "y = ${window.attributes.y}  mOffset = ${inputManager.mOffset} " +
                        "windowHeight = ${inputManager.mWindowHeight}"
            )
            positionAnimator = ValueAnimator.ofInt(window.attributes.y, inputManager.mOffset)
            positionAnimator?.let {
                it.duration = 250
                it.interpolator = FastOutSlowInInterpolator()
                it.addUpdateListener {
                    runOnWindow { window ->
                        val animatedValue = it.animatedValue as Int
                        DebugLog.log(
                            "adaptPosition : animatedValue = $animatedValue attributes.y = ${window.attributes.y}"
                        )
                        window.attributes.y = animatedValue
                        window.attributes = window.attributes
                    }
                }
                it.start()
            }
        }
    }

    /**
     * cancelAnimations is the only place either animator is stopped, and an animator that is not
     * running is left alone.
     */
    private fun cancelAnimations() {
        if (positionAnimator != null && positionAnimator!!.isRunning) positionAnimator!!.cancel()
        if (revertAnimator != null && revertAnimator!!.isRunning) revertAnimator!!.cancel()
    }

    /**
     * halfOpen is taken entirely from FoldingFeatureUtils.isHalfOpenHorizontal, and any other
     * posture clears it.
     */
    private fun updateFoldingState(foldingFeature: FoldingFeature) {
        DebugLog.log(" FoldingFeature = isTableTopPosture" +
                " state = ${foldingFeature.state} orientation = ${foldingFeature.orientation}")
        if (FoldingFeatureUtils.isHalfOpenHorizontal(foldingFeature)) {
            halfOpen = true
            DebugLog.log(" FoldingFeature = isTableTopPosture")
        } else {
            halfOpen = false
            DebugLog.log("FoldingFeature = else")
        }
    }

    private fun runOnWindow(block: (Window) -> Unit) {
        window?.let { block(it) }
    }

    /**
     * Passes the same insets object as both arguments, and the one caller reads only the first.
     */
    private fun View.applyWindowInsets(block: (WindowInsetsCompat, WindowInsetsCompat) -> Unit) {
        ViewCompat.getRootWindowInsets(this)?.let {
            block(it, it)
        }
    }

    companion object
}
