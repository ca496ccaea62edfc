/*
 * Drives a remote speech service reached through the "AICoreSpeechChannel" channel and
 * "AudioBrokerService" API. initTranslation sends a config bundle to initService and, if that
 * succeeds while AISummaryManager reports started, calls startASR. startASR issues a blocking
 * "start" request, then plays the privacy notices through TTSStart and subscribes to
 * "translate_state". Text published on "down_translate_text" and "up_translate_text" is relayed to
 * the callbacks given to downLine and upLine, which must be registered before text arrives. The
 * state string is static and so shared by every instance; a published "stopped" state or a
 * successful stopASR runs clear, which removes the subscriptions.
 */
package com.torvavo.ai.summary;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.InCallPresenter;
import com.sh.smart.caller.R;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.subscribe.Publisher;
import com.transsion.apiinvoke.subscribe.SubscribeCallback;
import com.transsion.apiinvoke.subscribe.SubscribeManager;
import com.transsion.livecaption.service.AITranslationRes;

import unnamed.AiReportTts;
import unnamed.AppInfo;
import unnamed.AppLogger;

public class AiASRManager {

    private static final String TAG = "AiASRManager";
    public static final String TRANSLATION_CHANNEL = "AICoreSpeechChannel";
    public static final String TRANSLATION_API_NAME = "AudioBrokerService";
    /**
     * Shared subscription key for the relay and state callbacks; TTSStart builds an equal host
     * from the same two constants rather than reusing this one.
     */
    public static final Publisher.Host AI_TRANSLATION_HOST = new Publisher.Host(TRANSLATION_CHANNEL, TRANSLATION_API_NAME);
    /**
     * Created lazily by getInstance and never reset in this class.
     */
    public static AITranslationRes aiTranslationRes;
    /**
     * Reused on every initTranslation call, so each call overwrites the same keys instead of
     * starting from an empty bundle.
     */
    private Bundle bundle = new Bundle();
    /**
     * Static, so every instance reads and writes one value; it stays "none" until setState runs,
     * and "translating" only arrives from the service through translate_state.
     */
    public static String translationState = "none";
    private String translationStateIng = "translating";
    private String translationStateStop = "stopped";
    private AITranslationRes.TranslateCallback downLineCallBack;
    private AITranslationRes.TranslateCallback upLineCallBack;
    private SubscribeCallback ttsPlayStateCallback;
    /**
     * Kept in a field so clear can pass the same lambda instance to removeSubscribe that downLine
     * passed to addSubscribe; the payload is turned into text with toString before it reaches
     * onDown.
     */
    private SubscribeCallback downTranslateCallback = (publisher, o) -> downLineCallBack.onDown(o.toString());
    private SubscribeCallback upTranslateCallback = (publisher, o) -> upLineCallBack.onUp(o.toString());;
    /**
     * Stores whatever state the service publishes; only an exact "stopped" match tears the
     * subscriptions down, so any other value just updates the shared state.
     */
    private SubscribeCallback translateStateCallback = (publisher, o) -> {
        setState(o.toString());
        AppLogger.error(TAG, "state DATA:" + translationState + ":");
        if (TextUtils.equals(translationState, translationStateStop)) {
            clear();
        }
    };

    public AiASRManager() {
    }

    /**
     * Unsubscribes using the same callback fields that were passed to addSubscribe, including
     * the tts_play_state subscription made in TTSStart.
     */
    private void clear() {
        // The state is set to stopped before unsubscribing, so isTranslation reports false even
        // while the removals are still running.
        setState(translationStateStop);
        AppLogger.error(TAG, "clear");
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("down_translate_text", downTranslateCallback);
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("up_translate_text", upTranslateCallback);
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("translate_state", translateStateCallback);
        // The tts callback exists only after TTSStart has run; nulling it lets a second clear skip
        // that removal.
        if (ttsPlayStateCallback != null) {
            SubscribeManager.getInstance(AI_TRANSLATION_HOST).removeSubscribe("tts_play_state", ttsPlayStateCallback);
            ttsPlayStateCallback = null;
        }
    }

    /**
     * Synchronized on the class so two first calls cannot each create a separate AITranslationRes.
     */
    public static synchronized AITranslationRes getInstance() {
        if (aiTranslationRes == null) {
            aiTranslationRes = new AITranslationRes();
        }
        return aiTranslationRes;
    }

    public synchronized static void setState(String state) {
        translationState = state;
    }

    private void translationState() {
        //检查订阅，订阅启动的状态
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("translate_state", translateStateCallback);
    }

    /**
     * Stores the callback so clear can later unsubscribe it, then builds the notice text in the AI
     * summary language and sends it twice: first to playOutPrivacyNoticeTTS, then to
     * playNoticeTTS. Both requests are asynchronous and their results are only logged.
     */
    public void TTSStart(SubscribeCallback callback) {
        Publisher.Host host = new Publisher.Host(TRANSLATION_CHANNEL, TRANSLATION_API_NAME);
        ttsPlayStateCallback = callback;
        SubscribeManager.getInstance(host).addSubscribe("tts_play_state", callback);
        String noiceText = AiReportTts.getLocalizedString(DialerApplication.instance,
                R.string.ai_summary_play_notice_content,
                AppInfo.getAiSummaryLanguageCode(DialerApplication.instance));

        //播出隐私声明
        new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .apiMethod("playOutPrivacyNoticeTTS")
                .addParameter(noiceText)
                .build()
                .invokeAsync(res -> {
                    if (res.isSuccess()) {
                        AppLogger.error(TAG, "playOutPrivacyNoticeTTS success");
                    } else {
                        AppLogger.error(TAG, "playOutPrivacyNoticeTTS failed " + res.errorMsg);
                    }
                });
        // Blocks the calling thread for 500 ms so the second notice request is issued half a
        // second after the first; an interruption is only printed and the second request is still
        // sent.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //播入隐私声明
        new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .apiMethod("playNoticeTTS")
                .addParameter(noiceText)
                .build()
                .invokeAsync(res -> {
                    if (res.isSuccess()) {
                        AppLogger.error(TAG, "playNoticeTTS success");
                    } else {
                        AppLogger.error(TAG, "playNoticeTTS failed " + res.errorMsg);
                    }
                });

    }

    /**
     * The parameter shadows the field of the same name, so the field is reached through this; a
     * second call replaces the stored callback and adds the same relay again.
     */
    public void downLine(AITranslationRes.TranslateCallback downTranslateCallback) {
        this.downLineCallBack = downTranslateCallback;
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("down_translate_text", this.downTranslateCallback);

}

    /**
     * Both directions get the same language code, and the voice, mute and type values are fixed.
     * If the summary has stopped by the time initService answers, startASR is skipped, so a late
     * reply cannot restart recognition.
     */
    public void initTranslation(String params) {
        String currentLang = AppInfo.getAiSummaryLanguageCode(InCallPresenter
                .getInstance().getContext());
        //初始化翻译
        bundle.putString("outLang", currentLang);
        bundle.putString("myLang", currentLang);
        bundle.putString("outVoice","en-US-language");
        bundle.putString("myVoice","en-US-language");
        bundle.putBoolean("mute",false);
        bundle.putInt("type",1);
        new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .addParameter(bundle)
                .apiMethod("initService")
                .build()
                .invokeAsync(res -> {
                    if (res.isSuccess()) {
                        AppLogger.error(TAG, "AICoreSpeechinitCaptionService success");
                        if (!AISummaryManager.getInstance().isStart()) {
                            AppLogger.debug(TAG, "AISummary is not start");
                            return;
                        }
                       startASR(params);
                    } else {
                        AppLogger.error(TAG, "AICoreSpeechinitCaptionService failed " + res.errorMsg);
                    }
                });
    }

    /**
     * True only when the last state is exactly "translating"; both the initial "none" and
     * "stopped" give false.
     */
    public boolean isTranslation() {
        return TextUtils.equals(translationState, translationStateIng);
    }

    /**
     * Uses the blocking invoke, so the caller waits for the service's reply. On success it passes
     * TTSStart a callback that does nothing, then subscribes to state changes; on failure nothing
     * is subscribed and the state is left unchanged.
     */
    public void startASR(String params) {
        //翻译开启
        ApiResponse response = new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .apiMethod("start")
                .addParameter(params)
                .build()
                .invoke();
        if (response.isSuccess()) {
            AppLogger.error(TAG, "startSuccess");
            TTSStart((publisher, o) -> {
            });
            translationState();
        } else {
            AppLogger.error(TAG, "failed " + response.errorMsg);
        }
    }

    /**
     * Subscriptions are removed only when the service confirms the stop; a failed stop leaves
     * every relay and state callback registered.
     */
    public void stopASR() {
        //翻译结束
        ApiResponse response = new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .apiMethod("stop")
                .build()
                .invoke();
        if (response.isSuccess()) {
            AppLogger.error(TAG, "stopSuccess");
            clear();
        } else {
            AppLogger.error(TAG, "failed " + response.errorMsg);
        }
    }

    /**
     * Same pattern as downLine: the stored callback is replaced and the field relay is subscribed
     * to "up_translate_text".
     */
    public void upLine(AITranslationRes.TranslateCallback upTranslateCallback) {
        this.upLineCallBack = upTranslateCallback;
        SubscribeManager.getInstance(AI_TRANSLATION_HOST).addSubscribe("up_translate_text", this.upTranslateCallback);
    }

    /**
     * Builds a new local bundle instead of the shared field, with the same values initTranslation
     * sends, and pushes it to updateConfig; the reply content is only logged.
     */
    public void updateConfigAfterTranslate() {
        String currentLang = AppInfo.getAiSummaryLanguageCode(InCallPresenter
                .getInstance().getContext());
        Bundle bundle = new Bundle();
        bundle.putString("outLang", currentLang);
        bundle.putString("myLang", currentLang);
        bundle.putString("outVoice", "en-US-language");
        bundle.putString("myVoice", "en-US-language");
        bundle.putBoolean("mute", false);
        bundle.putInt("type", 1);
        new ApiRequest.Builder()
                .channel(TRANSLATION_CHANNEL)
                .apiName(TRANSLATION_API_NAME)
                .addParameter(bundle)
                .apiMethod("updateConfig")
                .build()
                .invokeAsync(res -> {
                    if (res.isSuccess()) {
                        AppLogger.error(TAG, "updateConfig success");
                        AppLogger.error(TAG, "res " + res.content());
                    } else {
                        AppLogger.error(TAG, "updateConfig failed " + res.errorMsg);
                    }
                });
    }
}
