/*
 * Shows one page in an in-app WebView, titled and loaded from the "title" and "url" extras that
 * openUrl in the settings screen supplies. Link taps load in the same view, and file and content
 * access are turned off. Forced dark follows the night mode on each resume, and onDestroy detaches
 * and destroys the view.
 */
package com.transsion.dialer.aegis;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.torsario.base.utils.TransactionSafeActivity;

public class WebviewActivity extends TransactionSafeActivity {
    public WebView webView;

    /**
     * Static accessor used by the anonymous client; it returns null once onDestroy has cleared the
     * field.
     */
    public static WebView getWebView(WebviewActivity activity) {
        return activity.webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme and window flags are set before super.onCreate so they apply when the window is
        // created.
        setTheme(ThemeUtils.getThemeResId(this));
        ThemeUtils.setImmersiveWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aegis_webview_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        webView = findViewById(R.id.webview);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient() {
            // Returning true cancels the WebView's own handling of the link, which is loaded in
            // this view instead. The null check covers calls that arrive after onDestroy has
            // cleared the field.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keep navigation inside this web view
                if (getWebView(WebviewActivity.this) != null) {
                    getWebView(WebviewActivity.this).loadUrl(url);
                }
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View view = webView;
        // The view is removed from its parent before destroy, and the field is then nulled so the
        // client's null check sees it.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void onResume() {
        super.onResume();
        // uiMode is masked to its night bits: night yes turns forced dark on, and any other value
        // turns it off.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        } else {
            webView.getSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
    }
}
