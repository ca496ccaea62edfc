/*
 * Shows a payment web page in an AgentWeb view and turns the status the page reports in its URL
 * into a result dialog. onCreate reads payUrl from the pay_result JSON extra and loads it only if
 * it is an https URL. Each page the WebView commits is checked for a status query parameter, whose
 * values 0, 1 and -1 map to failure, success and pending texts. The dialog buttons close this
 * screen, and every button except cancel on failure then opens BillActivity.
 */
package com.torsario.ULife.Merchant.TopUp.Pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.torsario.ULife.Merchant.TopUp.Bill.BillActivity;
import com.torsario.ULife.OS.OSOption;
import com.torsario.ULife.OS.ULifeThemeMgr;
import com.torsario.ulife.R;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.ThemeResolver;

public class ShowPayH5Activity extends AppCompatActivity {

    /**
     * Values of the status query parameter that the payment page puts in its URL; they are
     * compared as strings.
     */
    private static final String CODE_FAIL = "0";
    private static final String CODE_SUCCESS = "1";
    private static final String CODE_PENDING = "-1";
    private String mUrl;
    private LinearLayout mWebLayout;
    private AgentWeb agentWeb;

    /**
     * Returns the dialog title for a status; an unknown value gives an empty title.
     */
    private String getStatusStr(String code) {
        switch (code) {
            case CODE_FAIL:
                return getString(R.string.pay_fail);
            case CODE_SUCCESS:
                return getString(R.string.pay_success);
            case CODE_PENDING:
                return getString(R.string.in_pay);
            default:
                return "";
        }
    }

    /**
     * Failure points the user to the bill list, while pending and success share one tip; any other
     * value gives an empty message.
     */
    private String getStatusMessage(String code) {
        switch (code) {
            case CODE_FAIL:
                return getString(R.string.go_to_bill);
            case CODE_PENDING:
            case CODE_SUCCESS:
                return getString(R.string.new_top_up_result_tip);
        }
        return "";
    }

    /**
     * Runs for every page the WebView commits, so a redirect to a URL that carries status opens
     * the dialog as soon as that page becomes visible.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            if (url.indexOf("?") > 0) {
                String param = url.split("\\?")[1];
                String[] params = param.split("&");
                HashMap<String, String> paramsMap = new HashMap<>();
                for (int i = 0; i < params.length; i++) {
                    String[] item = params[i].split("=");

                    // Any pair without a value, such as "flag" or "flag=", stops parsing with no
                    // dialog, even when status came earlier. For "a=b=c", only "b" is kept as the
                    // value.
                    if (item == null || item.length < 2) {
                        return;
                    }
                    paramsMap.put(item[0], item[1]);
                }
                if (paramsMap.containsKey("status")) {

                    String statusValue = paramsMap.get("status");

                    if (!TextUtils.isEmpty(statusValue)) {
                        // Avoids building a dialog on an activity that is already closing.
                        if (!isFinishing()) {
                            showPayResultDialog(statusValue);
                        }
                    }

                }
            }
        }
    };

    /**
     * mUrl stays null when the extra is missing, is not valid JSON, or lacks payUrl; onCreate then
     * loads no page.
     */
    private void resolverPayResult() {
        String result = getIntent().getStringExtra("pay_result");
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject payJson = new JSONObject(result);
                mUrl = payJson.getString("payUrl");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies the action-bar theme chosen by ULifeThemeMgr; it must run before super.onCreate to
     * affect the inflated views.
     */
    private void setTheme() {
        setTheme(ULifeThemeMgr.getHasActionBarThemeRes());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void showPayResultDialog(String code) {

        PromptDialog.Builder payResultDialog = new PromptDialog.Builder(ShowPayH5Activity.this)
                .setTitle(getStatusStr(code))
                .setMessage(getStatusMessage(code));

        // Pending and success get a single button, failure gets cancel and OK, and any other code
        // shows a dialog with no buttons.
        if (CODE_PENDING.equals(code) || CODE_SUCCESS.equals(code)) {
            payResultDialog
                    .setPositiveButton(R.string.ok_got_it, (dialog, which) -> {
                        dialog.dismiss();
                        // onBackPressed closes the payment page before BillActivity starts, so the
                        // bill list replaces this page instead of stacking on top of it.
                        onBackPressed();
                        Intent intent = new Intent(this, BillActivity.class);
                        startActivity(intent);
                    });
        } else if (CODE_FAIL.equals(code)) {
            payResultDialog
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                        onBackPressed();
                    })
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        onBackPressed();
                        Intent intent = new Intent(this, BillActivity.class);
                        startActivity(intent);
                    });

        }
        payResultDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that views inflate
        // with it; the default app theme needs no change.
        if (!TextUtils.equals(OSOption.getOSType(), OSOption.DEF_APP_THEME)) {
            setTheme();
        }
        ThemeResolver.apply(this);
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        setContentView(R.layout.pay_web_layout);
        mWebLayout = findViewById(R.id.pay_web_view);

        // mUrl must be resolved before the URL check below reads it.
        resolverPayResult();
        // only load a non-empty https payment page
        if (!TextUtils.isEmpty(mUrl) && URLUtil.isHttpsUrl(mUrl)) {
            // mWebViewClient is attached here so that status detection runs for every page this
            // view loads, including redirects.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the action bar up arrow act like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
