package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.transsion.widgetslib.view.swipmenu.IFlashCallPlay;
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout;

/** Whether the current call was started from a search result (cleared when a search opens). */
public final class CallTriggerLogger {
    public static boolean triggered;

    /** Set when the call log opens search, cleared by reset() when the call log reloads. */
    public static boolean searchOpened;

    /** The flash call was answered or ended before its window's 3 s timeout closed it. */
    public static boolean flashCallHandled;

    /** Whether call log rows offer the flash-call swipe with its animation. */
    public static boolean useLottieAnimation = DebugFlags.isFlashCallSupported();

    private CallTriggerLogger() {
    }

    /** The contact search page is showing: a call placed from it counts as a search call. */
    public static void logTrigger() {
        triggered = true;
    }

    public static void reset() {
        triggered = false;
        searchOpened = false;
    }

    /** Counts a call placed from a list; flag is sent as type "1"/"0" under the source's event. */
    public static void log(Context context, boolean flag, String name, String source) {
        Analytics.sendPairMessage(source, Pair.create("type", flag ? "1" : "0"));
    }

    /** Told how a row's flash-call swipe goes. */
    public interface AnimationCallback {
        /** The swipe went back without a flash call. */
        void onSkipped();

        /** The animation has played to its end. */
        void onFinished();

        /** The swipe let go past the threshold: the animation and the flash call start. */
        void onStarted();
    }

    /** A row without the flash-call swipe: only its menu items swipe. */
    public static void bindWithoutAnimation(boolean enabled, OSSwipeMenuLayout swipeLayout, boolean reset) {
        swipeLayout.setFlashCall(false);
        swipeLayout.setFlashCallCallBack(null);
    }

    /** A row whose swipe plays the flash-call animation in the container and reports to callback. */
    public static void bindWithAnimation(boolean enabled, OSSwipeMenuLayout swipeLayout,
            LottieAnimationView animation, FrameLayout container, boolean reset,
            AnimationCallback callback) {
        swipeLayout.setFlashCall(true);
        animation.removeAllAnimatorListeners();
        animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                container.setVisibility(View.GONE);
                callback.onFinished();
            }
        });
        swipeLayout.setFlashCallCallBack(new IFlashCallPlay() {
            @Override
            public void onScrollChange(int scrollX) {
            }

            @Override
            public void onPlayStatus(boolean play) {
                if (play) {
                    container.setVisibility(View.VISIBLE);
                    animation.playAnimation();
                    callback.onStarted();
                } else {
                    callback.onSkipped();
                }
            }
        });
    }
}
