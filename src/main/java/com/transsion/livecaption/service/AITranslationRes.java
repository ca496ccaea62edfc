/*
 * Runs a speech translation session on a remote service addressed by the channel and api name
 * below, and passes on the text and state that service pushes back. initTranslation sends the
 * language and voice settings through "initService"; on success startTranslation builds the
 * recording path, calls "start" and then subscribes to "translate_state" and "record_state".
 * downLine and upLine subscribe to the two text topics and hand each pushed string to a
 * TranslateCallback. A pushed "stopped" state or a successful stopTranslation runs clear, which
 * drops the text and state subscriptions; the "record_state" subscription is dropped only when the
 * recording ends. One instance holds the flags, the settings Bundle and recordPath, which the
 * async callbacks and pool threads share.
 */
package com.transsion.livecaption.service;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.syteno.baselib.base.BaseApp;
import com.syteno.baselib.lang.LanguageManager;
import com.syteno.baselib.utils.Executors;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.subscribe.Publisher;
import com.transsion.apiinvoke.subscribe.SubscribeCallback;
import com.transsion.apiinvoke.subscribe.SubscribeManager;
import com.transsion.livecaption.R;
import com.transsion.livecaption.models.AITranslateStateListener;
import com.transsion.livecaption.models.ModelManager;
import com.transsion.syteno.utils.ExtFuncKt;
import unnamed.LogUtil;

import java.io.Serializable;

public class AITranslationRes {

    private static final String TAG = "AITranslationRes";
    
    /**
     * Every request here and the subscription host below use this channel with
     * TRANSLATION_API_NAME.
     */
    public static final String TRANSLATION_CHANNEL = "AICoreSpeechChannel";
    public static final String TRANSLATION_API_NAME = "AudioBrokerService";
    /**
     * Value of a "record_state" push that marks the recording as finished; only this value makes
     * mRecordStateCallback act.
     */
    public static final String TRANSLATION_RECORD_END = "end";


    /**
     * Each subscribe and unsubscribe call in this class passes this host to
     * SubscribeManager.getInstance, so removals reach the same subscriptions the adds created.
     */
    public static final Publisher.Host AI_TRANSLATION_HOST = new Publisher.Host(TRANSLATION_CHANNEL, TRANSLATION_API_NAME);

    public static AITranslationRes aiTranslationRes;
    /**
     * Both flags are set and cleared together by initTranslation, its failure paths and
     * stopTranslation; the setters below change them one at a time.
     */
    private Boolean isTranslated = false, isTranslation = false;
    /**
     * The same Bundle is reused by initTranslation and updateConfig, and each call overwrites the
     * same seven keys before sending it.
     */
    private Bundle bundle = new Bundle();
    private TranslateCallback downLineCallBack, upLineCallBack;
    /**
     * Holds the last value pushed on "translate_state", or "stopped" after clear; it starts as
     * "none" and is static, so every instance shares it.
     */
    public static String translationState = "none";
    private String translationStateStop = "stopped";
    private boolean isTranslationShow = false;
    /**
     * Stays empty until the pool task in startTranslation sets it; the "deleteFile" request at
     * recording end sends whatever value it holds then.
     */
    private String recordPath = "";

    public static synchronized AITranslationRes getInstance() {
        if (aiTranslationRes == null) {
            aiTranslationRes = new AITranslationRes();
        }

        return aiTranslationRes;
    }

    public static synchronized void setState(String state) {
        translationState = state;
    }



    /**
     * When true, a finished recording keeps its file instead of being deleted; set through
     * setAISummaryState.
     */
    private boolean mAISummaryOpen = false;

    /**
     * Passes each "down_translate_text" push to downLineCallBack; downLine stores the callback
     * before it subscribes this lambda.
     */
    private SubscribeCallback downTranslateCallback = (publisher, data) -> downLineCallBack.onDown(data.toString());

    private SubscribeCallback upTranslateCallback = (publisher, data) -> upLineCallBack.onUp(data.toString());


    /**
     * Stores each pushed state; a value of "stopped" ends the session locally through clear.
     */
    private SubscribeCallback translateStateCallback = (publisher, data) -> {
        setState(data.toString());
        LogUtil.i(TAG, "state DATA:" + translationState + ":");
        // For example, a push of "stopped" makes clear set the state to "stopped" again and remove
        // three subscriptions, including this one.
        if (TextUtils.equals(translationState, translationStateStop)) {
            clear();
        }
    };


    private SubscribeCallback mRecordStateCallback = (publisher, data) -> {
        LogUtil.i(TAG, "mRecordStateCallback:" + data.toString() +
                " isAISummaryOpen:" + mAISummaryOpen);
        if (TextUtils.equals(TRANSLATION_RECORD_END, data.toString())) {
            // Without summary mode the service is asked to delete the file at recordPath; with it
            // the file is kept, and the flag is reset to whether a call is still present.
            if (!mAISummaryOpen) {
                new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME)
                        .apiMethod("deleteFile").addParameter(recordPath).build().invoke();
            } else {
                // summary stays open only while a call is still present
                setAISummaryState(!SyteNoViewModel.Companion.isCallEmpty());
            }
            // Removed only here, so this subscription outlives clear and still receives the "end"
            // push after translation has stopped.
            removeRecordSate();
        }
    };

     private void removeRecordSate() {
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("record_state", mRecordStateCallback);
    }

    /**
     * Sets the state to stopped and removes the text and state subscriptions; "record_state" is
     * left in place for mRecordStateCallback to remove.
     */
    private void clear() {
        setState(translationStateStop);
        LogUtil.i(TAG, "clear");
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("down_translate_text", downTranslateCallback);
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("up_translate_text", upTranslateCallback);
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("translate_state", translateStateCallback);
    }

    /**
     * Called only after "start" succeeds, so state and record callbacks are registered only for a
     * recording the service accepted.
     */
    private void translationState() {
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("translate_state", translateStateCallback);
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("record_state", mRecordStateCallback);
    }


    /**
     * Synchronous query whose result is only logged; the response data is not used.
     */
    public void canLanguages() {
        ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME).apiMethod("getSupportLanguages").build().invoke();
        if (response.isSuccess()) {
            LogUtil.i(TAG,  "success");
        } else {
            LogUtil.i(TAG, "failed " + response.errorMsg);
        }
    }

    /**
     * Reflects the outcome of the latest getTTSVoicesConfig call: false until one succeeds, and
     * set back to false by a later failure.
     */
    private boolean isInitTTSVoicesConfig = false;

    /**
     * Synchronous request; on success the result value is stored as a string in LanguageManager's
     * language cache.
     */
    public void getTTSVoicesConfig() {
        ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME).apiMethod("getTTSVoiceConfig").build().invoke();
        if (response.isSuccess()) {
            LanguageManager.Companion.getInstance().saveLanguageCache(response.getResultData().getValue().toString());
            LogUtil.i(TAG, "ttsVoicesConfigSuccess:" + response.getResultData().getValue());
            isInitTTSVoicesConfig = true;
        } else {
            LogUtil.i(TAG, "ttsVoicesConfigFailed " + response.errorMsg);
            isInitTTSVoicesConfig = false;
        }
    }

    public boolean isInitTTSVoicesConfig() {
        return isInitTTSVoicesConfig;
    }

    /**
     * Sends the same request as canLanguages and likewise only logs the outcome.
     */
    public void inLanguages() {
        ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME).apiMethod("getSupportLanguages").build().invoke();
        if (response.isSuccess()) {
            LogUtil.i(TAG, "success");
        } else {
            LogUtil.i(TAG,"failed " + response.errorMsg);
        }
    }

    /**
     * The tip text is built on the caller's thread, then sent from the thread pool so the caller
     * does not wait for invoke to return its response.
     */
    public void playAITranslationTips() {
        // Formats tip_func_start with the target language, the literal "en" and empty strings as
        // arguments.
        final String tips = ExtFuncKt.getString(R.string.tip_func_start, BaseApp.instance, ModelManager.Companion.getInstance().getTargetLanguage(), "", "en", "");
        Executors.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL)
                        .apiName(TRANSLATION_API_NAME).apiMethod("playOutPrivacyNoticeTTS")
                        .addParameter(tips).build().invoke();
                if (response.isSuccess()) {
                    LogUtil.i(TAG, "playSuccess");
                } else {
                    LogUtil.i(TAG, "playFailed " + response.errorMsg);
                }
            }
        });
    }

    /**
     * Starts a session. Both flags are set before the service answers. Recording starts and the
     * listener is notified only after "initService" succeeds; a failure is logged and clears both flags. path
     * becomes the recording's file name.
     */
    public void initTranslation(final String path) {
        // The tip is shown and the notice played before the service has answered, so both happen
        // even if "initService" fails.
        ModelManager.Companion.getInstance().getSyteNoViewModel().showTips();
        playAITranslationTips();
        isTranslated = isTranslation = true;
        try {
            // Same seven keys that updateConfig sends; the service reads the settings from these
            // names.
            bundle.putString("outLang", ModelManager.Companion.getInstance().getTargetLanguage());
            bundle.putString("myLang", ModelManager.Companion.getInstance().getMineLanguage());
            bundle.putString("outVoice", ModelManager.Companion.getInstance().getTargetVoice());
            bundle.putString("myVoice", ModelManager.Companion.getInstance().getMineVoice());
            bundle.putFloat("speechRate", ModelManager.Companion.getInstance().getMineVoiceSpeed());
            bundle.putFloat("outSpeechRate", ModelManager.Companion.getInstance().getTargetVoiceSpeed());
            bundle.putBoolean("mute", ModelManager.Companion.getInstance().getMineMute());
            new ApiRequest.Builder().channel(TRANSLATION_CHANNEL)
                    .apiName(TRANSLATION_API_NAME).addParameter(bundle)
                    .apiMethod("initService").build().invokeAsync(apiResponse -> {
                        if (apiResponse.isSuccess()) {
                            LogUtil.i(TAG, "AICoreSpeechinitCaptionService success");
                            // startTranslation runs on a pool thread, so onTranslateStart fires
                            // before the "start" response has arrived.
                            startTranslation(path);
                            if (listener != null) {
                                listener.onTranslateStart();
                            }
                        } else {
                            LogUtil.i(TAG, "AICoreSpeechinitCaptionService failed " + apiResponse.errorMsg);
                            isTranslated = isTranslation = false;
                        }
                    });

        } catch (Exception e) {
            // Covers exceptions thrown while filling the Bundle or issuing the request; a failed
            // response is handled in the callback above.
            e.printStackTrace();
            isTranslated = isTranslation = false;
        }
    }

    /**
     * number becomes the file name, e.g. "12345" gives <public Music
     * directory>/PhoneRecord/12345.aac.
     */
    public void startTranslation(final String number) {
        Executors.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // recordPath is assigned on the pool thread, so code on other threads sees the old
                // value until this runs.
                recordPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() +
                        "/PhoneRecord/" + number + ".aac";
                ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME).
                        apiMethod("start").addParameter(recordPath).build().invoke();
                if (response.isSuccess()) {
                    LogUtil.i(TAG, "startSuccess");
                    translationState();
                } else {
                    // A failed "start" is only logged; the flags set by initTranslation are left
                    // unchanged and no state subscriptions are added.
                    LogUtil.i(TAG, "failed " + response.errorMsg);
                }
            }
        });
    }

    /**
     * Only one listener is held; setListener replaces any earlier one and removeListener clears
     * it.
     */
    private AITranslateStateListener listener;
    public void setListener(AITranslateStateListener listener) {
        this.listener = listener;
    }
    public void removeListener() {this.listener = null;}


    public void stopTranslation() {
        try {
            // In summary mode the "stop" request is not sent; the flags, event, listener and
            // subscriptions are reset locally and the method returns.
            if (SyteNoApiHelper.getInstance().hasInit()&& SyteNoApiHelper.getInstance().isAISummary()) {
                isTranslated = isTranslation = false;
                LogUtil.i(TAG, "AISummary run, stop Translation");
                ModelManager.Companion.getInstance().getSyteNoViewModel().postSyteNoEvent();
                if (listener != null) listener.onTranslateComplete();
                clear();
                return;
            }
        } catch (Exception e) {
            // An exception from the summary check is logged and the normal stop path below still
            // runs.
            LogUtil.i(TAG, "summary Exception " + e);
        }
        try {
            ApiResponse response = new ApiRequest.Builder().channel(TRANSLATION_CHANNEL).apiName(TRANSLATION_API_NAME).apiMethod("stop").build().invoke();
            // Flags, event, refresh, listener and clear all run only on a successful stop; a
            // failed one is logged and leaves the session state as it was.
            if (response.isSuccess()) {
                isTranslated = isTranslation = false;
                LogUtil.i(TAG,"stopSuccess");
                ModelManager.Companion.getInstance().getSyteNoViewModel().postSyteNoEvent();
                // Guarded because SyteNoApiHelper calls its api without a null check.
                if (SyteNoApiHelper.getInstance().hasInit()) {
                    SyteNoApiHelper.getInstance().refreshAITranslationState();
                }
                if (listener != null) listener.onTranslateComplete();
                clear();
            } else {
                LogUtil.i(TAG, "failed " + response.errorMsg);
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "Exception " + e);
        }
    }

    /**
     * Resends the current settings through "updateConfig" without touching the flags; the tip is
     * replayed only after the service accepts them.
     */
    public void updateConfig() {
        ModelManager.Companion.getInstance().getSyteNoViewModel().showTips();
        bundle.putString("outLang", ModelManager.Companion.getInstance().getTargetLanguage());
        bundle.putString("myLang", ModelManager.Companion.getInstance().getMineLanguage());
        bundle.putString("outVoice", ModelManager.Companion.getInstance().getTargetVoice());
        bundle.putString("myVoice", ModelManager.Companion.getInstance().getMineVoice());
        bundle.putFloat("speechRate", ModelManager.Companion.getInstance().getMineVoiceSpeed());
        bundle.putFloat("outSpeechRate", ModelManager.Companion.getInstance().getTargetVoiceSpeed());
        bundle.putBoolean("mute", ModelManager.Companion.getInstance().getMineMute());

        new ApiRequest.Builder().channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME).addParameter(bundle)
                .apiMethod("updateConfig").build().invokeAsync(apiResponse -> {
                    if (apiResponse.isSuccess()) {
                        LogUtil.i(TAG, "update success");
                        playAITranslationTips();
                    } else {
                        LogUtil.i(TAG, "update failed " + apiResponse.errorMsg);
                    }
                });
    }

    /**
     * Stores the callback and then subscribes, so the lambda never finds the field unset; a later
     * call replaces the stored callback.
     */
    public void downLine(TranslateCallback callback) {
        LogUtil.i(TAG, "downLine");
        this.downLineCallBack = callback;
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("down_translate_text", downTranslateCallback);
    }

    /**
     * Same order as downLine: the callback is stored before "up_translate_text" is subscribed.
     */
    public void upLine(TranslateCallback callback) {
        LogUtil.i(TAG, "upLine");
        this.upLineCallBack = callback;
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("up_translate_text", upTranslateCallback);
    }

    public boolean isTranslation() {
        return isTranslation;
    }

    public boolean isTranslated() {
        return isTranslated;
    }

    public void setTranslation(boolean translation) {
        isTranslation = translation;
    }

    public void setTranslated(Boolean translated) {
        isTranslated = translated;
    }

    public boolean isTranslationShow() {
        return isTranslationShow;
    }

    public void setIsTranslationShow(boolean isTranslationShow) {
        this.isTranslationShow = isTranslationShow;
    }

    public String getRecordPath() {
        return recordPath;
    }

    /**
     * A callback passed to downLine only receives onDown, and one passed to upLine only receives
     * onUp; the same object can be passed to both.
     */
    public interface TranslateCallback {
        void onDown(String text);
        void onUp(String text);
    }

    /**
     * The value is read by mRecordStateCallback when the recording ends and decides whether the
     * file is deleted.
     */
    public void setAISummaryState(final boolean isAISummary) {
        mAISummaryOpen = isAISummary;
    }
}
