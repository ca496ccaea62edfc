/*
 * Shows web page messages, including JavaScript alerts, as snackbars over the WebView, while
 * confirm and prompt dialogs keep the base class handling. bindWebHost supplies the activity, host
 * and inflater; until it runs the activity is null and no message is shown. Display is skipped
 * once the activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.R;

public class WebMessageDisplay extends WebChromeClientBase {
    public Activity activity;
    public LayoutInflater inflater;
    public WebHost webHost;

    public WebMessageDisplay() {
        this.activity = null;
    }

    @Override
    public void bindWebHost(WebHost webHost, Activity activity) {
        super.bindWebHost(webHost, activity);
        this.activity = activity;
        this.webHost = webHost;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onAlertWithCallback(String message, Handler.Callback callback) {
        super.onAlertWithCallback(message, callback);
    }

    @Override
    public void onJsAlert(WebView webView, String url, String message) {
        showMessage(webView, message);
    }

    @Override
    public void onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        super.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public void onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public void onShowMessage(String message, String source) {
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            if (this.activity.isDestroyed()) {
                return;
            }
            if (!TextUtils.isEmpty(source) && source.contains("performDownload")) {
                return;
            }
            showMessage(this.webHost.getWebView(), message);
        }
    }

    /**
     * Throwables from the snackbar call are swallowed, with stack traces printed only when
     * DebugUtils.isDebug() is true; the text color comes from the black color resource.
     */
    public final void showMessage(WebView webView, String message) {
        Activity activity = this.activity;
        if (activity != null && !activity.isFinishing()) {
            if (this.activity.isDestroyed()) {
                return;
            }
            try {
                SnackbarUtils.showSnackbar(webView, message, -1, -1, this.activity.getResources().getColor(R.color.black), null, -1, null);
            } catch (Throwable e) {
                if (DebugUtils.isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
