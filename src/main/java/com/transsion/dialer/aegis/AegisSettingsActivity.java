/*
 * Builds the settings screen for the aegis feature. init looks up each settings row in the layout,
 * reads its starting state from AegisSettings and registers the activity as its click listener,
 * and onClick writes each change back through AegisSettings. The intelligent-identification switch
 * decides whether the reminder, auto-update and update-now rows are shown, both at start-up and on
 * every toggle. The privacy and user-agreement rows open links through openUrl, which falls back
 * to WebviewActivity. onResume picks a portrait or landscape header by embedding state, and
 * onBackPressed reports the final switch states as an analytics event.
 */
package com.transsion.dialer.aegis;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.window.embedding.ActivityEmbeddingController;

import com.torsario.base.utils.TransactionSafeActivity;
import com.torsario.base.widget.theme.ThemeRelativeLayout;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;

import java.util.HashMap;

import unnamed.AegisSettings;
import unnamed.ClickGuard;
import unnamed.LocaleTextUtils;
import unnamed.OsVersionReporter;
import unnamed.ThemeAware;

/**
 * The switch and row fields are assigned in init and read by onClick, onBackPressed and
 * updateNetworkDescription, so none of those may run before init.
 */
public class AegisSettingsActivity extends TransactionSafeActivity implements View.OnClickListener {
    public Switch intelligentSwitch;
    public Switch popUpReminderSwitch;
    public View nowUpdateView;
    public View popUpReminderView;
    public View autoUpdateView;

    /**
     * Bound to the toolbar navigation icon; finish() does not go through onBackPressed, so no
     * status event is reported when leaving this way.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reached only through the Handler post in init, so the saved state reaches the switch on a
     * later pass of the message loop, after init and onCreate have returned.
     */
    private void applySwitchState(boolean enabled) {
        intelligentSwitch.setChecked(enabled);
    }

    /**
     * Tries an external ACTION_VIEW handler in a new task first; if startActivity throws, the same
     * title and url go to WebviewActivity under the "title" and "url" extras it reads in onCreate.
     * A failure of that fallback is only printed, so the tap then opens nothing.
     */
    public void openUrl(String title, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            // No external handler: fall back to the in-app web view
            try {
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Maps the stored auto-update value to a label by comparing it with networkOptions entries 0,
     * 1 and 2 in turn. For example, a value equal to networkOptions[1] shows
     * aegis_setting_net_all, and a value matching none of them is shown as stored. It needs
     * autoUpdateView, so it works only after init has assigned that field.
     */
    public final void updateNetworkDescription() {
        String value = AegisSettings.getInstance().getAutoUpdateSetting(this);
        if (AegisSettings.networkOptions[0].equals(value)) {
            value = getString(R.string.aegis_setting_net_wlan);
            // Only the WLAN label is Bidi-wrapped with an RTL heuristic in right-to-left locales;
            // the other two labels are set without wrapping.
            if (LocaleTextUtils.isRTL()) {
                BidiFormatter formatter = BidiFormatter.getInstance();
                value = formatter.unicodeWrap(value, TextDirectionHeuristics.RTL);
            }
        } else if (AegisSettings.networkOptions[1].equals(value)) {
            value = getString(R.string.aegis_setting_net_all);
        } else if (AegisSettings.networkOptions[2].equals(value)) {
            value = getString(R.string.aegis_setting_net_close);
        }
        TextView content = autoUpdateView.findViewById(R.id.description);
        content.setText(value);
    }

    /**
     * Must run after setContentView, since every row is found by id. The intelligent setting is
     * read first because it decides whether the reminder, auto-update and update-now rows start
     * visible or gone.
     */
    public final void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        View view = findViewById(R.id.intelligent_identification);
        view.setOnClickListener(this);
        // The switch is made non-focusable and non-clickable so touches land on the row, whose
        // onClick flips the switch and saves the new state.
        view.findViewById(R.id.switcher).setFocusable(false);
        view.findViewById(R.id.switcher).setClickable(false);
        boolean isEnabled = AegisSettings.getInstance().isIntelligentEnabled(this);
        intelligentSwitch = view.findViewById(R.id.switcher);
        // The Handler is bound to the calling thread's looper, which is the main thread when
        // called from onCreate; the posted task sets the checked state later.
        Handler handler = new Handler();
        handler.post(() -> {
            applySwitchState(isEnabled);
        });
        TextView title = view.findViewById(R.id.title);
        title.setText(R.string.aegis_setting_intelligent);
        TextView summary = view.findViewById(R.id.summary);
        summary.setText(R.string.aegis_setting_intelligent_sumarry);
        if (view instanceof ThemeAware) {
            ((ThemeRelativeLayout) view).setBgDrawable(isEnabled ? 2 : 1);
        }
        view = findViewById(R.id.pop_up_reminder);
        popUpReminderView = view;
        view.setOnClickListener(this);
        view.findViewById(R.id.switcher).setFocusable(false);
        view.findViewById(R.id.switcher).setClickable(false);
        TextView reminderTitle = view.findViewById(R.id.title);
        reminderTitle.setText(R.string.aegis_setting_reminder);
        TextView reminderSummary = view.findViewById(R.id.summary);
        reminderSummary.setText(R.string.aegis_setting_reminder_sumary);
        // The reminder switch shows its own saved value even when its row starts hidden because
        // intelligent identification is off.
        boolean reminderEnabled = AegisSettings.getInstance().isReminderEnabled(this);
        popUpReminderSwitch = view.findViewById(R.id.switcher);
        popUpReminderSwitch.setChecked(reminderEnabled);
        view.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        if (view instanceof ThemeRelativeLayout) {
            ((ThemeRelativeLayout) view).setBgDrawable(0);
        }
        view = findViewById(R.id.auto_update);
        autoUpdateView = view;
        view.setOnClickListener(this);
        TextView autoTitle = view.findViewById(R.id.title);
        autoTitle.setText(R.string.aegis_setting_auto_update);
        // Called only after autoUpdateView has been assigned on the line above, since the method
        // reads that field.
        updateNetworkDescription();
        view.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        if (view instanceof ThemeRelativeLayout) {
            ((ThemeRelativeLayout) view).setBgDrawable(0);
        }
        view = findViewById(R.id.now_update);
        nowUpdateView = view;
        view.setOnClickListener(this);
        TextView nowTitle = view.findViewById(R.id.title);
        nowTitle.setText(R.string.aegis_setting_update);
        view.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        if (view instanceof ThemeRelativeLayout) {
            ((ThemeRelativeLayout) view).setBgDrawable(3);
        }
        view = findViewById(R.id.privacy_policy);
        view.setOnClickListener(this);
        TextView privacy = view.findViewById(R.id.title);
        privacy.setText(R.string.aegis_setting_privacy_policy);
        if (view instanceof ThemeRelativeLayout) {
            ((ThemeRelativeLayout) view).setBgDrawable(2);
        }
        view = findViewById(R.id.user_protocol);
        view.setOnClickListener(this);
        TextView userProtocol = view.findViewById(R.id.title);
        userProtocol.setText(R.string.aegis_setting_user_agreement);
        if (view instanceof ThemeRelativeLayout) {
            ((ThemeRelativeLayout) view).setBgDrawable(3);
        }

        // The comparison ignores case, so any casing of "hios" shows the hios divider, and every
        // other OS type shows the xos divider.
        if ("hios".equalsIgnoreCase(ThemeUtils.getOsType(this))) {
            findViewById(R.id.divider_hios).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.divider_xos).setVisibility(View.VISIBLE);
        }
        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // Attaches the bounce over-scroll effect to the settings scroll view.
        OverScrollDecorHelper.setUpOverScroll(scrollView);
    }

    /**
     * The screen is finished through super first; the switch fields are still readable afterwards,
     * so the reported values are the states as the user left them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Switch states are sent as strings, "1" for checked and "0" for unchecked.
        HashMap<String, String> params = new HashMap<>();
        params.put("ag_status", String.valueOf(intelligentSwitch.isChecked() ? 1 : 0));
        params.put("pop_status", String.valueOf(popUpReminderSwitch.isChecked() ? 1 : 0));
        final String value = AegisSettings.getInstance().getAutoUpdateSetting(this);
        // networkOptions[0] reports 0 and networkOptions[1] reports 1; networkOptions[2] and any
        // value matching neither of the first two both report 2.
        int autoupdateStatus;
        if (AegisSettings.networkOptions[0].equals(value)) {
            autoupdateStatus = 0;
        } else if (AegisSettings.networkOptions[1].equals(value)) {
            autoupdateStatus = 1;
        } else {
            autoupdateStatus = 2;
        }
        params.put("autoupdate_status", String.valueOf(autoupdateStatus));
        OsVersionReporter.INSTANCE.reportEvent(101460000399L, "agsettings_status", params);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the clicked row's id; a row whose id matches none of these branches does
        // nothing.
        if (view.getId() == R.id.intelligent_identification) {
            // The switch is flipped first and its new state is what gets saved, so after each tap
            // the widget and the stored setting agree.
            intelligentSwitch.setChecked(!intelligentSwitch.isChecked());
            AegisSettings.getInstance().saveIntelligent(this, intelligentSwitch.isChecked());
            view = findViewById(R.id.intelligent_identification);
            // Turning identification on resets the dependent settings rather than restoring
            // earlier ones: reminder saved as true, auto-update saved as networkOptions[0], and
            // the three dependent rows shown.
            if (intelligentSwitch.isChecked()) {
                popUpReminderView.setVisibility(View.VISIBLE);
                AegisSettings.getInstance().saveReminder(this, true);
                AegisSettings.getInstance().saveAutoUpdate(this, AegisSettings.networkOptions[0]);
                popUpReminderSwitch.setChecked(true);
                // Runs after the save above, so the description shows the label for
                // networkOptions[0].
                updateNetworkDescription();
                nowUpdateView.setVisibility(View.VISIBLE);
                autoUpdateView.setVisibility(View.VISIBLE);
                if (view instanceof ThemeAware) {
                    ((ThemeRelativeLayout) view).setBgDrawable(2);
                }
            } else {
                // Turning identification off saves the reminder as false and auto-update as
                // networkOptions[2], then hides the three dependent rows.
                popUpReminderView.setVisibility(View.GONE);
                AegisSettings.getInstance().saveReminder(this, false);
                AegisSettings.getInstance().saveAutoUpdate(this, AegisSettings.networkOptions[2]);
                nowUpdateView.setVisibility(View.GONE);
                autoUpdateView.setVisibility(View.GONE);
                if (view instanceof ThemeAware) {
                    ((ThemeRelativeLayout) view).setBgDrawable(1);
                }
            }
        } else if (view.getId() == R.id.pop_up_reminder) {
            // Only the reminder setting changes; this row can only be tapped while identification
            // is on, because it is hidden otherwise.
            popUpReminderSwitch.setChecked(!popUpReminderSwitch.isChecked());
            AegisSettings.getInstance().saveReminder(this, popUpReminderSwitch.isChecked());
        } else if (view.getId() == R.id.auto_update) {
            // The tap is dropped when ClickGuard.isBlocked() returns true, so the dialog does not
            // open.
            if (ClickGuard.isBlocked()) {
                return;
            }
            AegisSettings.getInstance().showAutoUpdateDialog(this);
        } else if (view.getId() == R.id.now_update) {
            // Uses ClickGuard's separate update check; the click event is reported only for a tap
            // that is not blocked, just before the update check starts.
            if (ClickGuard.isUpdateBlocked()) {
                return;
            }

            OsVersionReporter.INSTANCE.reportEvent(101460000401L, "agsettings_update_cl", null);
            AegisSettings.getInstance().checkForUpdate(this);
        } else if (view.getId() == R.id.privacy_policy) {
            if (ClickGuard.isBlocked()) {
                return;
            }

            OsVersionReporter.INSTANCE.reportEvent(101460000400L, "agsettings_privacy_cl", null);
            openUrl(getString(R.string.aegis_setting_privacy_policy), getString(R.string.aegis_privacy_policy_link));
        } else if (view.getId() == R.id.user_protocol) {
            if (ClickGuard.isBlocked()) {
                return;
            }
            openUrl(getString(R.string.aegis_setting_user_agreement), getString(R.string.aegis_user_agreement_link));
        }
    }

    /**
     * Chooses xosResId when the OS type equals "xos", ignoring case, and defaultResId for any
     * other type. It returns without change when the current layout has no icon_middle view.
     */
    public final void updateHeaderIcon(int defaultResId, int xosResId) {
        ImageView imageView = findViewById(R.id.icon_middle);
        if (imageView == null) {
            return;
        }
        if (ThemeUtils.OSType.XOS.equalsIgnoreCase(ThemeUtils.getOsType(this))) {
            imageView.setImageResource(xosResId);
        } else {
            imageView.setImageResource(defaultResId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme for the OS type is set before super.onCreate, so it is in place when the
        // window and toolbar views are created.
        setTheme(ThemeUtils.getThemeResId(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_aegis);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the header follows changes in embedding: an embedded
        // activity gets the landscape header and its land icons, otherwise the portrait header is
        // shown.
        boolean activityEmbedded = ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this);

        RelativeLayout viewPortrait = findViewById(R.id.header_portrait);
        RelativeLayout viewLand = findViewById(R.id.header_land);
        if (activityEmbedded) {
            updateHeaderIcon(R.drawable.aegis_setting_header_incall_hios_land, R.drawable.aegis_setting_header_incall_xos_land);
            viewPortrait.setVisibility(View.GONE);
            viewLand.setVisibility(View.VISIBLE);
        } else {
            updateHeaderIcon(R.drawable.aegis_setting_header_incall_hios, R.drawable.aegis_setting_header_incall_xos);
            viewPortrait.setVisibility(View.VISIBLE);
            viewLand.setVisibility(View.GONE);
        }

        // Both headers get the same text from aegis_detail_mark_num whichever one is visible, so a
        // later switch between them needs no further update.
        TextView tvPortrait = viewPortrait.findViewById(R.id.mark_num);
        TextView tvLand = viewLand.findViewById(R.id.mark_num);
        tvPortrait.setText(String.format(getString(R.string.aegis_detail_mark_num), "99"));
        tvLand.setText(String.format(getString(R.string.aegis_detail_mark_num), "99"));
    }
}
