/*
 * Shows and edits the AI auto-answer settings: a master on/off switch, a do-not-disturb switch,
 * links to sound and personalization screens, and two ring-time pickers whose choices persist in
 * MmkvStore. The master switch state belongs to AutoAnswerManager, and every other row is enabled
 * only while that switch is checked and no call or non-work mode blocks it. Turning the master
 * switch on first checks for network access and installed TTS voices, and may download them behind
 * a progress dialog before saving. onResume re-reads all stored state, while a Settings.System
 * observer and EventBus tags lock or unlock the rows as call state changes.
 */
package com.sytatro.osOldFeature.settings;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.android.contacts.util.ThemeUtils;
import com.torsario.base.BaseApplication;
import com.android.incallui.autoanswer.AutoAnswerManager;
import com.sh.smart.caller.R;
import com.sytatro.osOldFeature.view.AIAnswerButtonLayout;
import com.transsion.effectengine.bounceeffect.OverScrollDecorHelper;
import com.transsion.livecaption.service.PhoneViewModel;
import com.transsion.widgetslib.dialog.PromptDialog;
import com.transsion.widgetslib.dialog.ProgressDialogBuilder;
import com.transsion.widgetslistitemlayout.OSListItemView;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syteno.baselib.utils.LogUtils;
import unnamed.AppLogger;
import unnamed.ClickUtil;
import unnamed.CallIntentStarter;
import unnamed.MmkvStore;
import unnamed.ToolbarStyler;
import unnamed.ClickGuard;
import unnamed.TtsVoiceDownloader;
import unnamed.Analytics;
import unnamed.AppInfo;
import unnamed.DensityUtil;

/**
 * Each time a picker dialog is built, it reads its stored index, and each choice writes back to
 * the same key. AutoAnswerManager owns the master switch state, and the rows mirror it on every
 * refresh.
 */
public class AIAnswerSettingActivity extends AIAnswerSettingBaseActivity {

    public LinearLayout switchLayout;
    public OSListItemView functionSwitchItem;
    public OSListItemView disturbModeItem;
    public OSListItemView soundSelectItem;
    public OSListItemView personalizationItem;
    public OSListItemView leakItem;
    public OSListItemView harassmentItem;
    public TextView descText,harassmentTitle;
    public LottieAnimationView guideAnimView;
    public AIAnswerButtonLayout harassmentLabel;
    public ProgressDialogBuilder downloadProgressDialog;
    /**
     * Registered in onCreate and unregistered and nulled in onDestroy, so it is only live between
     * those two calls.
     */
    public CallingStateObserver callingObserver;
    public PromptDialog downloadDialog;
    /**
     * Holds the downloader started by checkTtsModeAvailable so onDestroy can cancel a download
     * still running when the screen closes.
     */
    private TtsVoiceDownloader voiceDownloader;
    /**
     * Set by the "enable_auto_answer_page" event and consumed by the next calllog-update event,
     * which re-enables the rows only if this was true.
     */
    public boolean enableByCall;
    /**
     * Stays -1 until the leak dialog is first built, then tracks the last index shown or picked.
     */
    public int leakTimeIndex = -1;
    public int harassmentTimeIndex = -1;
    /**
     * Unchecking the switch here fires its change listener with false, which saves the closed
     * status and dims the other rows before the dialog closes.
     */
    private void cancelDownload(TtsVoiceDownloader downloader, DialogInterface dialog, int which) {
        downloader.cancel();
        resetFunctionSwitch();
        dialog.dismiss();
    }
    /**
     * A row is shown enabled only when both the caller allows it and the master switch is checked.
     * For example, isEnabled=true with the switch off still dims the title, description and right
     * icon to 0.5 alpha and disables the row.
     */
    public final void updateItemEnabled(OSListItemView item, boolean isEnabled) {
        if (item == null) {
            return;
        }
        boolean finalEnabled = isEnabled && isFunctionSwitchOn();


        TextView viewTitle = item.getViewTitle();
        if(viewTitle!=null) {
            setTextColorByState(viewTitle,finalEnabled);
        }

        TextView titleView = item.getViewTitle();
        if(titleView!=null) {
            setViewAlpha(titleView, finalEnabled ? 1f : 0.5f);
        }

        TextView viewDescribeTitle = item.getViewDescribeTitle();
        if(viewDescribeTitle!=null) {
            setViewAlpha(viewDescribeTitle, finalEnabled ? 1f : 0.5f);
        }

        ImageView rightImageView = item.getRightImageView();
        if(rightImageView!=null) {
            setViewAlpha(rightImageView, finalEnabled ? 1f : 0.5f);
        }

        // The subtitle is faded only when it has text, so hidden or empty subtitles keep their
        // alpha.
        if (item.getViewSubtitle() != null && !TextUtils.isEmpty(item.getViewSubtitle().getText())) {
            setViewAlpha(item.getViewSubtitle(), finalEnabled ? 1f : 0.5f);
        }
        item.setEnabled(finalEnabled);
    }
    /**
     * Same gating as updateItemEnabled, but only changes alpha, leaving the view clickable.
     */
    public final void updateTextEnabled(TextView textView, boolean isEnabled) {
        if (textView == null) {
            return;
        }
        boolean finalEnabled = isEnabled && isFunctionSwitchOn();
        setViewAlpha(textView, finalEnabled ? 1.0f : 0.5f);
    }
    public final void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }
    public final void hideSubtitle(@Nullable OSListItemView viewItem) {
        if (viewItem != null && viewItem.getViewSubtitle() != null) {
            int gone = View.GONE;
            viewItem.getViewSubtitle().setVisibility(gone);
        }
    }
    /**
     * Color resources change only the title color; alpha is applied separately by the callers.
     */
    public final void setTextColorByState(TextView textView, boolean isEnabled) {
        if (textView == null || getResources() == null) {
            return;
        }
        if (isEnabled) {
            textView.setTextColor(getResources().getColor(R.color.ai_title_enable_color));
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.ai_title_disable_color));
    }
    public PromptDialog harassmentTimeDialog;
    public PromptDialog leakTimeDialog;
    /**
     * One click opens the picker and a second click while it is open closes it. The field is
     * cleared on dismiss, so each opening rebuilds the dialog and re-reads the stored index.
     */
    public final void toggleHarassmentDialog() {
        if (harassmentTimeDialog == null) {
            MmkvStore mmkv = MmkvStore.getInstance();
            int currentIndex = mmkv.getInt("answer_harassment_time", -1);
            // With nothing stored (-1), the last option is preselected. With four options, -1
            // becomes 3; if the array cannot be read, the count is 0 and the preselection becomes
            // -1.
            if (currentIndex < 0) {
                currentIndex = getTimeOptionCount() - 1;
            }
            harassmentTimeIndex = currentIndex;
            PromptDialog.Builder dialogBuilder = new PromptDialog.Builder(this);
            dialogBuilder.setSingleChoiceItems(R.array.call_ai_auto_call_answering_time_mode, currentIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    harassmentTimeIndex = which;
                    MmkvStore.getInstance().putInt("answer_harassment_time", harassmentTimeIndex);
                    if (harassmentItem != null) {
                        setTimeText(harassmentItem.getViewDescribeTitle(), harassmentTimeIndex);
                        // The harassment buttons stay enabled only when a choice other than the
                        // last option is picked. With four options, picking index 2 enables them,
                        // and picking 3 disables them.
                        updateButtonLayout(harassmentTimeIndex < getTimeOptionCount() - 1);
                    }
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNegativeButton(R.string.cancel, null);
            harassmentTimeDialog = dialogBuilder.show();
            harassmentTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    harassmentTimeDialog = null;
                }
            });
            return;
        }
        if (harassmentTimeDialog.isShowing()) {
            harassmentTimeDialog.dismiss();
            harassmentTimeDialog = null;
            return;
        }
        harassmentTimeDialog.show();
    }
    /**
     * Works like toggleHarassmentDialog but stores under "answer_leak_time" and leaves the
     * harassment buttons alone.
     */
    public final void toggleLeakDialog() {
        if (leakTimeDialog == null) {
            MmkvStore mmkv = MmkvStore.getInstance();
            int currentIndex = mmkv.getInt("answer_leak_time", -1);
            if (currentIndex < 0) {
                currentIndex = getTimeOptionCount() - 1;
            }
            leakTimeIndex = currentIndex;
            PromptDialog.Builder dialogBuilder = new PromptDialog.Builder(this);
            dialogBuilder.setSingleChoiceItems(R.array.call_ai_auto_call_answering_time_mode, currentIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    leakTimeIndex = which;
                    MmkvStore.getInstance().putInt("answer_leak_time", leakTimeIndex);
                    if (leakItem != null) {
                        setTimeText(leakItem.getViewDescribeTitle(), leakTimeIndex);
                    }
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNegativeButton(R.string.cancel, null);
            leakTimeDialog = dialogBuilder.show();
            leakTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    leakTimeDialog = null;
                }
            });
            return;
        }
        if (leakTimeDialog.isShowing()) {
            leakTimeDialog.dismiss();
            leakTimeDialog = null;
            return;
        }
        leakTimeDialog.show();
    }
    /**
     * The dialog cannot be dismissed by back or outside touch; only its cancel button, a download
     * result or onDestroy closes it. Progress runs from 0 to 100 and is pushed by
     * onVoiceDownloadProgress.
     */
    public final void showDownloadDialog(TtsVoiceDownloader downloader) {
        downloadProgressDialog = new ProgressDialogBuilder(this).setTitle(R.string.download_language_pkg).setShowPercent(true).setIndeterminate(false).setProgress(0).setCancelable(false).setMax(100).setNegativeButton(R.string.cancel,(dialog, which) -> cancelDownload(downloader, dialog, which));
        downloadDialog = downloadProgressDialog.create();
        downloadDialog.show();
    }
    public final void openPersonalizationSettings() {
        Intent intent = new Intent(this, PersonalizationSettingActivity.class);
        startActivity(intent);
    }
    /**
     * Started with request code 0, which onActivityResult does not act on, so the sound row is
     * refreshed by onResume when this screen returns.
     */
    public final void openSoundSelect() {
        Intent intent = new Intent(this, SoundSelectSettingActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * A missing stored value (-1) shows the text of the last time option, through getTimeModeText.
     */
    public final void refreshHarassmentTime() {
        if (harassmentItem != null) {
            int answer_harassment_time = MmkvStore.getInstance().getInt("answer_harassment_time", -1);
            setTimeText(harassmentItem.getViewDescribeTitle(), answer_harassment_time);
        }
    }

    /**
     * The order matters: the master switch is synced first because every later step reads
     * isFunctionSwitchOn, and checkEnableStatus runs last so call or work-mode locking overrides
     * the enabled states set before it.
     */
    public final void refreshAllStatus() {
        AppLogger.info("AIAnswerSettingActivity", "setEnableStatus update ");
        refreshFunctionSwitch();
        refreshDisturbSwitch();
        refreshSoundType();
        refreshHarassmentTime();
        refreshLeakTime();
        refreshButtonLayout();
        checkEnableStatus();
    }
    public final void refreshLeakTime() {
        if (leakItem != null) {
            int answer_leak_time = MmkvStore.getInstance().getInt("answer_leak_time", -1);
            setTimeText(leakItem.getViewDescribeTitle(), answer_leak_time);
        }
    }
    public final void setTimeText(TextView textView, int index) {
        if (textView != null) {
            String timeModeText = getTimeModeText(index);
            textView.setText(timeModeText);
        }
    }

    public final void refreshButtonLayout() {
        if (harassmentLabel != null) {
            harassmentLabel.restoreButtonStates();
        }
    }
    /**
     * Only a stored 1 checks the switch. If this changes the checked state, the listener writes
     * the same value back.
     */
    public final void refreshDisturbSwitch() {
        if (disturbModeItem != null && disturbModeItem.getSwitch() != null) {
            int disturb_mode_open = MmkvStore.getInstance().getInt("disturb_mode_open", 0);
            boolean isOpen = disturb_mode_open == 1;
            disturbModeItem.getSwitch().setChecked(isOpen);
        }
    }

    /**
     * If the stored state differs from the switch, setChecked fires the change listener, so
     * turning it on here also runs the network and voice check.
     */
    public final void refreshFunctionSwitch() {
        if (functionSwitchItem != null && functionSwitchItem.getSwitch() != null) {
            boolean aiEnable = AutoAnswerManager.getInstance().isAutoAnswerEnabled();
            AppLogger.info("AIAnswerSettingActivity", " updateFunctionSwitchStatus isAiEnable " + aiEnable);
            functionSwitchItem.getSwitch().setChecked(aiEnable);
        }
    }
    /**
     * Called after each save of the master switch, so the dependent rows follow its new state at
     * once.
     */
    public final void updateOtherItems(boolean isOpen) {
        AppLogger.info("AIAnswerSettingActivity", "setEnableStatus updateOther isOpen " + isOpen);
        updateDisturbItem(isOpen);
        updateItemEnabled(soundSelectItem, isOpen);
        updateItemEnabled(personalizationItem ,isOpen);
        updateItemEnabled(harassmentItem, isOpen);
        updateItemEnabled(leakItem, isOpen);
        updateButtonLayout(isOpen);
    }
    public final void refreshSoundType() {
        if (soundSelectItem != null) {
            TextView viewDescribeTitle = soundSelectItem.getViewDescribeTitle();
            if(viewDescribeTitle!=null){
                // A stored index beyond the voice array shows its last entry, through
                // getSoundTypeText.
                int selectVoiceIndex = MmkvStore.getInstance().getInt("selected_voice_index", 0);
                String soundSelectType = getSoundTypeText(selectVoiceIndex);
                TextView textView = soundSelectItem.getViewDescribeTitle();
                if (textView != null) {
                    textView.setText(soundSelectType);
                }

            }

        }
    }
    /**
     * Needed after a download finishes while the switch is already checked: setChecked(true) would
     * not fire the listener again, so the open status is saved here directly, but only if
     * AutoAnswerManager does not already report it open.
     */
    public final void ensureFunctionSwitchSaved() {
        boolean isAiOpen = AutoAnswerManager.getInstance().isAutoAnswerOpen();
        if (!isAiOpen) {
            saveFunctionSwitchStatus(true);
            AppLogger.info("AIAnswerSettingActivity", " updateUnRefreshFunctionSwitchStatus saveFunctionSwitchStatus true");
        }
    }
    /**
     * Computes the state the click would produce and checks it first; when the check says to wait,
     * the switch is left unchanged and the download or toast flow takes over. If the check passes,
     * setChecked fires the listener, which checks again and then saves.
     */
    public final void toggleAnswerFunction() {
        boolean nextState = functionSwitchItem != null && functionSwitchItem.getSwitch() != null ? isFunctionSwitchOn() ^ true : false;
        boolean unavailable = checkTtsModeAvailable(nextState);
        if (unavailable) {
            AppLogger.info("AIAnswerSettingActivity", " onClick changeAnswerFunctionSwitch checkTTSModeIsNotAvailable return ");
            return;
        }
        if (functionSwitchItem == null || functionSwitchItem.getSwitch() == null) {
            AppLogger.info("AIAnswerSettingActivity", " onClick changeAnswerFunctionSwitch switch is null return ");
            return;
        }
        boolean isCheck = !isFunctionSwitchOn();
        AppLogger.info("AIAnswerSettingActivity", " changeAnswerFunctionSwitch isCheck " + isCheck);
        functionSwitchItem.getSwitch().setChecked(isCheck);
    }
    /**
     * Flipping the switch fires its listener, which stores 1 or 0 under "disturb_mode_open".
     */
    public final void toggleDisturbMode() {
        if(disturbModeItem.getSwitch()==null){
            AppLogger.info("AIAnswerSettingActivity", " onClick changeDisturbModeSwitch return ");
            return;
        }
        boolean isCheck = !disturbModeItem.getSwitch().isChecked();
        disturbModeItem.getSwitch().setChecked(isCheck);
    }

    /**
     * Only the X theme gets these paddings, converted from dp to pixels through DensityUtil, and
     * the harassment buttons lose their background there.
     */
    public final void applyThemePadding() {
        if (!ThemeUtils.isXTheme()) {
            return;
        }
        if (switchLayout != null) {
            switchLayout.setPadding(0, 0, 0, 0);
        }
        if (descText != null) {
            descText.setPadding(DensityUtil.dpToPx(16.0f), 0, DensityUtil.dpToPx(16.0f), 0);
        }
        if (harassmentTitle != null) {
            harassmentTitle.setPadding(DensityUtil.dpToPx(24.0f), DensityUtil.dpToPx(8.0f), DensityUtil.dpToPx(24.0f), DensityUtil.dpToPx(8.0f));
        }
        if (harassmentLabel != null) {
            harassmentLabel.setPadding(DensityUtil.dpToPx(24.0f), DensityUtil.dpToPx(16.0f), DensityUtil.dpToPx(24.0f), DensityUtil.dpToPx(16.0f));
            harassmentLabel.setBackground(null);
        }
    }
    /**
     * When a call is active or AutoAnswerManager reports non-work mode, every row including the
     * master switch is locked. Otherwise the master switch is unlocked and the other rows still
     * depend on its checked state.
     */
    public final void checkEnableStatus() {
        boolean isCalling = PhoneViewModel.Companion.getViewModel().calling();
        boolean isWorkMode = AutoAnswerManager.getInstance().isNotWorkMode();
        AppLogger.info("AIAnswerSettingActivity", "setEnableStatus checkEnableStatus isCalling "+isCalling+" isWorkMode "+isWorkMode);
        boolean shouldDisable = (isCalling) || (isWorkMode);
        if(shouldDisable) {
            updateFunctionItem(false);
            updateDisturbItem(false);
            updateItemEnabled(soundSelectItem, false);
            updateItemEnabled(personalizationItem , false);
            updateItemEnabled(harassmentItem, false);
            updateItemEnabled(leakItem, false);
            updateButtonLayout(false);
        } else {
            updateFunctionItem(true);
            updateDisturbItem(true);
            updateItemEnabled(soundSelectItem, true);
            updateItemEnabled(personalizationItem , true);
            updateItemEnabled(harassmentItem, true);
            updateItemEnabled(leakItem, true);
            updateButtonLayout(true);
        }
    }

    /**
     * Unchecking fires the change listener with false, which saves the closed status and dims the
     * dependent rows.
     */
    public final void resetFunctionSwitch() {
        if (functionSwitchItem != null && functionSwitchItem.getSwitch() != null) {
            if (functionSwitchItem.getSwitch().isChecked()) {
                AppLogger.info("AIAnswerSettingActivity", "download cancel by user checkFunctionSwitchStatus ... setChecked false");
                functionSwitchItem.getSwitch().setChecked(false);
            }
        }
    }
    /**
     * Returns true only if every listed voice is installed. An empty or null list, or a null
     * downloader, counts as not installed. For example, ["a","b"] with only "a" installed returns
     * false when it reaches "b".
     */
    public final boolean checkLocalTtsExist(TtsVoiceDownloader downloader, List<String> needDownloadVoiceNames) {
        if (downloader == null || needDownloadVoiceNames == null || needDownloadVoiceNames.isEmpty()) {
            AppLogger.info("AIAnswerSettingActivity", " checkLocalTTSExist null or length is 0 return false.");
            return false;
        }
        for (String voiceName : needDownloadVoiceNames) {
            boolean result = downloader.isVoiceInstalled(voiceName);
            if (!result) {
                return false;
            }
        }
        return true;
    }
    // Returns true when switching on has to wait: no network, or missing voices are being downloaded.
    public final boolean checkTtsModeAvailable(boolean isOpen) {
        // Switching off never needs a download or network, so it proceeds at once.
        if (!isOpen) {
            AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable isOpen return false ");
            return false;
        }
        boolean isNetworkAvailable = CallIntentStarter.isNetworkAvailable(BaseApplication.instance);
        AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable isNetworkAvailable  " + isNetworkAvailable);
        boolean isAiOn = AutoAnswerManager.getInstance().isAutoAnswerEnabled();
        AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable isAiOn " + isAiOn);
        // An already enabled feature skips the network requirement, but its voices are still
        // checked. The network is queried again here rather than reusing the logged value.
        if (isAiOn || CallIntentStarter.isNetworkAvailable(BaseApplication.instance)) {
            TtsVoiceDownloader downloader = new TtsVoiceDownloader(BaseApplication.instance);
            List<String> needDownloadVoiceNames = getVoiceNamesToDownload();
            AppLogger.info("AIAnswerSettingActivity", "checkTTSModeIsNotAvailable needDownloadVoiceNames " + needDownloadVoiceNames);
            boolean localExisted = checkLocalTtsExist(downloader, needDownloadVoiceNames);
            if (!localExisted) {
                // The dialog is shown before the download starts so the first progress callback
                // has a dialog to update. Returning true keeps the listener from saving; the
                // success callback completes the save later.
                showDownloadDialog(downloader);
                voiceDownloader = downloader;
                downloader.startDownload(BaseApplication.instance, needDownloadVoiceNames, new TtsVoiceDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                        onVoiceDownloadProgress(progress);
                    }
                    @Override
                    public void onDownloadSuccess() {
                        onVoiceDownloadSuccess();
                    }
                    @Override
                    public void onDownloadFailed() {
                        onVoiceDownloadFailed();
                    }
                    @Override
                    public void onDownloadCancelled() {
                        AppLogger.info("AIAnswerSettingActivity", "checkTTSModeIsNotAvailable onDownloadCancelled .");
                    }
                });
                return true;
            } else {
                return false;
            }
        } else {
            // Offline and not yet enabled: the toast explains, and unchecking re-enters the
            // listener with false, which saves the closed status.
            Toast.makeText(BaseApplication.instance, R.string.os_duo_call_connection_unavailable, Toast.LENGTH_SHORT).show();
            if (functionSwitchItem != null && functionSwitchItem.getSwitch() != null && functionSwitchItem.getSwitch().isChecked()) {
                functionSwitchItem.getSwitch().setChecked(false);
            }
            return true;
        }
    }
    /**
     * Download callbacks are posted through the switch view so the UI work runs on its thread. If
     * the row is missing, the result is dropped.
     */
    public final void onVoiceDownloadFailed() {
        if (functionSwitchItem != null) {
            functionSwitchItem.post(new Runnable() {
                @Override
                public void run() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable onDownloadFailed  ");
                    Switch switchView = functionSwitchItem.getSwitch();
                    boolean isChecked = switchView != null && switchView.isChecked();
                    if (isChecked) {
                        switchView.setChecked(false);
                        AppLogger.info("AIAnswerSettingActivity", "checkTTSModeIsNotAvailable onDownloadFailed setChecked false ");
                    }
                    Toast.makeText(BaseApplication.instance, R.string.download_fail, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * EventBus delivers these on the main thread. The tags are matched exactly, including the
     * leading space in the calllog tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String eventTag) {
        AppLogger.info("AIAnswerSettingActivity", "setEnableStatus getEventBus: eventTag == " + eventTag);
        if (TextUtils.equals("enable_auto_answer_page", eventTag)) {
            // Remembers whether a later calllog update should unlock the page: only when
            // AutoAnswerManager is not in non-work mode.
            boolean isWorkMode = AutoAnswerManager.getInstance().isNotWorkMode();
            enableByCall = !isWorkMode;
        } else if (TextUtils.equals("disable_summary_setting_page", eventTag)) {
            setEnableStatus(false);
        } else if (TextUtils.equals(" update_calllog", eventTag)) {
            AppLogger.info("AIAnswerSettingActivity", "setEnableStatus UPDATE_CALLLOG mEnableByCall " + enableByCall);
            if (enableByCall) {
                setEnableStatus(true);
            }
            enableByCall = false;
        }
    }
    /**
     * Progress is applied only while the dialog is still showing, so late callbacks after a cancel
     * or dismiss are ignored.
     */
    public final void onVoiceDownloadProgress(int progress) {
        if (functionSwitchItem != null) {
            functionSwitchItem.post(new Runnable() {
                @Override
                public void run() {
                    if (downloadDialog != null && downloadDialog.isShowing() && downloadProgressDialog != null) {
                        downloadProgressDialog.setProgress(progress);
                    }
                }
            });
        }
    }
    /**
     * If the switch is unchecked, checking it fires the listener, which finds the voices installed
     * and saves. If it is already checked, no change event fires, so ensureFunctionSwitchSaved
     * saves instead.
     */
    public final void onVoiceDownloadSuccess() {
        if (functionSwitchItem != null) {
            functionSwitchItem.post(new Runnable() {
                @Override
                public void run() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable onDownloadSuccess  ");
                    Toast.makeText(BaseApplication.instance, R.string.tip_download_suc, Toast.LENGTH_SHORT).show();
                    if (functionSwitchItem.getSwitch() != null) {
                        if (!functionSwitchItem.getSwitch().isChecked()) {
                            functionSwitchItem.getSwitch().setChecked(true);
                            AppLogger.info("AIAnswerSettingActivity", " checkTTSModeIsNotAvailable onDownloadSuccess  setChecked true ");
                        } else {
                            ensureFunctionSwitchSaved();
                        }
                    }
                }
            });
        }
    }
    /**
     * Must run after setContentView because every lookup reads the inflated layout. The listeners
     * are attached here, so the setChecked calls in refreshAllStatus during onResume reach them.
     */
    public final void initView() {
        switchLayout = findViewById(R.id.ai_answer_switch_layout);
        descText = findViewById(R.id.tv_desc);
        functionSwitchItem = findViewById(R.id.answer_function_switch);
        disturbModeItem =  findViewById(R.id.disturb_mode);
        soundSelectItem = findViewById(R.id.sound_select);
        personalizationItem = findViewById(R.id.personalization_settings);
        leakItem = findViewById(R.id.answer_leak);
        harassmentItem = findViewById(R.id.answer_harassment);
        harassmentTitle = findViewById(R.id.tv_harassment_title);
        harassmentLabel = findViewById(R.id.harassment_label);

        hideSubtitle(soundSelectItem);
        hideSubtitle(personalizationItem);
        applyThemePadding();
        if (functionSwitchItem != null && functionSwitchItem.getSwitch() != null) {
            functionSwitchItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A true result means the save waits: either the switch was unchecked for lack
                    // of network, or a voice download is running.
                    boolean unavailable = checkTtsModeAvailable(isChecked);
                    if (unavailable) {
                        AppLogger.info("AIAnswerSettingActivity", " onCheckedChanged checkTTSModeIsNotAvailable return ");
                        return;
                    }
                    saveFunctionSwitchStatus(isChecked);
                }
            });
        }
        if (disturbModeItem != null && disturbModeItem.getSwitch() != null) {
            disturbModeItem.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isEnable) {
                    MmkvStore.getInstance().putInt("disturb_mode_open", isEnable ? 1:0);
                }
            });
        }

        guideAnimView = findViewById(R.id.lottie_view);
        if (guideAnimView != null) {
            setGuideAnim();
        }
    }
    /**
     * Returns 0 if the array cannot be read, and the dialogs then preselect index -1.
     */
    public final int getTimeOptionCount() {
        int arrayLength = 0;
        try {
            String[] arrayString = getResources().getStringArray(R.array.call_ai_auto_call_answering_time_mode);
            arrayLength = arrayString.length;
        } catch (Exception exception) {
            LogUtils.error("getAutoAnswerTimeOptionCount ", " Exception is " + exception);
        }
        return arrayLength;
    }
    public final String getHorizontalGuideAnimPath() {
        return ClickGuard.isNightMode() ? "ai_auto_answer/auto_answer_settings_h_night.json" : "ai_auto_answer/auto_answer_settings_h_light.json";
    }
    public final List<String> getVoiceNamesToDownload() {
        AutoAnswerManager manager = AutoAnswerManager.getInstance();
        return manager.getGoogleVoiceNames();
    }
    /**
     * Indexes past the end fall back to the last voice name. A negative index throws inside the
     * try, which is logged, and the male_voice string is returned.
     */
    public final String getSoundTypeText(int index) {
        String resId = getResources().getString(R.string.male_voice);
        try {
            String[] soundSelectType = getResources().getStringArray(R.array.call_ai_auto_call_answering_sound_type);
            if (index >= soundSelectType.length) {
                index = soundSelectType.length - 1;
            }
            resId = soundSelectType[index];
        } catch (Exception exception) {
            LogUtils.error("getSoundSelectType ", " Exception is " + exception);
        }
        return resId;
    }
    /**
     * A negative index maps to the last option. An index past the end throws inside the try, which
     * is logged, and the after_ringing_none string is returned.
     */
    public final String getTimeModeText(int index) {
        String resId = getResources().getString(R.string.after_ringing_none);
        try {
            String[] timeModeArray = getResources().getStringArray(R.array.call_ai_auto_call_answering_time_mode);
            if (index < 0) {
                index = timeModeArray.length - 1;
            }
            resId = timeModeArray[index];
        } catch (Exception exception) {
            LogUtils.error("getTimeModeText ", " Exception is " + exception);
        }
        return resId;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String language = data.getStringExtra("selected_language");
            // The code is turned into a name in the device's default locale; for example, "en"
            // shows as "English" on an English device.
            String displayLanguage = new Locale(language).getDisplayName();
            AppInfo.setAiSummaryLanguage(BaseApplication.instance,displayLanguage);
            AppInfo.setAiSummaryLanguageCode(BaseApplication.instance,language);
            Analytics.sendEvent(AppInfo.baseEventId, "seting_summary_switch_statu", new Pair<>("seting_summary_language_exposure", language));
            refreshAllStatus();
        }
    }

    /**
     * Clicks that ClickUtil.isFastClick(500L) reports are dropped before dispatch, so a double tap
     * cannot open a dialog and close it again at once.
     */
    public void onClick(View view) {
        if (ClickUtil.isFastClick(500L)) {
            AppLogger.info("AIAnswerSettingActivity", " onClick isFastClick return");
            return;
        }
        AppLogger.info("AIAnswerSettingActivity", " onClick View id " + view.getId());
        int id = view.getId();
        if (id == R.id.answer_function_switch) {
            toggleAnswerFunction();
        } else if (id == R.id.disturb_mode) {
            toggleDisturbMode();
        } else if (id == R.id.sound_select) {
            openSoundSelect();
        } else if (id == R.id.personalization_settings) {
            openPersonalizationSettings();
        } else if (id == R.id.answer_harassment) {
            toggleHarassmentDialog();
        } else if (id == R.id.answer_leak) {
            toggleLeakDialog();
        }
    }

    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceStat) {
        super.onCreate(savedInstanceStat);
        EdgeToEdge.enable(this);
        setContentView(getLayoutId());
        // The observer and EventBus are registered before the views exist, and their handlers
        // null-check every row, so early events do no harm.
        registerCallingObserver();
        setupToolbar();
        initView();
        // Uses the scroll view id from the cloud SDK's R class, and the layout must contain that
        // id.
        OverScrollDecorHelper.setUpOverScroll((ScrollView)findViewById(tech.palm.cloudsdk.R.id.scrollView));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContentResolver() != null) {
            // EventBus is unregistered at the end, which matches the register call in
            // registerCallingObserver.
            getContentResolver().unregisterContentObserver(callingObserver);
            callingObserver = null;
        }
        if (downloadDialog != null) {
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            downloadDialog = null;
        }
        if (downloadProgressDialog != null) {
            downloadProgressDialog = null;
        }
        // Cancelling stops a running download so its callbacks do not post to a destroyed screen.
        if (voiceDownloader != null) {
            voiceDownloader.cancel();
            voiceDownloader = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAllStatus();
    }
    public final String getVerticalGuideAnimPath() {
        return ClickGuard.isNightMode() ? "ai_auto_answer/auto_answer_settings_x_night.json" : "ai_auto_answer/auto_answer_settings_x_light.json";
    }
    public final void registerCallingObserver() {
        // The handler uses the looper of the calling thread, which is the main thread in onCreate,
        // so onChange runs there. Passing true also reports changes to descendant URIs.
        callingObserver = new CallingStateObserver(new Handler(Looper.myLooper()));
        if (getContentResolver() != null) {
            ContentResolver contentResolver = getContentResolver();
            Uri uriFor = Settings.System.getUriFor("tran_os_dialer_is_calling");
            contentResolver.registerContentObserver(uriFor, true, callingObserver);
        }
        EventBus.getDefault().register(this);
    }
    public final void setupToolbar() {
        // The layout must contain base_toolbar, because the toolbar is used without a null check.
        Toolbar toolbar = findViewById(R.id.base_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationContentDescription(getString(R.string.back_description));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ToolbarStyler.apply(toolbar);
    }

    public final int getLayoutId() {
        return R.layout.activity_ai_answer_setting;
    }

    /**
     * Reads the switch view rather than AutoAnswerManager, so it reflects a check that is still
     * waiting on a download.
     */
    public final boolean isFunctionSwitchOn() {
        if (functionSwitchItem == null || functionSwitchItem.getSwitch() == null) {
            return false;
        }
        return functionSwitchItem.getSwitch().isChecked();
    }

    public final void setGuideAnim() {
        // The X theme uses the vertical animation and other themes the horizontal one. Each picks
        // a night or light file from ClickGuard.isNightMode.
        String animPath = ThemeUtils.isXTheme() ? getVerticalGuideAnimPath() : getHorizontalGuideAnimPath();
        guideAnimView.setImageAssetsFolder("ai_auto_answer");
        guideAnimView.setAnimation(animPath);
        guideAnimView.playAnimation();
    }
    /**
     * Stores 1 or 0 through AutoAnswerManager, then updates the dependent rows to match.
     */
    public final void saveFunctionSwitchStatus(boolean isOpen) {
        AutoAnswerManager autoAnswerManager = AutoAnswerManager.getInstance();
        int status = isOpen ? 1 : 0;
        autoAnswerManager.saveAutoAnswerOpenStatus(status);
        updateOtherItems(isOpen);
    }
    /**
     * The harassment buttons need the caller's permission, a checked master switch and
     * AutoAnswerManager's harassment flag. The master switch state is also passed on its own as
     * the second argument.
     */
    public final void updateButtonLayout(boolean isEnabled) {
        boolean isOpen = isFunctionSwitchOn();
        boolean harassmentEnabled = isEnabled;
        if (harassmentEnabled) {
            harassmentEnabled = isFunctionSwitchOn() && AutoAnswerManager.getInstance().isHarassmentAnswerEnabled();
        }
        if (harassmentLabel != null) {
            harassmentLabel.setButtonsEnabled(harassmentEnabled, isOpen);
        }
    }
    /**
     * Unlike updateItemEnabled, this also enables or disables the switch view itself, and it fades
     * the subtitle whether or not it has text.
     */
    public final void updateDisturbItem(boolean isEnabled) {
        if (disturbModeItem == null) {
            return;
        }
        boolean finalEnabled = isEnabled && isFunctionSwitchOn();
        View switchView = disturbModeItem.getSwitch();
        if (switchView != null) {
            switchView.setEnabled(finalEnabled);
        }
        disturbModeItem.setEnabled(finalEnabled);
        TextView viewTitle = disturbModeItem.getViewTitle();
        if(viewTitle!=null) {
            setTextColorByState(viewTitle,finalEnabled);
        }

        TextView titleView = disturbModeItem.getViewTitle();
        if(titleView!=null) {
            setViewAlpha(titleView, finalEnabled ? 1f : 0.5f);
        }

        TextView subtitleView = disturbModeItem.getViewSubtitle();
        if(subtitleView!=null) {
            setViewAlpha(subtitleView, finalEnabled ? 1f : 0.5f);
        }

    }
    /**
     * Unlike checkEnableStatus, this also fades the harassment section title. The master switch
     * row follows isEnable directly, while the rest still require the switch to be checked.
     */
    public final void setEnableStatus(boolean isEnable) {
        AppLogger.info("AIAnswerSettingActivity", "setEnableStatus isEnable " + isEnable);
        updateFunctionItem(isEnable);
        updateDisturbItem(isEnable);
        updateItemEnabled(soundSelectItem, isEnable);
        updateItemEnabled(personalizationItem, isEnable);
        updateItemEnabled(harassmentItem, isEnable);
        updateItemEnabled(leakItem, isEnable);
        updateTextEnabled(harassmentTitle, isEnable);
        updateButtonLayout(isEnable);
    }
    /**
     * The master switch row is not gated by its own checked state. Only its title is faded.
     */
    public final void updateFunctionItem(boolean isEnable) {
        if (functionSwitchItem == null) {
            return;
        }
        View switchView = functionSwitchItem.getSwitch();
        if (switchView != null) {
            switchView.setEnabled(isEnable);
        }
        functionSwitchItem.setEnabled(isEnable);
        TextView viewTitle = functionSwitchItem.getViewTitle();
        if(viewTitle!=null) {
            setViewAlpha(viewTitle, isEnable ? 1.0f : 0.5f);
        }
    }

    /**
     * Only locks the page, when AppInfo reports a call or AutoAnswerManager reports non-work mode.
     * Unlocking happens through checkEnableStatus on resume or the calllog event. Exceptions are
     * logged and swallowed so the observer callback never throws.
     */
    public class CallingStateObserver extends ContentObserver {
        public CallingStateObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            super.onChange(selfChange, uri);
            try {
                if (AppInfo.isCalling() || AutoAnswerManager.getInstance().isNotWorkMode()) {
                    AppLogger.info("AIAnswerSettingActivity", "isInCallingObserver onChange setEnableStatus false");
                    setEnableStatus(false);
                }
            } catch (Exception e) {
                AppLogger.error("AIAnswerSettingActivity", "isInCallingObserver error");
                e.printStackTrace();
            }
        }
    }
}
