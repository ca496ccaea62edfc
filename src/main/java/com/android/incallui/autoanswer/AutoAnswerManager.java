/*
 * Decides whether incoming calls may be auto-answered, answers them after a delay, and runs and
 * reports the voice dialogue that follows. The settings behind these choices are read from
 * MmkvStore on each call: per-language on/off flag, harassment and missed-call delays, voice
 * choice and personal titles. The send methods queue Messages on a main-looper Handler, and the
 * Handler answers the ringing call and calls startAudioAnswer. startAudioAnswer and
 * stopAudioAnswer share the autoAnswering flag, dialogueSession, startTime and answerSource.
 * setContext must be called before answering, because the stored Context is passed to the player
 * and to the mute check.
 */
package com.android.incallui.autoanswer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.trans.phone.extuitls.util.ThreadUtils;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.AnswerPlayer;
import unnamed.Analytics;
import unnamed.DebugFlags;
import unnamed.DisturbModeChecker;
import unnamed.AppInfo;
import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.PopTipUtils;
import unnamed.RemoteConfigUtil;
import unnamed.RomInfo;
import unnamed.SystemPropertyUtil;
import unnamed.ValueHolder;

public class AutoAnswerManager {

    private static final String TAG = "AutoAnswerManager";

    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    public static volatile AutoAnswerManager instance;

    /**
     * Dialog closed by dismissAnswerDialog; it is only set through setAnswerDialog.
     */
    public PromptDialog answerDialog;

    /**
     * Id of the call being auto-answered; canAutoAnswer compares it against the active call's id.
     */
    public String callerId;


    public Context context;

    /**
     * Voice catalogue JSON text read by loadVoiceData, empty until it succeeds; it is passed to
     * the voice lookup for non-Russian markets.
     */
    public String voiceData;
    public String googleVoiceData;
    public Handler handler;
    public AnswerPlayer dialogueSession;

    /**
     * Read by the Handler on the main thread without a lock, so it is volatile; true from
     * startAudioAnswer until stopAudioAnswer.
     */
    public volatile boolean autoAnswering;
    /**
     * Reset by startAudioAnswer; stopAudioAnswer reports its distance from now as the dialogue
     * duration.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Code of the trigger that started the current dialogue: 1 harassment, 2 missed call, 4
     * do-not-disturb; 0 when none.
     */
    public int answerSource = 0;
    /**
     * Null means not read yet; isAutoAnswerSupported fills it once, and refreshCountryNotSupport
     * re-reads it.
     */
    public Boolean countryNotSupport = null;

    public AutoAnswerManager() {
        initHandler();
    }

    /**
     * Uses the stored voice only when it begins with the current language code, e.g. a name
     * starting "fr" under language "fr". An empty stored name never matches a non-empty language,
     * so it falls through to the index-based choice.
     */
    public String getVoiceNameByLanguage() {
        String voiceName = MmkvStore.getInstance().getString("selected_voice", "");
        String language = Locale.getDefault().getLanguage();
        AppLogger.log(TAG, "getTonesByLanguage voiceName is " + voiceName + " language " + language);
        if (voiceName.startsWith(language)) {
            return voiceName;
        }
        return getVoiceNameByLanguageType();
    }

    public final String getVoiceNameByLanguageType() {
        int voiceType = MmkvStore.getInstance().getInt("selected_voice_index", 0);
        String language = Locale.getDefault().getLanguage();
        // A null country becomes "" and others are upper-cased, e.g. "ng" becomes "NG", before the
        // lookup.
        String country = RomInfo.oobeCountry;
        if (country == null) {
            country = "";
        } else {
            country = country.toUpperCase();
        }
        String voiceName;
        // The Russian-market path picks by language and index alone and does not use voiceData.
        if (isRuMarket()) {
            AppLogger.log(TAG, "getTonesByLanguageType isRuSupport ");
            voiceName = AutoAnswerVoiceManager.getInstance().getRuVoiceOfType(language, voiceType);
        } else {
            AppLogger.log(TAG, "getTonesByLanguageType is not RuSupport ");
            voiceName = AutoAnswerVoiceManager.getInstance().getVoiceIdForCountry(voiceData, language, country, voiceType);
        }

        AppLogger.log(TAG, "getTonesByLanguageType voiceType is " + voiceType + " voiceName " + voiceName);
        return voiceName;
    }

    /**
     * A negative seconds value for the stored index counts as off; the default index -1 goes
     * through the same fromIndex mapping.
     */
    public boolean isHarassmentAnswerEnabled() {
        int timeIndex = MmkvStore.getInstance().getInt("answer_harassment_time", -1);
        int time = AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
        return time >= 0;
    }

    public boolean isLeakAnswerEnabled() {
        int timeIndex = MmkvStore.getInstance().getInt("answer_leak_time", -1);
        int time = AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
        return time >= 0;
    }

    /**
     * Needs both the user switch for the current language and every support condition in
     * isAutoAnswerSupported.
     */
    public boolean isAutoAnswerEnabled() {
        boolean aiOpen = isAutoAnswerOpen();
        AppLogger.log(TAG, "isAutoAnswerEnable aiOpen " + aiOpen);
        return aiOpen && isAutoAnswerSupported();
    }

    public boolean isAutoAnswerOpen() {
        String key = getAutoAnswerOpenKey();
        // Stored as an int, and only exactly 1 counts as on; the default 0 is off.
        int aiOpen = MmkvStore.getInstance().getInt(key, 0);
        AppLogger.log(TAG, "isAutoAnswerOpenStatus key " + key + " aiOpen " + aiOpen);
        return aiOpen == 1;
    }

    public boolean isAutoAnswering() {
        return autoAnswering;
    }

    public boolean isAutoAnswerSupported() {
        // Read only on the first call; later calls reuse the cached value until
        // refreshCountryNotSupport runs.
        if (countryNotSupport == null) {
            countryNotSupport = AppInfo.isDialerAllCallRecordSupport();
        }
        boolean modelSupported = isModelSupported();
        boolean supportAutoCall = RemoteConfigUtil.isCallAutoSupported();
        boolean languageSupported = isLanguageSupported();
        // This holds the negation of isNotWorkMode, and the final check requires it to be true.
        boolean notWorkMode = !isNotWorkMode();

        AppLogger.log(TAG, "modelSupport " + modelSupported + " supportAutoCall " + supportAutoCall +
                " languageSupport " + languageSupported + " isNotWorkMode " + notWorkMode + " mCountryNotSupport " + countryNotSupport);
        return modelSupported && supportAutoCall && languageSupported && notWorkMode && !countryNotSupport;
    }


    /**
     * Russian-market devices check the narrower limitedLanguages set; all others check
     * supportedLanguages.
     */
    public boolean isLanguageSupported() {
        String language = Locale.getDefault().getLanguage();
        if (isRuMarket()) {
            AppLogger.log(TAG, "isLanguageSupport isRuSupport ");
            return AutoAnswerConstants.limitedLanguages.contains(language);
        }
        AppLogger.log(TAG, "isLanguageSupport is not RuSupport ");
        return AutoAnswerConstants.supportedLanguages.contains(language);
    }

    public final boolean isModelSupported() {
        return DebugFlags.aiModelEnabled && DebugFlags.aiModelAvailable;
    }

    public boolean isRuMarket() {
        // TextUtils.equals tolerates a null property value, which simply yields false.
        return TextUtils.equals(SystemPropertyUtil.getString(BaseApplication.instance, "ro.tran.sw.market"), "ru");
    }

    /**
     * Returns true when work mode or a work profile is on, or when the device is not in personal
     * mode. Any exception from these checks is logged and gives false.
     */
    public boolean isNotWorkMode() {
        BaseApplication context = BaseApplication.instance;
        boolean result;
        try {
            if (AppInfo.isWorkModeEnabled(context) || AppInfo.isWorkProfileEnabled(context)) {
                result = true;
            } else {
                result = !PopTipUtils.isPersonalMode(context);
            }
            return result;
        } catch (Exception e) {
            AppLogger.logError(TAG, "isWorkModeSupport Exception " + e);
        }
        return false;
    }

    /**
     * Sends the settings snapshot at most once per week: 7*24*60*60*1000 = 604,800,000 ms, which
     * fits in an int. With a last upload 8 days ago the delta is about 691,200,000 ms, so it sends
     * and stores the new time. With no stored time, 0 is used, so the first call always sends.
     */
    public final void uploadAiState() {
        long lastUpload = MmkvStore.getInstance().getLong("last_ai_state_upload", 0);
        long delta = System.currentTimeMillis() - lastUpload;
        if (delta > 7 * 24 * 60 * 60 * 1000) {
            Bundle bundle = new Bundle();
            bundle.putInt("switch", isAutoAnswerOpen() ? 0 : 1);
            bundle.putInt("sound", getSoundType());
            bundle.putInt("me", getOwnerTitleType());
            bundle.putInt("assistant", getAssistantTitleType());
            bundle.putInt("missing_time", getLeakTime());
            bundle.putInt("harassment_time", getHarassmentTime());
            List<Integer> types = AutoAnswerManager.getInstance().getHarassmentButtonTypes();
            // The button codes are joined with commas and the trailing comma is removed, e.g. [3,
            // 5] gives "3,5". The "mark" key is left out when the list is empty.
            if (types != null && !types.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (Integer type : types) {
                    builder.append(type);
                    builder.append(",");
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                bundle.putString("mark", builder.toString());
            }
            Analytics.sendBundleMessage("phone_settings_assistant_state", bundle);
            // The timestamp is written only after sending, so a throw before this point makes the
            // next call try again.
            MmkvStore.getInstance().putLong("last_ai_state_upload", System.currentTimeMillis());
        }
    }

    public void refreshCountryNotSupport() {
        countryNotSupport = AppInfo.isDialerAllCallRecordSupport();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static AutoAnswerManager getInstance() {
        if (instance == null) {
            synchronized (AutoAnswerManager.class) {
                if (instance == null) {
                    instance = new AutoAnswerManager();
                }
            }
        }
        return instance;
    }

    public void setAnswerDialog(PromptDialog dialog) {
        this.answerDialog = dialog;
    }

    /**
     * Writes under the current language's key, so turning the feature on under "en" leaves it off
     * under "fr".
     */
    public void saveAutoAnswerOpenStatus(int isOpen) {
        String key = getAutoAnswerOpenKey();
        AppLogger.log(TAG, "saveAutoAnswerOpenStatus key " + key + " isOpen " + isOpen);
        MmkvStore.getInstance().putInt(key, isOpen);
    }

    public final void setAutoAnswering(boolean autoAnswering) {
        this.autoAnswering = autoAnswering;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public final void setAnswerSource(int answerSource) {
        this.answerSource = answerSource;
    }

    /**
     * True only if auto answer is enabled and one of these holds: no calls at all; exactly one
     * call that is ringing with none active; or exactly one call that is active and whose id
     * equals callerId, i.e. the call this manager already answered. For example, one active call
     * plus one incoming call makes two calls, so the result is false.
     */
    public boolean canAutoAnswer() {
        Collection<DialerCall> ringtCalls = CallManager.getInstance().getAllCalls();
        DialerCall waitCall = CallManager.getInstance().getIncomingCall();
        DialerCall holdCall = CallManager.getInstance().getActiveCall();
        return (ringtCalls == null || ringtCalls.size() < 1
                || holdCall == null && waitCall != null && ringtCalls.size() == 1
                || ringtCalls.size() == 1 && holdCall != null && holdCall.getId() != null && holdCall.getId().equals(getCallerId()))
                && AutoAnswerManager.getInstance().isAutoAnswerEnabled();
    }

    /**
     * Builds and shows a confirmation dialog whose message is formatted with "ai". OK stops a
     * running dialogue and Cancel does nothing; the dialog is not stored in answerDialog.
     */
    public void showAnswerDialog(Context context) {
        PromptDialog.Builder builder = new PromptDialog.Builder(context);
        builder.setMessage(String.format(context.getResources().getString(R.string.calllog_ai_answer_message), "ai"))
                .setTitle(R.string.call)
                .setNegativeButton(R.string.cancel, AutoAnswerManager::onAnswerDialogCancel)
                .setPositiveButton(R.string.button_ok, AutoAnswerManager::onAnswerDialogOk);
        builder.show();
    }

    /**
     * Synchronized together with stopAudioAnswer, and a second start while one is running is
     * ignored. The player is created once and reused until stopAudioAnswer nulls it.
     */
    public synchronized void startAudioAnswer(String callerId, long time, String name, String number) {
        if (autoAnswering) {
            Log.e(TAG, "startAudioAnswer: " + "isAutoAnswering");
            return;
        }
        Log.e(TAG, "startAudioAnswer: " + number);
        // The tag is cleared before starting, so updateAnswerTag does nothing until the tag is set
        // non-empty again.
        AnswerPlayer.autoAnswerTag = "";
        this.callerId = callerId;
        setAutoAnswering(true);
        if (dialogueSession == null) {
            dialogueSession = new AnswerPlayer();
        }
        dialogueSession.start(context, time, number, name);
        startTime = System.currentTimeMillis();
    }

    public void loadGoogleVoiceData() {
        googleVoiceData = "";
        // Reads the whole asset into a buffer sized by available(). On any exception
        // googleVoiceData stays the empty string set just above.
        try (InputStream is = BaseApplication.instance.getAssets().open("ai_auto_answer/ai_auto_answer_google_voice.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            googleVoiceData = new String(buffer, "UTF-8");
            AppLogger.log(TAG, "startLoadGoogleVoiceData voiceData " + googleVoiceData);
        } catch (Exception e) {
            AppLogger.logError(TAG, "startLoadGoogleVoiceData Exception " + e);
        }
    }

    public void loadVoiceData() {
        voiceData = "";
        try (InputStream is = BaseApplication.instance.getAssets().open("ai_auto_answer/ai_auto_answer_voice.json")) {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            voiceData = new String(buffer, "UTF-8");
            AppLogger.log(TAG, "startLoadVoiceData voiceData " + voiceData);
            // The weekly analytics check runs only after the voice file loaded without an
            // exception.
            uploadAiState();
        } catch (Exception e) {
            AppLogger.logError(TAG, "startLoadVoiceData Exception " + e);
        }
    }

    /**
     * The flag is cleared first, so a delayed answer Message can be handled again even when no
     * player exists.
     */
    public synchronized void stopAudioAnswer() {
        setAutoAnswering(false);
        Log.e(TAG, "stopAudioAnswer: ");
        if (dialogueSession == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The duration is in whole seconds by integer division, e.g. 65,400 ms gives 65.
        bundle.putLong("duration", (System.currentTimeMillis() - startTime) / 1000);
        // The records are counted before stop and before the player reference is cleared, because
        // getAnswerRecords reads them from the player.
        bundle.putInt("times", getAnswerRecords().size());
        bundle.putInt("start_network", dialogueSession.getStartNetwork());
        bundle.putInt("net_disconnect", dialogueSession.getNetDisconnect());
        bundle.putInt("number", answerSource);
        Analytics.sendBundleMessage("phone_assistant_dialogue_finish", bundle);
        dialogueSession.stop(context);

        dialogueSession = null;
        // Clearing the player and the source lets the next startAudioAnswer build a fresh session
        // with a fresh source.
        answerSource = 0;
    }

    public void sendLeakAnswerMessage(long time, String name, String number) {

        boolean mute = DisturbModeChecker.isMuted(context);
        int disturbModeOpen = MmkvStore.getInstance().getInt("disturb_mode_open", 0);
        // When not muted and do-not-disturb answering is on, the message goes out at once with
        // source 4, and the missed-call timer is skipped.
        if (!mute && disturbModeOpen == 1) {
            handler.sendMessage(buildAnswerMessage(4, time, name, number));
            return;
        }

        int timeIndex = MmkvStore.getInstance().getInt("answer_leak_time", -1);
        int seconds = AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
        if (seconds >= 0) {
            // The delay is seconds * 1000, e.g. 5 gives 5000 ms; 0 queues the message with no
            // delay.
            handler.sendMessageDelayed(buildAnswerMessage(2, time, name, number), seconds * 1000);
        }
    }

    public boolean shouldAutoAnswer() {
        if (!isAutoAnswerEnabled()) {
            return false;
        }
        // 免打扰模式开启
        boolean isMute = DisturbModeChecker.isMuted(context);
        int disturbModeOpen = MmkvStore.getInstance().getInt("disturb_mode_open", 0);
        // This case returns true even when both timed answers are off.
        if (!isMute && disturbModeOpen == 1) return true;
        return isHarassmentAnswerEnabled() || isLeakAnswerEnabled();
    }

    /**
     * Queues a source-1 answer message after the configured harassment delay; nothing is queued
     * when that setting is off.
     */
    public void sendHarassmentAnswerMessage(long time, String name, String number) {
        int timeIndex = MmkvStore.getInstance().getInt("answer_harassment_time", -1);
        int seconds = AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
        if (seconds >= 0) {
            handler.sendMessageDelayed(buildAnswerMessage(1, time, name, number), seconds * 1000);
        }
    }

    public final void initHandler() {
        // Runs on the main thread. A queued message is dropped if a dialogue is already running or
        // if no call is ringing when the delay ends. Otherwise it answers the call and starts the
        // dialogue with the ringing call's own id, not the one from the Message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (getInstance().isAutoAnswering()) {
                    return;
                }
                Bundle data = msg.getData();
                if (data == null) return;
                DialerCall call = CallManager.getInstance().getIncomingCall();
                int from = data.getInt("from", 0);
                Log.e(TAG, "handleMessage: " + from);
                if (call == null) return;
                call.answer();
                long time = data.getLong("time");
                String callerId = call.getId();
                String name = data.getString("name");
                String number = data.getString("number");

                // The source is stored before startAudioAnswer so that stopAudioAnswer later
                // reports which trigger answered.
                applyAnswerSource(getInstance(), from);
                getInstance().startAudioAnswer(callerId, time, name, number);
            }
        };
    }

    /**
     * Does nothing when no tag has been set since the last start, or when auto answer is now
     * disabled. Otherwise the refresh runs on a background executor, never on the calling thread.
     */
    public void updateAnswerTag() {
        Log.e(TAG, "updateAutoAnswerTag: ");
        if (TextUtils.isEmpty(AnswerPlayer.autoAnswerTag)) {
            return;
        }
        if (!isAutoAnswerEnabled()) return;
        ThreadUtils.getExecutor().execute(AutoAnswerManager::refreshAutoAnswerTag);
    }

    public static void refreshAutoAnswerTag() {
        try {
            // Waits one second on the executor thread before writing the tag; an interruption is
            // rethrown unchecked.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        AnswerPlayer.updateTag(BaseApplication.instance, AnswerPlayer.tagNumber, AnswerPlayer.autoAnswerTag, false);
    }

    /**
     * The Handler reads the data Bundle ("from", "time", "name", "number") and never checks what,
     * so every message uses what = 1. Message.obtain takes a Message from the framework's pool.
     */
    public final Message buildAnswerMessage(int type, long time, String name, String number) {
        Message message = Message.obtain();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("from", type);
        bundle.putLong("time", time);
        bundle.putString("name", name);
        bundle.putString("number", number);
        message.setData(bundle);
        return message;
    }

    public void dismissAnswerDialog() {
        if (answerDialog != null) {
            try {
                answerDialog.dismiss();
                // The field is cleared only after a successful dismiss; if dismiss throws, the
                // reference is kept.
                answerDialog = null;
            } catch (Exception e) {
                Log.e(TAG, "dismissAnswerIngDialog: " + e);
            }
        }
    }

    public List<String> getGoogleVoiceNames() {
        String language = Locale.getDefault().getLanguage();
        List<String> voiceName = AutoAnswerVoiceManager.getInstance().getDefaultVoiceIds(googleVoiceData, language);
        AppLogger.log(TAG, "getTwoGoogleTTsTonesByLanguage voiceName is " + voiceName);
        return voiceName;
    }

    /**
     * Chooses by the same stored voice index as the other voice lookups, but from googleVoiceData.
     */
    public String getGoogleVoiceName() {
        int voiceType = MmkvStore.getInstance().getInt("selected_voice_index", 0);
        String language = Locale.getDefault().getLanguage();
        String voiceName = AutoAnswerVoiceManager.getInstance().getVoiceIdForLanguage(googleVoiceData, language, voiceType);
        AppLogger.log(TAG, "getGoogleTTsTonesByLanguage voiceType is " + voiceType + " voiceName " + voiceName);
        return voiceName;
    }

    public final String getAutoAnswerOpenKey() {
        return "answer_open_" + Locale.getDefault().getLanguage();
    }

    public static void onAnswerDialogCancel(DialogInterface dialog, int which) {
    }

    public static void onAnswerDialogOk(DialogInterface dialog, int which) {
        if (getInstance().isAutoAnswering()) {
            getInstance().stopAudioAnswer();
            if (CallManager.getInstance().getActiveCall() != null) {
                CallManager.getInstance().getActiveCall().onAutoAnswerStopped();
            }
        }
    }

    public static void applyAnswerSource(AutoAnswerManager autoAnswerManager, int from) {
        autoAnswerManager.setAnswerSource(from);
    }

    /**
     * Any positive type gives the secretary title; 0 or a negative type gives the assistant title.
     */
    public final String getAssistantTitle(int assistantTitleType) {
        if (assistantTitleType > 0) {
            return BaseApplication.instance.getString(R.string.assistant_title_secretary);
        }
        return BaseApplication.instance.getString(R.string.assistant_title_assistant);
    }

    /**
     * Type 2 or higher reads the custom name, 1 gives the secretary title and 0 the assistant
     * title. An empty custom name falls back to the assistant title.
     */
    public String getAssistantName() {
        int assistantType = MmkvStore.getInstance().getInt("answer_personalization_assistant_select", 0);
        AppLogger.log(TAG, "getAssistantName assistantType " + assistantType);
        String assistantName;
        if (assistantType >= 2) {
            assistantName = MmkvStore.getInstance().getString("answer_personalization_assistant_custom", "");
        } else {
            assistantName = getAssistantTitle(assistantType);
        }
        AppLogger.log(TAG, "getAssistantName assistantName " + assistantName);
        if (TextUtils.isEmpty(assistantName)) {
            assistantName = BaseApplication.instance.getString(R.string.assistant_title_assistant);
        }
        return assistantName;
    }

    public String getCallerId() {
        return callerId;
    }

    public List<ValueHolder> getAnswerRecords() {
        return dialogueSession != null ? dialogueSession.getRecords() : new ArrayList<>();
    }

    public long getStartTime() {
        return startTime;
    }

    public int getHarassmentTime() {
        int timeIndex = MmkvStore.getInstance().getInt("answer_harassment_time", -1);
        return AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
    }

    /**
     * The default "0_" splits into ["0"], because split drops trailing empty parts; "1_3_" gives
     * ["1", "3"]. Each code is mapped to its resource index, and a non-numeric part makes parseInt
     * throw NumberFormatException, which is not caught here.
     */
    public List<Integer> getHarassmentButtonTypes() {
        List<Integer> data = new ArrayList<>();
        String harassmentTypeSelected = MmkvStore.getInstance().getString("answer_harassment_buttons_status", "0_");
        AppLogger.log(TAG, "getHarassmentTypeSelected " + harassmentTypeSelected);
        String[] types = harassmentTypeSelected.split("_");
        for (String type : types) {
            AutoAnswerConstants.AutoAnswerButtons buttons = AutoAnswerConstants.AutoAnswerButtons.fromIndex(Integer.parseInt(type));
            data.add(buttons.getResIndex());
        }
        return data;
    }

    public int getLeakTime() {
        int timeIndex = MmkvStore.getInstance().getInt("answer_leak_time", -1);
        return AutoAnswerConstants.AutoAnswerTime.fromIndex(timeIndex).getSeconds();
    }

    public String getDialogueInfo() {
        return dialogueSession != null ? dialogueSession.getDialogueInfo() : null;
    }

    /**
     * Same scheme as getAssistantName: 2 or higher reads the custom name, and an empty result
     * falls back to the owner title.
     */
    public String getOwnerName() {
        int ownerType = MmkvStore.getInstance().getInt("answer_personalization_boss_select", 0);
        AppLogger.log(TAG, "getOwnerName ownerType " + ownerType);
        String ownerName;
        if (ownerType >= 2) {
            ownerName = MmkvStore.getInstance().getString("answer_personalization_boss_custom", "");
        } else {
            ownerName = getOwnerTitle(ownerType);
        }
        AppLogger.log(TAG, "getOwnerName ownerName " + ownerName);
        if (TextUtils.isEmpty(ownerName)) {
            ownerName = BaseApplication.instance.getString(R.string.my_title_owner);
        }
        return ownerName;
    }

    public final String getOwnerTitle(int myTitleType) {
        if (myTitleType > 0) {
            return BaseApplication.instance.getString(R.string.my_title_boss);
        }
        return BaseApplication.instance.getString(R.string.my_title_owner);
    }

    public int getAssistantTitleType() {
        int titleType = MmkvStore.getInstance().getInt("answer_personalization_assistant_select", 0);
        AppLogger.log(TAG, "getSelectAssistantTitleType titleType " + titleType);
        return titleType;
    }

    public int getOwnerTitleType() {
        int titleType = MmkvStore.getInstance().getInt("answer_personalization_boss_select", 0);
        AppLogger.log(TAG, "getSelectMyTitleType titleType " + titleType);
        return titleType;
    }

    public int getSoundType() {
        int soundType = MmkvStore.getInstance().getInt("selected_voice_index", 0);
        AppLogger.log(TAG, "getSelectSoundType soundType " + soundType);
        return soundType;
    }
}
