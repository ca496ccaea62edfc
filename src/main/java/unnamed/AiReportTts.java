/*
 * Turns a report string into speech through the com.google.android.tts engine and plays the result
 * from a wav file. The constructor loads the known language list from MmkvStore and creates the
 * engine. The engine's init callback picks a language and passes savedData to
 * InCallAudioHelper.maybeStartAiReport. setData builds the spoken text and queues synthesis to
 * tts.wav; its progress listener then hands the finished file to AudioTrackPlayer through the
 * handler. State is shared through the static savedData and instance fields and the fromInner
 * flag. shutdownTts, reached through release, stops playback, may persist the language list and
 * shuts the engine down.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.dialer.binary.common.DialerApplication;
import com.android.incallui.call.CallManager;
import com.android.incallui.call.DialerCall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.smart.caller.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

public class AiReportTts {

    public TextToSpeech tts;

    public final File ttsFile = new File(DialerApplication.dialerInstance.getExternalFilesDir(null), "tts.wav");
    public final File testFile = new File(DialerApplication.dialerInstance.getExternalFilesDir(null), "ttsTest.wav");

    /**
     * Static, so it outlives instances until shutdownTts clears it; setData uses it to ignore
     * repeated reports, and onInit passes it on to InCallAudioHelper.
     */
    public static volatile String savedData = "";

    /**
     * Created with the looper of the constructing thread, so playRunnable, and with it
     * audioPlayer.start, runs on that thread.
     */
    public final Handler handler = new Handler();

    public AudioTrackPlayer audioPlayer = new AudioTrackPlayer();
    /**
     * Set by onInit when a report was already saved; the next setData call then skips its
     * duplicate check once and clears the flag.
     */
    public boolean fromInner = false;

    /**
     * Language codes that have synthesized successfully, persisted as JSON under
     * ai_report_list_lang.
     */
    public ArrayList<String> languageList;

    public static AiReportTts instance;

    /**
     * Lazily creates the one shared instance; after release, the next call builds a new engine and
     * reloads the language list.
     */
    public static AiReportTts getInstance() {
        if (instance == null) {
            instance = new AiReportTts();
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.shutdownTts();
            instance = null;
        }
    }

    public Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            AppLogger.debug("TTSUtils", "play!!!");
            audioPlayer.start();
        }
    };

    public AiReportTts() {
        String languages = MmkvStore.getInstance().getString("ai_report_list_lang", "");
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // An empty stored string makes Gson return null, which the next check replaces with an
        // empty list.
        languageList = new Gson().fromJson(languages, type);
        if (languageList == null) {
            languageList = new ArrayList<>();
        }
        tts = new TextToSpeech(DialerApplication.dialerInstance.getApplicationContext().createDeviceProtectedStorageContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    AppLogger.debug("TTSUtils", "TTS init success");
                    try {
                        Locale currentLocale = Locale.getDefault();
                        // The device language is used only if it has synthesized before; for
                        // example, a German device with the list [en, de] speaks German, and any
                        // other device language falls back to Locale.US.
                        if (languageList.contains(currentLocale.getLanguage())) {
                            tts.setLanguage(currentLocale);
                        } else {
                            tts.setLanguage(Locale.US);
                        }
                        Analytics.sendEvent(AppInfo.settingsEventId, "setting_voice_work", android.util.Pair.create(currentLocale.getCountry(), currentLocale.getLanguage()));
                        tts.setSpeechRate(1.0f);

                        if (!TextUtils.isEmpty(savedData)) {
                            AppLogger.warn("TTSUtils", "setAIReportData: " + savedData);
                            fromInner = true;
                        }
                        InCallAudioHelper.maybeStartAiReport(savedData, DialerApplication.dialerInstance);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    AppLogger.warn("TTSUtils", "TTS init failed");
                }
            }
        }, "com.google.android.tts");
    }

    public void testTts() {
        if (tts == null) {
            Toast.makeText(DialerApplication.dialerInstance, "TTS is not init", Toast.LENGTH_SHORT).show();
            return;
        }
        Locale currentLocale = Locale.getDefault();
        tts.setLanguage(currentLocale);
        Bundle volParams = new Bundle();
        volParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f);
        // Synthesizes a single space to ttsTest.wav with the device locale; its id differs from
        // AIReport, so onDone starts no playback, and the result is only logged.
        int result = tts.synthesizeToFile(" ", volParams, testFile, "AIReportTest");
        boolean languageIsSupport = languageList.contains(currentLocale.getLanguage());
        AppLogger.warn("TTSUtils", "synthesizeToFile result: " + result );
    }

    public static String getLocalizedString(Context context, int resId, String languageCode) {
        AppLogger.debug("TTSUtils","getLocalizedString languageCode " + languageCode);
        String localizedString = "";
        try {
            Resources resources = context.getResources();
            // Copies the current configuration so that only the locale changes; for example, code
            // fr returns the French variant of resId where the resources supply one. Any exception
            // leaves the empty string.
            Configuration configuration = new Configuration(resources.getConfiguration());
            Locale locale = new Locale(languageCode);
            configuration.setLocale(locale);
            Context localizedContext = context.createConfigurationContext(configuration);
            localizedString = localizedContext.getString(resId);
        } catch (Exception e) {
            AppLogger.warn("TTSUtils","getLocalizedString Exception " + e);
        }

        AppLogger.debug("TTSUtils","getLocalizedString localizedString " + localizedString);
        return localizedString;
    }

    public void setData(String data, Context context) {
        if (tts == null) {
            throw new RuntimeException("tts was null");
        }
        AppLogger.debug("TTSUtils", "setData: " + data + " isFromInner: " + fromInner + " savedData: " + savedData);
        // Calls from outside are dropped when data is empty or already contained in savedData, for
        // example savedData 12345 and data 234; otherwise data becomes the new savedData.
        if (!fromInner) {
            if (TextUtils.isEmpty(data) || savedData.contains(data)) {
                return;
            }
            savedData = data;
        } else {
            fromInner = false;
        }
        Bundle volParams = new Bundle();
        volParams.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f);
        String reminder = context.getString(R.string.incall_ai_report_reminder);
        // The prompt text comes first, then the report, spelled out character by character unless
        // the active call is incoming.
        String spellText = spellOut(data);
        String speak = reminder + spellText;
        // synthesizeToFile only queues the work. The file is handed to the player once synthesis
        // reports it done.
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Filters out other utterances, such as the AIReportTest file from testTts.
                if (!"AIReport".equals(utteranceId)) {
                    return;
                }
                audioPlayer.setSourceFile(ttsFile);
                // Removing before posting keeps at most one pending playback start.
                handler.removeCallbacks(playRunnable);
                handler.post(playRunnable);
            }

            @Override
            public void onError(String utteranceId) {
                AppLogger.warn("TTSUtils", "synthesis error: " + utteranceId);
            }
        });
        int synRet = tts.synthesizeToFile(speak, volParams, ttsFile, "AIReport");
        if (synRet == android.speech.tts.TextToSpeech.SUCCESS) {
            AppLogger.debug("TTSUtils", "synthesizeToFile success");
            // Success means the request was queued; the device language is then recorded once, and
            // shutdownTts may persist it.
            if (!languageList.contains(Locale.getDefault().getLanguage())) {
                languageList.add(Locale.getDefault().getLanguage());
            }
        } else {
            AppLogger.warn("TTSUtils", "synthesizeToFile failed");
        }
    }

    /**
     * Order matters: playback stops, the queued play is cancelled and savedData cleared before the
     * engine is shut down last. The language list is persisted only when
     * CallIntentStarter.isNetworkAvailable.
     */
    public final void shutdownTts() {
        audioPlayer.stop();
        handler.removeCallbacks(playRunnable);
        savedData = "";
        testTts();
        if (languageList.contains(Locale.getDefault().getLanguage())) {
            if (CallIntentStarter.isNetworkAvailable(DialerApplication.dialerInstance)) {
                MmkvStore.getInstance().putString("ai_report_list_lang", new Gson().toJson(languageList));
            }
        }
        // Runs last, since the steps above still use tts; release then drops the instance.
        tts.shutdown();
    }

    /** Separates the characters with spaces so they are read one by one, unless the active call is incoming. */
    public static String spellOut(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        DialerCall call = CallManager.getInstance().getActiveCall();
        // Incoming calls get the text as is; otherwise, for example, 1234 becomes 1 2 3 4, with no
        // space after the last character.
        if (call != null && call.isIncomingCall()) {
            return message;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < message.length(); ++i) {
            sb.append(message.charAt(i));
            if (i != message.length() - 1) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

}
