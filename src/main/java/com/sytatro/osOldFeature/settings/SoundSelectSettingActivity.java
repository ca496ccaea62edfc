/*
 * The voice selection screen. It shows a loading view, fills a RecyclerView with VoiceItems, and
 * ties the adapter's playback to the lifecycle. In the RU market the items come directly from the
 * voice manager's defaults. Otherwise they arrive through a callback that creates the adapter.
 * onResume applies the last playing position from MMKV, onPause pauses playback and onDestroy
 * releases the adapter.
 */
package com.sytatro.osOldFeature.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.incallui.autoanswer.AutoAnswerManager;
import com.android.incallui.autoanswer.AutoAnswerVoiceManager;
import com.sh.smart.caller.R;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.widgetslib.view.OSLoadingView;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.VoiceItem;
import unnamed.ToolbarStyler;
import unnamed.VoiceItemAdapter;
import unnamed.RomInfo;
import unnamed.DensityUtil;

/**
 * 音色选择设置主界面 <br>
 */
public class SoundSelectSettingActivity extends AIAnswerSettingBaseActivity {
    public LinearLayout rootScrollLayout;
    public TextView tipsView;
    public RecyclerView voiceRecyclerView;
    /**
     * Stays null until the items arrive, so every lifecycle hook checks it first.
     */
    public VoiceItemAdapter voiceAdapter;
    public OSLoadingView loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_select_setting_layout);
        setupToolbar();
        initView();
        OverScrollDecorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scroll_view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. If the loading callback hasn't run yet, no adapter exists and the
        // position is not applied.
        refreshPlaybackState();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (voiceAdapter != null) {
            // Playback stops when the screen leaves the foreground; release in onDestroy is the
            // final cleanup.
            voiceAdapter.pausePlaying();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voiceAdapter != null) {
            voiceAdapter.release();
        }
    }

    public final void initView() {
        rootScrollLayout = findViewById(R.id.rScroll_layout);
        tipsView = findViewById(R.id.tv_tips);
        // On XOS the tips get extra padding, and the scroll content gets 24dp side margins only
        // when its layout params are FrameLayout params.
        if (RomInfo.isXos()) {
            tipsView.setPadding(0, DensityUtil.dpToPx(this, 8f), 0, DensityUtil.dpToPx(this, 7f));
            ViewGroup.LayoutParams layoutParams = rootScrollLayout.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                frameParams.setMarginStart(DensityUtil.dpToPx(this, 24f));
                frameParams.setMarginEnd(DensityUtil.dpToPx(this, 24f));
            }
        }
        voiceRecyclerView = findViewById(R.id.select_voice_items_layout);
        // The layout manager is set before any adapter is attached.
        voiceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingView = findViewById(R.id.voice_data_loading);
        loadVoiceItems();
    }

    public final void loadVoiceItems() {
        // Loading is shown first. Both loading paths hide it once an adapter is set.
        showLoading();
        if (AutoAnswerManager.getInstance().isRuMarket()) {
            loadRuVoiceItems();
        } else {
            loadDefaultVoiceItems();
        }
    }

    public final void loadRuVoiceItems() {
        AppLogger.e("SoundSelectSettingActivity", "initRuVoiceItems start.");
        // The list is taken directly, so the adapter exists before this method returns.
        List<VoiceItem> voiceItemList = AutoAnswerVoiceManager.getInstance().getDefaultVoiceItems();
        voiceAdapter = new VoiceItemAdapter(voiceItemList);
        voiceRecyclerView.setAdapter(voiceAdapter);
        hideLoading();
    }

    public final void loadDefaultVoiceItems() {
        AppLogger.e("SoundSelectSettingActivity", "initDefaultVoiceItems start.");
        // The adapter is built inside the callback, so voiceAdapter stays null until the callback
        // runs.
        AutoAnswerVoiceManager.getInstance().loadVoiceItems(new AutoAnswerVoiceManager.VoiceItemsListener() {
            @Override
            public void onVoiceItemsLoaded(List<VoiceItem> voiceItems) {
                voiceAdapter = new VoiceItemAdapter(voiceItems);
                voiceRecyclerView.setAdapter(voiceAdapter);
                hideLoading();
            }
        });
    }

    public final void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        // Hides the view only if it is not already GONE.
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public final void refreshPlaybackState() {
        // A stored value of -1 is the default when no position has been saved.
        int lastPlayingPosition = MmkvStore.getInstance().getInt("current_playing_position", -1);
        AppLogger.e("SoundSelectSettingActivity", " update lastPlayingPosition " + lastPlayingPosition);
        if (voiceAdapter != null) {
            voiceAdapter.updatePlayingPosition(lastPlayingPosition);
        }
        int selectedID = MmkvStore.getInstance().getInt("selected_voice_index", 0);
        AppLogger.e("SoundSelectSettingActivity", " update selectedID " + selectedID);
    }

    /**
     * Same toolbar setup as the other settings screens: action bar, up arrow, back description and
     * shared styling.
     */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ToolbarStyler.apply(toolbar);
    }
}
