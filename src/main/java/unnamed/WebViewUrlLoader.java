/*
 * Loads URLs into a WebView, adding request headers from a provider, and keeps every load on the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Map;

public class WebViewUrlLoader implements UrlLoader {

    public static final String TAG = "iw3";
    public WebView webView;
    public HttpHeaders headerProvider;
    public Handler handler = null;

    public WebViewUrlLoader(WebView webView, HttpHeaders headerProvider) {
        this.webView = webView;
        this.headerProvider = headerProvider;
        // A null provider is replaced by HttpHeaders.create(), so loadUrl can always ask for
        // headers.
        if (this.headerProvider == null) {
            this.headerProvider = HttpHeaders.create();
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadUrl(final String url) {

        Map<String, String> headers = headerProvider.getHeaders(url);
        loadUrlWithHeaders(url, headers);
    }

    public void loadUrlWithHeaders(final String url, final Map<String, String> headers) {
        // WebView calls must run on the UI thread, so a call from another thread reposts itself
        // with the same arguments and returns.
        if (!SnackbarUtils.isMainThread()) {
            SnackbarUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadUrlWithHeaders(url, headers);
                }
            });
            return;
        }
        DebugUtils.log(TAG, "loadUrl:" + url + " headers:" + headers);
        // A null or empty header map falls back to the one-argument loadUrl.
        if (headers == null || headers.isEmpty()) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl(url, headers);
        }
    }
}
