/*
 * Shows a WebView's fullscreen custom view, such as HTML video, over the activity and restores the
 * normal layout afterwards. onShowCustomView forces landscape, turns on keep-screen-on and
 * hardware acceleration when they are off and records each flag it added. It then hides the
 * WebView and puts the view into a black FrameLayout added to the decor view. onHideCustomView
 * undoes this: it switches to portrait, clears the recorded flags, removes and hides the view,
 * notifies the callback and shows the WebView again. customView being non-null is what marks
 * fullscreen as active.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FullscreenVideoHelper implements WebChromeCallbackHandler {
    public Activity activity;
    public WebView webView;

    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Each pair holds a window flag and the value to restore; 0 means the flag was off before
     * fullscreen.
     */
    public Set<Pair<Integer, Integer>> savedWindowFlags = null;
    public View customView = null;
    public ViewGroup fullscreenContainer = null;

    public FullscreenVideoHelper(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        savedWindowFlags = new HashSet<>();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (activity == null || activity.isFinishing())
            return;

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Window activityWindow = activity.getWindow();
        // Only flags that were off get recorded, so leaving fullscreen does not clear flags the
        // activity had set itself.
        if ((activityWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0) {
            Pair<Integer, Integer> window = new Pair<>(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 0);
            activityWindow.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            savedWindowFlags.add(window);
        }
        if ((activityWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) == 0) {
            Pair<Integer, Integer> window = new Pair<>(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
            activityWindow.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            savedWindowFlags.add(window);
        }

        // When a view is already showing, the new one is refused by telling its callback that it
        // is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        if (webView != null)
            webView.setVisibility(View.GONE);

        // The container is created on the first show and reused after that.
        if (fullscreenContainer == null) {
            ViewGroup decor = (FrameLayout) activity.getWindow().getDecorView();

            fullscreenContainer = new FrameLayout(activity);
            fullscreenContainer.setBackgroundColor(Color.BLACK);
            decor.addView(fullscreenContainer);
        }

        customViewCallback = callback;
        customView = view;
        fullscreenContainer.addView(customView);
        fullscreenContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }

        // Leaving fullscreen always sets portrait, not the orientation that was in use before.
        if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // clear the window flags that were added when entering fullscreen
        if (!savedWindowFlags.isEmpty()) {
            Iterator<Pair<Integer, Integer>> it = savedWindowFlags.iterator();
            while (it.hasNext()) {
                Pair<Integer, Integer> window = it.next();
                // setFlags takes the value first and the mask second. Example: the pair
                // (FLAG_KEEP_SCREEN_ON, 0) becomes setFlags(0, FLAG_KEEP_SCREEN_ON), which clears
                // only that bit.
                activity.getWindow().setFlags(window.second, (int) window.first);
            }
            savedWindowFlags.clear();
        }

        customView.setVisibility(View.GONE);

        if (fullscreenContainer != null && customView != null) {
            fullscreenContainer.removeView(customView);
        }

        if (fullscreenContainer != null)
            fullscreenContainer.setVisibility(View.GONE);

        // Tells the WebView that the custom view has been dismissed.
        if (customViewCallback != null)
            customViewCallback.onCustomViewHidden();

        customView = null;

        if (webView != null)
            webView.setVisibility(View.VISIBLE);
    }
}
