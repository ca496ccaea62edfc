/*
 * Lets the user choose between full-screen and windowed display of incoming calls. onCreate picks
 * one of four layouts by OS type and fold state. onResume reads the current mode, from the dynamic
 * island configuration when the island manager was set up and otherwise from the video show mode,
 * and passes it to updateCallDisplayState to check the radio buttons and dim the images. Clicks on
 * the two rows call the same method with isClick set, and that writes the new mode only when the
 * app may write system settings; otherwise it shows a toast. mIsFullScreen holds the last accepted
 * state, and the click handlers compare against it.
 */
package com.sytatro.OSV8.OS8_6.setting;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.island.sdk.IslandManager;
import com.transsion.island.sdk.tuner.IslandEnableConfig;
import com.transsion.island.sdk.utils.VersionsUtil;

import unnamed.AppLogger;
import unnamed.PopTipUtils;
import unnamed.DebugFlags;
import unnamed.RomInfo;
import unnamed.DynamicIslandController;
import unnamed.ThemeResolver;
import unnamed.Analytics;
import unnamed.AppInfo;

public class OS86CallDisplaySettingActivity extends TransactionSafeActivity {

    private LinearLayout mCallDisplayWindowLayout;
    private LinearLayout mCallDisplayFullLayout;
    private RadioButton mCallDisplayRbWindow;
    private RadioButton mCallDisplayRbFull;
    private ImageView mFullImg;
    private ImageView mWindowImg;
    /**
     * Last accepted state; a click on the option that is already selected is ignored by comparing
     * with this.
     */
    private boolean mIsFullScreen;
    /**
     * This field and mIslandManager are set together only on debug builds with island version 2
     * installed, so a non-null mIslandManager means this field is set too.
     */
    private IslandEnableConfig mIslandConfig;
    private IslandManager mIslandManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!TextUtils.equals(ThemeResolver.osType, ThemeResolver.OS_XOS)) {
            if(DebugFlags.isFoldDevice(this)){
                setContentView(R.layout.os86_call_display_settig_layout_hios_fold);
            }else{
                setContentView(R.layout.os86_call_display_settig_layout_hios);
            }
        } else {
            if(DebugFlags.isFoldDevice(this)){
                setContentView(R.layout.os86_call_display_settig_layout_xos_fold);
            }else {
                setContentView(R.layout.os86_call_display_settig_layout_xos);
            }
        }
        Toolbar toolbar = findViewById(R.id.call_display_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mCallDisplayWindowLayout = findViewById(R.id.call_display_window);
        mCallDisplayFullLayout = findViewById(R.id.call_display_full);
        mCallDisplayRbWindow = findViewById(R.id.call_display_rb_window);
        mCallDisplayRbFull = findViewById(R.id.call_display_rb_full);
        mFullImg = findViewById(R.id.call_display_full_img);
        mWindowImg = findViewById(R.id.call_display_window_img);
        TextView tvPopTips = findViewById(R.id.tv_pop_tips);
        // The pop tip is hidden if any one of the three conditions holds.
        if (AppInfo.isExtraFeatureDisabled() || !AppInfo.fingerprintAnswerCallSupport || !PopTipUtils.isPrimaryUser(this)) {
            tvPopTips.setVisibility(View.GONE);
        }

        mCallDisplayWindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing windowed while already windowed does nothing, so no analytics event or
                // write happens.
                if (!isFullScreen(OS86CallDisplaySettingActivity.this)) {
                    return;
                }
                Analytics.sendEvent(101460000168L, "incall_full_cl", Pair.create("status", "off"));
                setCallDisplayState(OS86CallDisplaySettingActivity.this, false, true);

            }
        });

        mCallDisplayFullLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard for the full-screen row.
                if (isFullScreen(OS86CallDisplaySettingActivity.this)) {
                    return;
                }
                Analytics.sendEvent(101460000168L, "incall_full_cl", Pair.create("status", "on"));
                setCallDisplayState(OS86CallDisplaySettingActivity.this, true, true);

            }
        });

        ScrollView scrollView = this.findViewById(R.id.scroll_view);
        OverScrollDecorHelper.setUpOverScroll(scrollView);

        if (DynamicIslandController.DEBUG && VersionsUtil.isInstalledIslandVersion2(this)) {
            mIslandManager = IslandManager.getInstance();
            mIslandManager.init(this, false);
            mIslandConfig = new IslandEnableConfig(this);
        }

    }

    private int getWindowImg() {
        if (RomInfo.isXos()) {
            return R.drawable.call_display_window_xos_new;
        } else {
            return R.drawable.call_display_window_new;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        final boolean isFullScreen;
        // With the island enabled, full screen is the inverse of the background-call setting, and
        // the window image becomes the island picture on fold devices.
        if (mIslandManager != null && mIslandConfig.isEnableIsland()) {
            isFullScreen = !mIslandConfig.isEnableBackgroundCall();
            mWindowImg.setImageDrawable(AppCompatResources.getDrawable(this, DebugFlags.isFoldDevice(this) ? R.drawable.call_display_dynamic_island_fold : getWindowImg()));
        } else {
            isFullScreen = AppInfo.isVideoShowModeOn(this);
            mWindowImg.setImageDrawable(AppCompatResources.getDrawable(this, DebugFlags.isFoldDevice(this) ? R.drawable.fold_call_display_window : getWindowImg()));
        }
        // isClick is false, so this only refreshes mIsFullScreen and the views and writes nothing.
        updateCallDisplayState(isFullScreen, false);
    }

    /**
     * When isClick is false, the value comes from a read and is always accepted; when it is true,
     * the value is accepted only if system settings can be written.
     */
    private void updateCallDisplayState(boolean isFullScreen, boolean isClick) {
        // A click changes the stored state only when the setting can be written.
        if (!isClick || Settings.System.canWrite(this)) {
            mIsFullScreen = isFullScreen;
        }

        // When settings cannot be written, both rows are dimmed to 0.4. A click shows the toast
        // and leaves the radio buttons as they were, while a refresh still shows the state that
        // was read.
        if (!Settings.System.canWrite(this)) {
            mCallDisplayFullLayout.setAlpha(0.4f);
            mCallDisplayWindowLayout.setAlpha(0.4f);
            if (isClick) {
                Toast.makeText(this, getString(R.string.toast_cannot_write_system_settings), Toast.LENGTH_SHORT).show();

            } else {
                mCallDisplayRbFull.setChecked(isFullScreen);
                mCallDisplayRbWindow.setChecked(!isFullScreen);
            }

        } else {
            mCallDisplayFullLayout.setAlpha(1f);
            mCallDisplayWindowLayout.setAlpha(1f);
            mCallDisplayRbFull.setChecked(isFullScreen);
            mCallDisplayRbWindow.setChecked(!isFullScreen);

            // The selected option's image is at full opacity and the other is at 0.4.
            if(isFullScreen){
                mFullImg.setAlpha(1f);
                mWindowImg.setAlpha(0.4f);
            }else {
                mFullImg.setAlpha(0.4f);
                mWindowImg.setAlpha(1f);
            }

            if (isClick) {
                if(mIslandManager!=null && mIslandConfig.isEnableIsland()){
                    // The island switch is the inverse of full screen.
                    boolean isSingEnable = !isFullScreen;
                    AppLogger.e("updateCallDisplayState", "set Dynamic Island enable: " +isSingEnable );
                    mIslandManager.notifySettingsSwitch(1, isSingEnable);
                }

                // Persisting the mode happens only on a click, after the check that settings can
                // be written.
                AppInfo.setVideoShowMode(OS86CallDisplaySettingActivity.this, isFullScreen);
            }
        }

    }

    /**
     * Static accessor used by the anonymous click listeners in onCreate.
     */
    public static boolean isFullScreen(OS86CallDisplaySettingActivity activity) {
        return activity.mIsFullScreen;
    }

    /**
     * Static entry used by the click listeners, always with isClick true.
     */
    public static void setCallDisplayState(OS86CallDisplaySettingActivity activity, boolean isFullScreen, boolean isClick) {
        activity.updateCallDisplayState(isFullScreen, isClick);
    }
}
