/*
 * Gives access to a WebView, its load progress and its FrameLayout container, and creates another
 * holder.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebViewHolder extends DataProvider2 {
    WebView getWebView();

    int getLoadProgress();

    WebViewHolder create();

    FrameLayout getContainer();
}
