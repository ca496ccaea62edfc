/*
 * WebClientBase that forwards every callback unchanged to the object returned by getDelegate().
 * This covers attach, URL and origin handling, page titles, JavaScript alert and prompt dialogs,
 * load errors, commands, messages and release. It adds no logic of its own, so all behaviour comes
 * from whatever delegate the base class supplies. create() hands out instances typed as the base
 * class.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

public class DelegatingWebChromeClient extends WebClientBase {

  public static WebClientBase create() {
    return new DelegatingWebChromeClient();
  }

  @Override
  public void attach(WebHost webHostDelegate, Activity activity) {
    // getDelegate() is called anew on every forward rather than stored, so each callback goes to
    // whatever delegate the base class returns at that moment.
    getDelegate().attach(webHostDelegate, activity);
  }

  @Override
  public void handleUrl(String url, Handler.Callback callback) {
    getDelegate().handleUrl(url, callback);
  }

  @Override
  public void onPageTitle(WebView webView, String url, String title) {
    getDelegate().onPageTitle(webView, url, title);
  }

  @Override
  public void onJsAlert(WebView view, String url, String message, JsResult result) {
    getDelegate().onJsAlert(view, url, message, result);
  }

  @Override
  public void onJsPrompt(
      WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    getDelegate().onJsPrompt(view, url, message, defaultValue, result);
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    getDelegate().onReceivedError(view, errorCode, description, failingUrl);
  }

  @Override
  public void handleOrigin(WebView view, String origin, Handler.Callback callback) {
    getDelegate().handleOrigin(view, origin, callback);
  }

  @Override
  public void onCommand(String[] origin, String key, String args) {
    getDelegate().onCommand(origin, key, args);
  }

  @Override
  public void release() {
    // Release is forwarded like any other call; this class keeps no state of its own to clear.
    getDelegate().release();
  }

  @Override
  public void onMessage(String key, String args) {
    getDelegate().onMessage(key, args);
  }
}
