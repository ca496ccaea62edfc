/*
 * Settings screen for the flash call feature: one switch row reads and writes the flag through
 * DebugFlags, beneath a guide animation chosen by night mode and OS type. The row's click listener
 * and the switch's checked-change listener both write the flag, and refreshSwitchState copies the
 * stored value back onto the switch. Opening the screen also stores true under
 * key_flash_call_badge in MmkvStore and sends a show event.
 */
package com.sytatro.osOldFeature.settings;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.android.contacts.util.ThemeUtils;
import com.sh.smart.caller.R;
import com.torsario.base.utils.TransactionSafeActivity;
import com.sytatro.widget.DialerOSListItemView;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import unnamed.Analytics;
import unnamed.ClickGuard;
import unnamed.DebugFlags;
import unnamed.MmkvStore;
import unnamed.ThemeResolver;
import unnamed.ToolbarStyler;

public class FlashCallSettingActivity extends TransactionSafeActivity {
    public DialerOSListItemView functionSwitch;
    public Toolbar toolbar;
    /**
     * MmkvStore key set to true every time initView runs.
     */
    public static String flashCallBadgeKey = "key_flash_call_badge";

    public final int getLayoutRes() {
        if (ThemeUtils.isXTheme()) {
            return R.layout.activity_flash_call_setting_xos;
        } else {
            return R.layout.activity_flash_call_setting;
        }
    }

    /**
     * Display only, but when this changes the switch the checked-change listener from initView
     * writes the same value back to DebugFlags.
     */
    public final void refreshSwitchState() {
        //restore 状态
        functionSwitch.getSwitch().setChecked(DebugFlags.isFlashCallEnabled());
    }

    /**
     * The animation setup has its own try, so a failure there, such as a missing view, is printed
     * and the switch is still set up.
     */
    public final void initView() {
        try {
            LottieAnimationView lottieAnimationView = findViewById(R.id.lottie_view);
            // Four asset sets: dark or light by night mode, then the xos folder when
            // ThemeResolver.osType equals OS_XOS and the hios folder otherwise.
            if (ClickGuard.isNightMode()) {//夜间模式，当前是
                if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
                    lottieAnimationView.setAnimation("flashCallSetting/xos/dark/data.json");
                    lottieAnimationView.setImageAssetsFolder("flashCallSetting/xos/dark/images");
                } else {
                    lottieAnimationView.setAnimation("flashCallSetting/hios/dark/data.json");
                    lottieAnimationView.setImageAssetsFolder("flashCallSetting/hios/dark/images");
                }
            } else {
                if (ThemeResolver.osType.equals(ThemeResolver.OS_XOS)) {
                    lottieAnimationView.setAnimation("flashCallSetting/xos/light/data.json");
                    lottieAnimationView.setImageAssetsFolder("flashCallSetting/xos/light/images");
                } else {
                    lottieAnimationView.setAnimation("flashCallSetting/hios/light/data.json");
                    lottieAnimationView.setImageAssetsFolder("flashCallSetting/hios/light/images");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        functionSwitch = findViewById(R.id.flash_call_function_switch);
        // Runs before any listener is attached, so showing the initial state writes nothing back.
        refreshSwitchState();
        functionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap inverts the displayed state: e.g. unchecked gives isOpen true, the
                // flag is set, refreshSwitchState checks the switch, and the event reports "on".
                boolean isOpen = !functionSwitch.getSwitch().isChecked();
                DebugFlags.setFlashCallEnabled(isOpen);
                refreshSwitchState();
                Analytics.sendPairMessage("flashcall_setting_onoff_cl", new Pair<>("status", isOpen ? "on" : "off"));
            }
        });

        // Writes the flag on every checked change, whether from a direct tap on the switch or from
        // refreshSwitchState.
        functionSwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DebugFlags.setFlashCallEnabled(isChecked);
            }
        });
        MmkvStore.getInstance().putBoolean(flashCallBadgeKey, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        toolbar = findViewById(R.id.base_toolbar);
        TextView titleView = findViewById(R.id.tv_setting_title);
        titleView.setText(R.string.flash_call_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        ToolbarStyler.apply(toolbar);
        initView();
        // The scroll view is looked up by an id from tech.palm.cloudsdk.R rather than the app's
        // own R.
        OverScrollDecorHelper.setUpOverScroll((ScrollView) findViewById(tech.palm.cloudsdk.R.id.scrollView));
        // Sent on every onCreate, so a recreated screen also counts as a show.
        Analytics.sendPairMessage("flashcall_setting_show", null);
    }
}
