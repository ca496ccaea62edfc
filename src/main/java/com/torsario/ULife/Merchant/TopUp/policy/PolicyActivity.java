/*
 * Shows the top-up policy page in a web view that fills the activity's root frame layout, with an
 * action-bar up arrow that acts as back. onCreate builds the AgentWeb instance and loads the link
 * from string resources. onResume runs after onCreate and again on every return to the screen;
 * each time it reads the current night-mode flag and sets the page's forced dark mode to match.
 */
package com.torsario.ULife.Merchant.TopUp.policy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.torsario.ulife.R;

public class PolicyActivity extends AppCompatActivity {
    private AgentWeb agentWeb;
    private FrameLayout mRootView;

    /**
     * Nothing is put in the intent, because the page address comes from resources.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PolicyActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setDisplayShowTitleEnabled(true);
        setContentView(R.layout.policy_activity);

        mRootView = findViewById(R.id.policy_root_view);
        // The AgentWeb instance is kept in a field because onResume reads its settings; the web
        // view fills the root layout in both directions and shows the library's default progress
        // indicator.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(getString(R.string.top_up_policy_link));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is treated as a back press; super still runs afterwards and its result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Masking uiMode keeps only the night bits, so only NIGHT_YES turns forced dark on and any
        // other value, including undefined, turns it off.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            agentWeb.getAgentWebSettings().getWebSettings().setForceDark(WebSettings.FORCE_DARK_ON);
        } else {
            agentWeb.getAgentWebSettings().getWebSettings().setForceDark(WebSettings.FORCE_DARK_OFF);
        }
    }
}
