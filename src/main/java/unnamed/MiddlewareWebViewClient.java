/*
 * Links WebViewClient wrappers into a chain in which each one delegates to the next. enq makes the
 * given client both the delegate and the next link, then returns it, so a.enq(b).enq(c) builds a →
 * b → c. The constructors that take a plain WebViewClient, or nothing, leave next null.
 */
package unnamed;

import android.webkit.WebViewClient;

public class MiddlewareWebViewClient extends DelegateWebViewClient {

    private static String TAG = MiddlewareWebViewClient.class.getSimpleName();

    /**
     * The next link in the chain, returned by next; it is set only by the chain constructor and by
     * enq.
     */
    private MiddlewareWebViewClient mMiddleWrareWebClientBase;

    public MiddlewareWebViewClient(MiddlewareWebViewClient webViewClient) {
        super(webViewClient);
        this.mMiddleWrareWebClientBase = webViewClient;
    }

    public final MiddlewareWebViewClient enq(MiddlewareWebViewClient netWorkMiddleWeareWebViewClientReceiver) {
        super.setDelegate(netWorkMiddleWeareWebViewClientReceiver);
        this.mMiddleWrareWebClientBase = netWorkMiddleWeareWebViewClientReceiver;
        return this.mMiddleWrareWebClientBase;
    }

    public final MiddlewareWebViewClient next() {
        return this.mMiddleWrareWebClientBase;
    }

    @Override
    final public void setDelegate(WebViewClient delegate) {
        super.setDelegate(delegate);
    }

    public MiddlewareWebViewClient(WebViewClient delegate) {
        super(delegate);
    }

    public MiddlewareWebViewClient() {
        super(null);
    }
}
