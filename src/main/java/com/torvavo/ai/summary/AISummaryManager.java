/*
 * Records a phone call's speech on both lines, turns the transcript into an AI summary and saves
 * the result as a JSON note file. start() checks file permission, region language and privacy
 * consent before calling startInner(), which begins recognition and collects each final segment.
 * stop() sorts the segments by time, builds the conversation and either hands it to the LLM or
 * saves the raw transcript. One worker thread handles the stages as messages: 1 runs the LLM, 2
 * saves the summarized note, 3 saves the transcript only. The callback streams summary text into
 * shared buffers, which message 2 reads and tearDown() resets.
 */
package com.torvavo.ai.summary;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.google.gson.Gson;
import com.torvavo.ai.model.ASRModel;
import com.torvavo.ai.model.Conversation;
import com.torvavo.ai.model.Dialog;
import com.torvavo.ai.model.LLMData;
import com.torvavo.ai.note.Note;
import com.torvavo.ai.note.NoteManager;
import com.sh.smart.caller.R;
import com.torsario.base.BaseApplication;
import com.transsion.livecaption.models.AITranslateStateListener;
import com.transsion.livecaption.service.AITranslationRes;
import com.transsion.transsion_gdpr.GdprDialogConfig;
import com.transsion.widgetslib.dialog.PromptDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.InCallAudioHelper;
import unnamed.AppInfo;
import unnamed.GeoUtil;
import unnamed.HandlerProvider;
import unnamed.AppLogger;
import unnamed.MmkvStore;
import unnamed.PrivacyDialogCallback;
import unnamed.SummaryStartHelper;
import unnamed.ValueHolder;

/**
 * Acts as a translate-state listener, but registers itself only when a session reuses a running
 * live translation's recording.
 */
public class AISummaryManager implements AITranslateStateListener {
    private static final String TAG = "AISummaryManager";
    private static AISummaryManager mInstance;
    /**
     * Note type prefixes; the current action picks which one is written into each saved note.
     */
    private static final String SUMMARY_ACTION_TYPE = "dialer_";
    private static final String AUTO_ANSWER_TYPE = "autocall_";
    private static final int SUMMARY_ACTION = 0;
    private static final int AUTO_ANSWER_ACTION = 1;

    private LLMManager mLLNManager;
    /**
     * Segments with state 2 from both call directions, gathered while recording and sorted by
     * elapsed time in stop().
     */
    private ArrayList<ASRModel> mASRModels = new ArrayList<>();
    private WeakReference<SummaryStateListener> wrListener;
    private String callerName, callerNumber, phoneRecordPath;
    private boolean isStart = false;
    private Notification notification;
    /**
     * Plain-text transcript built in stop(); message 3 saves it as is, otherwise it is copied into
     * llm_content and replaced.
     */
    private StringBuilder mContent = new StringBuilder();
    /**
     * LLM output appended chunk by chunk by mLLMCallback; message 2 turns it into the summary
     * entry and tearDown() replaces it.
     */
    private StringBuilder summary = new StringBuilder();
    private StringBuilder todoList = new StringBuilder();
    /**
     * Conversation JSON written by stop() and read on the worker thread when message 1 runs about
     * a second later.
     */
    private String mContentToLLM;
    /**
     * Path and start time copied when a transcript goes to the LLM, so message 2 files the note
     * under these even if a new session has since overwritten phoneRecordPath and time.
     */
    private String llm_phoneRecordPath;
    private long llm_time;

    private String llm_content;
    /**
     * Wall-clock start of the session, used for note titles, file names, the 3 s check in stop()
     * and the elapsed-time analytics value.
     */
    private long time;
    /**
     * elapsedRealtime at start, set only when a listener is attached.
     */
    private long mStartTime;
    private boolean isSummaryComplete = false;
    private boolean isShowGDPRDialog = false;
    /**
     * Set to AUTO_ANSWER_ACTION by summaryForAutoAnswer and reset by startInner and message 2; it
     * picks the note prefix and, in startLLM, the language.
     */
    private int action = SUMMARY_ACTION;
    /**
     * Codes for which the summary may run when AppInfo.isRussia() is true; any other UI language
     * gets the EE1 dialog instead.
     */
    private static final ArrayList<String> EE1_SUPPORT_LANG = new ArrayList<>();

    /**
     * Field initializers run before this body and leave handlerThread and workHandler null, so
     * both are created here; the callback is kept in workCallback so stop() can attach it to a new
     * thread later.
     */
    private AISummaryManager() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("AISummaryManager");
            handlerThread.start();
        }
        EE1_SUPPORT_LANG.add("en");
        EE1_SUPPORT_LANG.add("ru");
        if (workHandler == null) {
            workHandler = new Handler(handlerThread.getLooper(), workCallback = new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    AppLogger.debug(TAG, "handleMessage: " + msg.what);
                    // Message 1, sent one second after stop(): streams the conversation JSON to
                    // the LLM on this worker thread.
                    if(msg.what == 1){
                        startLLM(mContentToLLM);
                        AppLogger.debug(TAG, "handleMessage: " + "startLLM "+ mContentToLLM);
                    }
                    // Message 2, sent when the LLM stream ends or fails, when startLLM throws, or
                    // for a one-line auto-answer: saves the note and then calls tearDown().
                    if (msg.what == 2) {
                        Note.Summary summaryEntry = new Note.Summary(summary.toString(), false);
                        Note.Summary todoEntry = new Note.Summary(todoList.toString(), true);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm ");
                        SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy.MM.dd HH_mm_ss");

                        // Title is the start minute followed by the caller's name, or the number
                        // when the name is empty.
                        String title = sdf.format(llm_time) + (callerName.isEmpty() ? callerNumber : callerName);
                        String timeStampName = fileNameFormat.format(llm_time);

                        String number = getNumber(callerNumber);
                        AppLogger.info(TAG, " handleMessage formatNumber number " + number);

                        Note note;
                        // With no summary text the note gets an empty summary field and only the
                        // raw transcript.
                        if (TextUtils.isEmpty(summary.toString())) {
                            note = new Note(action == AUTO_ANSWER_ACTION ? AUTO_ANSWER_TYPE : SUMMARY_ACTION_TYPE, "", llm_content.toString(), title, llm_phoneRecordPath, isSummaryComplete, number);
                        } else {
                            // Summary entry first and to-do entry second, flagged false and true,
                            // serialized together as one JSON array.
                            ArrayList<Note.Summary> list = new ArrayList<Note.Summary>();
                            list.add(summaryEntry);
                            list.add(todoEntry);
                            note = new Note(action == AUTO_ANSWER_ACTION ? AUTO_ANSWER_TYPE : SUMMARY_ACTION_TYPE, new Gson().toJson(list), llm_content.toString(), title, llm_phoneRecordPath, isSummaryComplete, number);
                        }
                        // Reset so the next note defaults to the dialer prefix.
                        action = SUMMARY_ACTION;
                        AppLogger.info(TAG, " handleMessage create Note is " + note);
                        // The whole note is stored as JSON in a text file named by the start
                        // second, following the pattern yyyy.MM.dd HH_mm_ss.
                        InCallAudioHelper.writeTextFile(DialerApplication.dialerInstance, timeStampName, new Gson().toJson(note));
                        // The note is written either way; the toast is posted to the main thread
                        // only to tell the user about the missing permission.
                        if (!NoteManager.noteHasNotificationPermission()) {
                            HandlerProvider.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppLogger.debug(TAG, "note book permission not granted");
                                    Toast.makeText(DialerApplication.dialerInstance, R.string.ai_summary_notebook_toast, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // Cancels notification 50 and clears the summary buffers and snapshot
                        // before the next LLM run.
                        tearDown();
                    }

                    // Message 3 saves the transcript without an LLM pass: sent when stop() found
                    // nothing after more than 3 s, or when the LLM service is already running.
                    if (msg.what == 3) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm ");
                        SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy.MM.dd HH_mm_ss");
                        String title = sdf.format(time) + (callerName.isEmpty() ? callerNumber : callerName);
                        String timeStampName = fileNameFormat.format(time);
                        String number = getNumber(callerNumber);
                        AppLogger.info(TAG, " handleMessage formatNumber number " + number);
                        // Uses the live fields time, phoneRecordPath and mContent rather than the
                        // llm_ snapshot, and always passes true for the completion flag.
                        Note note = new Note("", mContent.toString(), title, phoneRecordPath, true, number);
                        AppLogger.info(TAG, " handleMessage create Note is " + note);
                        InCallAudioHelper.writeTextFile(DialerApplication.dialerInstance, timeStampName, new Gson().toJson(note));

                        if (!NoteManager.noteHasNotificationPermission()) {
                            HandlerProvider.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppLogger.debug(TAG, "note book permission not granted");
                                    Toast.makeText(DialerApplication.dialerInstance, R.string.ai_summary_notebook_toast, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                        // reset data
                        mASRModels.clear();
                        // This path clears the live buffers itself; message 2 leaves that to
                        // tearDown(), which keeps them while a new session is recording.
                        mContent = new StringBuilder();
                    }

                    // Returning false lets Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    return false;
                }
            });
        }
    }

    /**
     * Keeps the caller passed to showGDPRDialog so that accepting can rerun start() with it.
     */
    public class TorsaRioGdprCallBack extends PrivacyDialogCallback {
        private String callerName, callerNumber;

        public TorsaRioGdprCallBack(String name, String number) {
            callerName = name;
            callerNumber = number;
        }

        @Override
        public void onNegativeCallback(Activity activity) {
            GdprDialogConfig.dismiss();
            setShowGDPRDialog(false);
        }

        @Override
        public void onPositiveCallback(Activity activity) {
            // Storing 0 records consent, so the repeated start() finds mGdpr false and, if
            // permission and language checks pass again, reaches startInner().
            MmkvStore.getInstance().putInt("Summary_GDPR", 0);
            start(callerName, callerNumber);
            GdprDialogConfig.dismiss();
            setShowGDPRDialog(false);
        }
    }

    /**
     * Every path of this callback ends in message 2: content and data fill the fields it reads,
     * and the end states trigger it.
     */
    private LLMManager.LLMCallback mLLMCallback = new LLMManager.LLMCallback() {
        @Override
        public void onLLMContent(LLMManager.LLMContent llmContent) {
            summary.append(llmContent.getContent());
        }

        @Override
        public void onLLMData(LLMData llmData) {
            // Stored as the note's completion flag.
            isSummaryComplete = llmData.isCutOffStatus();
        }

        @Override
        public void onLLMState(LLMManager.LLMState llmState) {
            AppLogger.debug(TAG, "onLLMState: " + llmState);
            // Both the normal end and an error save a note; the hasMessages check stops a second
            // message 2 from being queued while one is still pending.
            if (llmState == LLMManager.LLMState.STREAM_END || llmState == LLMManager.LLMState.ERROR) {
                AppLogger.info(TAG, "onLLMState: workHandler " + workHandler);
                if (workHandler != null && !workHandler.hasMessages(2)) {
                    workHandler.sendEmptyMessage(2);
                }
            }
        }
    };

    private AiASRManager mAiASRManager = new AiASRManager();
    private HandlerThread handlerThread;
    private Handler workHandler;
    private Handler.Callback workCallback;


    /**
     * Builder for the notification shown while the summary is generated; -1 passed to setDefaults
     * is Notification.DEFAULT_ALL.
     */
    private Notification.Builder getNotificationBuilder() {
        Notification.Builder builder = new Notification.Builder(DialerApplication.dialerInstance);
        builder.setOngoing(false);
        builder.setOnlyAlertOnce(false);
        builder.setPriority(4);
        builder.setDefaults(-1);
        return builder;
    }

    /**
     * Lazy singleton with no locking; the constructor starts the worker thread on first use.
     */
    public static AISummaryManager getInstance() {
        if (mInstance == null) {
            mInstance = new AISummaryManager();
        }
        return mInstance;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public boolean isShowGDPRDialog() {
        return isShowGDPRDialog;
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Quits the worker thread; stop() later checks for a terminated thread and builds a new one
     * with the saved callback.
     */
    public void quitLLM() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void removeListener() {
        wrListener = null;
    }

    /**
     * Held weakly so the manager does not keep the UI listener alive; every use checks get() for
     * null.
     */
    public void setListener(SummaryStateListener listener) {
        wrListener = new WeakReference<>(listener);
    }

    public void setShowGDPRDialog(boolean showGDPRDialog) {
        isShowGDPRDialog = showGDPRDialog;
    }

    public void showGDPRDialog(Context context, String callerName, String callerNumber) {
        // Set before the dialog is built; only the callback's buttons clear it again.
        setShowGDPRDialog(true);
        String content = context.getString(R.string.summary_history_content);
        GdprDialogConfig.TextConfig txt = new GdprDialogConfig.TextConfig();
        txt.setTitle(content);
        txt.setMessage(context.getString(R.string.call_assistant_dialog_agree));
        String privacy = context.getString(R.string.aegis_setting_privacy_policy);
        String userAgreement = context.getString(R.string.aegis_setting_user_agreement);
        String contentAgree = String.format(context.getString(R.string.call_assistant_dialog_click),
                privacy, userAgreement);

        String agree = context.getString(R.string.notification_action_accept);
        String noAgree = context.getString(R.string.cancel);
        txt.setPrivacyText(privacy);
        txt.setUserAgreementText(userAgreement);
        txt.setClickText(contentAgree);
        txt.setPositiveText(agree);
        txt.setNegativeText(noAgree);
        // Any open consent dialog is dismissed before the callback is replaced.
        GdprDialogConfig.dismiss();
        PrivacyDialogCallback mTorsaRioCallBack = new TorsaRioGdprCallBack(callerName, callerNumber);
        mTorsaRioCallBack.setNetworkLink();
        mTorsaRioCallBack.setPrivacyLinkRes(R.string.call_assistant_privacy_policy_link);
        mTorsaRioCallBack.setUserAgreementLinkRes(R.string.call_assistant_user_protocol_link);
        GdprDialogConfig.setCallback(mTorsaRioCallBack);
        // Needs the in-call activity; start() catches and logs any exception thrown here.
        GdprDialogConfig.show(InCallPresenter.getInstance().getActivity().getFragmentManager(), txt);
    }

    /**
     * Shown instead of starting when the region check fails; it only has an OK button and cannot
     * be dismissed by touch or back.
     */
    private void showEE1Dialog() {
        new PromptDialog.Builder(InCallPresenter.getInstance().getActivity())
                .setMessage(R.string.ai_summary_ee_dialog_text)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.button_ok, null).create().show();
    }

    /**
     * Gates run in order: file permission, region language, consent, then startInner(). Each
     * failing gate returns without recording, so after granting permission start() must be called
     * again.
     */
    public void start(String callerName, String callerNumber) {
        AITranslationRes.getInstance().setAISummaryState(true);
        AppLogger.info(TAG, " start name " + callerName + " number " + callerNumber);
        // The stored default of 1 means consent has not been given yet.
        boolean mGdpr = (1 == MmkvStore.getInstance().getInt("Summary_GDPR", 1));

        if (!NoteManager.noteHasPermission()) {
            try {
                Activity activity = InCallPresenter.getInstance().getActivity();
                Intent intent = new Intent();
                intent.setAction("transsion.intent.action.request_all_file_permission");
                intent.putExtra("from", "dialer");
                AppLogger.info(TAG, "start: " + intent);
                // Request code 1001; the result goes to the in-call activity.
                activity.startActivityForResult(intent, 1001);

            } catch (Exception e) {
                AppLogger.debug(TAG, "start: " + e.getMessage());
                e.printStackTrace();
            }
            return;
        }

        String uiLang = AppInfo.getAiSummaryLanguageCode(InCallPresenter.getInstance().getContext());
        if (AppInfo.isRussia() && !EE1_SUPPORT_LANG.contains(uiLang)) {
            showEE1Dialog();
            return;
        }
        if (mGdpr) {
            try {
                showGDPRDialog(InCallPresenter.getInstance().getContext(), callerName, callerNumber);
            } catch (Exception e) {
                AppLogger.debug(TAG, "start: " + e.getMessage());
                e.printStackTrace();
            }
            return;
        }
        startInner(callerName, callerNumber);
    }

    public void startInner(String callerName, String callerNumber) {
        action = SUMMARY_ACTION;
        SummaryStartHelper.getInstance().prepare();

        // Asterisks are stripped here and in stopByNumber so both compare the same form, e.g.
        // "12*34" becomes "1234".
        if (callerName != null) {
            callerName = callerName.replaceAll("\\*", "");
        }
        if (callerNumber != null) {
            callerNumber = callerNumber.replaceAll("\\*", "");
        }
        time = System.currentTimeMillis();
        // The number stands in for an empty or null name, so down-line segments always carry a
        // label.
        this.callerName = TextUtils.isEmpty(callerName) ? callerNumber : callerName;
        this.callerNumber = callerNumber;
        if (mAiASRManager == null) {
            AppLogger.debug(TAG, "mAiASRManager is null");
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // Without live translation, recognition starts here and records a wav under
        // musicRecordDir/<number>/yyyyMMdd_HHmmss.wav; with it, that recording path is reused and
        // this manager listens for its completion.
        if (!AITranslationRes.getInstance().isTranslation()) {
            phoneRecordPath = InCallAudioHelper.musicRecordDir + callerNumber + "/" + dateFormat.format(System.currentTimeMillis()) + ".wav";
            mAiASRManager.initTranslation(phoneRecordPath);
        } else {
            phoneRecordPath = AITranslationRes.getInstance().getRecordPath();
            AITranslationRes.getInstance().setListener(this);
        }

        // Set before the line callbacks are registered, so stop() accepts this session from here
        // on.
        isStart = true;
        // Up-line segments are the user's own speech and are labeled "You"; messages with any
        // state other than 2 are dropped.
        mAiASRManager.upLine(new AITranslationRes.TranslateCallback() {
            @Override
            public void onUp(String message) {
                Gson gson = new Gson();
                ASRModel model = gson.fromJson(message, ASRModel.class);
                if (model.getState() == 2) {
                    model.name = "You";
                    mASRModels.add(model);
                    AppLogger.debug(TAG, "onUp: " + message);
                }
            }

            @Override
            public void onDown(String message) {
            }
        });

        mAiASRManager.downLine(new AITranslationRes.TranslateCallback() {
            @Override
            public void onUp(String message) {

            }

            @Override
            public void onDown(String message) {
                Gson gson = new Gson();
                ASRModel model = gson.fromJson(message, ASRModel.class);
                if (model.getState() == 2) {
                    // Down-line segments take the caller label chosen above.
                    model.name = AISummaryManager.this.callerName;
                    mASRModels.add(model);
                    AppLogger.debug(TAG, "onDown: " + message);
                }
            }
        });
        // The listener is told recording began, and mStartTime is set, only when a listener is
        // still reachable.
        if (wrListener != null && wrListener.get() != null) {
            mStartTime = SystemClock.elapsedRealtime();
            wrListener.get().onSummaryState(true);
        }
    }

    /**
     * Runs either on the worker thread through message 1 or directly on the caller's thread from
     * summaryForAutoAnswer. The language comes from the summary setting, or the device locale for
     * auto-answer.
     */
    public void startLLM(String content) {
        try {
            mLLNManager = LLMManager.getInstance();
            mLLNManager.start(mLLMCallback, DialerApplication.dialerInstance);
            String language = AppInfo.getAiSummaryLanguageCode(DialerApplication.dialerInstance);
            if (action == AUTO_ANSWER_ACTION) {
                language = Locale.getDefault().getLanguage();
            }
            // If starting left the manager in ERROR, nothing is pushed.
            if (mLLNManager.getLLMState() != LLMManager.LLMState.ERROR) {
                mLLNManager.push(content, LLMManager.LLMSceneType.SCENE_TYPE_PHONE_SUMMARIZE_AND_TODO, language);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.debug(TAG, "startLLMError: " + e.getMessage());
            // On an exception a note is still saved, holding whatever summary text arrived so far.
            if (workHandler != null && !workHandler.hasMessages(2)) {
                workHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Ends recording and sends the transcript on. It does nothing when no session is running or
     * there is no ASR manager.
     */
    public void stop() {
        if (!isStart) {
            AppLogger.debug(TAG, "mAiASRManager is not start, stop");
            return;
        }
        if (mAiASRManager == null) {
            AppLogger.debug(TAG, "mAiASRManager is null");
            return;
        }

        Toast.makeText(DialerApplication.dialerInstance, R.string.call_summary_ended, Toast.LENGTH_SHORT).show();

        isStart = false;
        if (wrListener != null && wrListener.get() != null) {
            wrListener.get().onSummaryState(false);
        }

        // With its own recognition, every segment not named "You" has ori_text replaced by its
        // trans_text before the transcript is built.
        if (!AITranslationRes.getInstance().isTranslation()) {
            mAiASRManager.stopASR();

            for (ASRModel model : mASRModels) {
                if (model.name.equals("You")) {
                    continue;
                } else {
                    model.ori_text = model.trans_text;
                }
            }
        } else {
            AITranslationRes.getInstance().removeListener();
        }

        // A quit thread cannot be started again: make a new one for the work handler.
        if (handlerThread.getState() == Thread.State.TERMINATED) {
            handlerThread = new HandlerThread("AISummaryManager");
            handlerThread.start();
            workHandler = new Handler(handlerThread.getLooper(), workCallback);
        }

        // An empty session is saved only if it ran over 3000 ms: stopping 4000 ms after start
        // queues message 3, while stopping after 2500 ms saves nothing.
        if (mASRModels.isEmpty()) {
            if (System.currentTimeMillis() - time > 3000) {
                //提示保存到便签
                AppLogger.info(TAG, "mASRModels is empty & time > 3s");
                workHandler.sendEmptyMessageDelayed(3, 300);
            } else {
                AppLogger.info(TAG, "mASRModels is empty & time < 3s");
            }
            return;
        }

        // Merges the two lines by elapsedRealtime, e.g. a caller segment at 300 comes before a
        // "You" segment at 500.
        Collections.sort(mASRModels, (o1, o2) -> {
            if (o1.getElapsedRealtime() < o2.getElapsedRealtime()) {
                return -1;
            } else if (o1.getElapsedRealtime() == o2.getElapsedRealtime()) {
                return 0;
            } else {
                return 1;
            }
        });

        Conversation conversation = new Conversation();
        conversation.setCallerName(callerName);
        Context context = DialerApplication.dialerInstance;
        conversation.setMasterName(context.getString(R.string.ai_id_name));
        ArrayList<Dialog> dialogList = new ArrayList<>();
        for (ASRModel asrModel : mASRModels) {
            dialogList.add(new Dialog(asrModel));
            // Each turn is written as "name: ", a newline, the text, then a line holding one
            // space.
            mContent.append(asrModel.name + ": " + "\n" + asrModel.getOri_text()).append("\n" + " "+"\n");
        }

        // When another LLM job is running, the transcript is saved raw by message 3, which also
        // clears the buffers.
        if (LLMManager.getInstance().isLLMServiceRunning(DialerApplication.dialerInstance)) {
            AppLogger.info(TAG, "LLM is running");
            workHandler.sendEmptyMessageDelayed(3, 300);
            return;
        }

        conversation.setDialogList(dialogList);
        mContentToLLM = new Gson().toJson(conversation);

        // Snapshot taken before the buffers are cleared, so a new session can start while the LLM
        // works on this one.
        llm_content = mContent.toString();
        llm_phoneRecordPath = phoneRecordPath;
        llm_time = time;
        mASRModels.clear();
        mContent = new StringBuilder();

        Notification.Builder builder = getNotificationBuilder();
        builder.setContentTitle(context.getString(R.string.summary_history_content)).
                setContentText(context.getString(R.string.incall_summary_notification)).
                setSmallIcon(R.drawable.ella_icon).setChannelId("summary_notification")
                .setAutoCancel(false);
        notification = builder.build();
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // Notification id 50 is the one tearDown() cancels.
            notificationManagerCompat.notify(50, notification);
            Analytics.sendEvent(AppInfo.baseEventId, "notification_summary_result_exposure", Pair.create("type", "1"));
            Analytics.sendEvent(AppInfo.baseEventId, "call_summary_time_click", Pair.create("time", String.valueOf(System.currentTimeMillis() - time)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Delayed one second; message 1 then reads mContentToLLM on the worker thread.
        workHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Stops only when the number, with asterisks removed, matches the current caller;
     * TextUtils.equals treats two nulls as equal.
     */
    public void stopByNumber(String number) {
        if (number != null) {
            number = number.replaceAll("\\*", "");
        }

        if (TextUtils.equals(number, callerNumber)) {
            stop();
        }
    }

    /**
     * Builds a conversation from auto-answer results: an entry with value 0 is the caller, any
     * other value the master. Each line is "name: text"; the snapshot fields are filled at once.
     */
    public void summaryForAutoAnswer(List<ValueHolder> mIatResults, String callerName, String mastername, String callerNumber, String phoneRecordPath) {
        // A null or empty list does nothing.
        if (mIatResults != null && mIatResults.size() > 0) {
            ArrayList<Dialog> dialogList = new ArrayList<>();
            mContent = new StringBuilder();
            for (ValueHolder i : mIatResults) {
                String name = i.value == 0 ? callerName : mastername;
                dialogList.add(new Dialog(name, i.label));
                mContent.append(name + ": " + i.label).append("\n");
            }

            Conversation conversation = new Conversation();
            conversation.setDialogList(dialogList);
            conversation.setCallerName(callerName);
            conversation.setMasterName(mastername);

            this.callerName = callerName;
            this.callerNumber = callerNumber;
            this.phoneRecordPath = phoneRecordPath;
            time = System.currentTimeMillis();

            llm_content = mContent.toString();
            llm_phoneRecordPath = phoneRecordPath;
            llm_time = time;
            action = AUTO_ANSWER_ACTION;

            // A single entry skips the LLM: message 2 finds no summary and saves the transcript
            // only. Without a worker handler it goes to startLLM instead.
            if (mIatResults.size() == 1 && workHandler != null) {
                workHandler.sendEmptyMessage(2);
            } else {
                startLLM(new Gson().toJson(conversation));
            }

        }
    }

    /**
     * Stops the LLM, cancels notification 50 and resets every buffer and snapshot, so the next
     * session starts empty. The live transcript buffers are kept while a session is recording.
     */
    public void tearDown() {
        DialerApplication application = DialerApplication.dialerInstance;
        LLMManager.getInstance().stop(application);
        if (application != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
            notificationManagerCompat.cancel(50);
        }
        notification = null;
        if (!isStart) {
            mASRModels.clear();
            mContent = new StringBuilder();
        }
        summary = new StringBuilder();
        todoList = new StringBuilder();
        isSummaryComplete = false;

        llm_content = "";
        llm_phoneRecordPath = "";
        llm_time = 0;
    }

    public void teardown() {
    }

    public boolean isRunning() {
        return false;
    }

    @Override
    public void onTranslateStart() {
        AppLogger.info(TAG, "onTranslateStart");
    }

    @Override
    public void onTranslateComplete() {
        AppLogger.info(TAG, "onTranslateComplete");
        // Only an active session has its ASR config updated once translation finishes.
        if (isStart) {
            mAiASRManager.updateConfigAfterTranslate();
        }
    }

    /**
     * Receives true when recording starts in startInner() and false when stop() ends it.
     */
    public interface SummaryStateListener {
        void onSummaryState(boolean isRecording);
    }
    /**
     * Formats to E.164 using the current country, e.g. "6505551234" in "us" becomes
     * "+16505551234"; when formatting yields null or empty, the original string is returned.
     */
    private String getNumber(String origin) {
        String cuntry = GeoUtil.getCurrentCountryIso(BaseApplication.instance);
        String formatNumber = PhoneNumberUtils.formatNumberToE164(origin, cuntry);
        if (TextUtils.isEmpty(formatNumber)) {
            formatNumber = origin;
        }
        return formatNumber;
    }

}
