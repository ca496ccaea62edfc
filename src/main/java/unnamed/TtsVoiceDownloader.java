/*
 * Polls the TTS engine named in the constructor until requested voices are reported as installed,
 * and reports the outcome through DownloadCallback. startDownload moves the work to a ThreadUtils
 * executor. downloadVoices drops names already in installedVoices and speaks once with each
 * remaining voice. It then runs up to 20 rounds, each checking the network, reporting eased
 * progress and asking the engine whether every voice is installed. On success the engine's
 * installed voice names are stored as JSON in MmkvStore, which isVoiceInstalled reads back when
 * its cache is empty.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trans.phone.extuitls.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class TtsVoiceDownloader {
    private static final String TAG = "TtsDownloadManager";

    public TextToSpeech tts;
    /**
     * Volatile because cancel() writes it from the caller's thread while the worker reads it at
     * the start of each round.
     */
    public volatile boolean cancelled = false;
    /**
     * Cache of installed voice names. It starts empty, is filled from storage by isVoiceInstalled,
     * and is replaced by persistInstalledVoices. downloadVoices reads it as it stands, without
     * loading.
     */
    public List<String> installedVoices = new ArrayList<>();

    public TtsVoiceDownloader(Context context) {
        // The init listener is the empty onTtsInit, so the status reported by TextToSpeech is
        // discarded.
        tts = new TextToSpeech(context, TtsVoiceDownloader::onTtsInit, "com.google.android.tts");
    }


    public interface DownloadCallback {
        void onProgress(int progress);
        void onDownloadSuccess();
        void onDownloadFailed();
        void onDownloadCancelled();
    }


    public boolean startDownload(Context context, List<String> voiceNames, DownloadCallback callback) {
        // The flag is cleared before the null checks, so even a false return undoes an earlier
        // cancel.
        cancelled = false;
        if (tts == null || callback == null) return false;
        AppLogger.debug(TAG, " ttsDownLoad voiceNames ." + voiceNames);
        AppLogger.debug(TAG, " ttsDownLoad mInstallVoices ." + installedVoices);
        // Returning true means only that the work was queued. The outcome arrives through callback
        // on the worker thread.
        ThreadUtils.getExecutor().execute(() -> downloadVoices(voiceNames, callback, context));
        return true;
    }

    public void cancel() {
        cancelled = true;
    }

    private void downloadVoices(List<String> voiceNames, DownloadCallback callback, Context context) {
        // A null or empty list reports failure at once.
        if (voiceNames == null || voiceNames.isEmpty()) {
            AppLogger.debug(TAG, " ttsDownLoad voiceNames isEmpty onDownloadFailed.");
            callback.onDownloadFailed();
            return;
        }
        List<String> voicesToDownloads = new ArrayList<>();
        for (String voiceName : voiceNames) {
            if (!installedVoices.contains(voiceName)) {
                voicesToDownloads.add(voiceName);
            }
        }
        // When every name is already cached, the result is success with no onProgress call.
        if (voicesToDownloads.isEmpty()) {
            callback.onDownloadSuccess();
            return;
        }


        AppLogger.debug(TAG, " ttsDownLoad voicesToDownloads ." + voicesToDownloads);

        // 开始合成
        for (String name : voicesToDownloads) {
            // Every pending voice is spoken once with empty text before polling starts.
            speak(context, name,  "", 1.0f);
        }

        boolean allDownloaded = false;
        // Each round lasts at least a second, since every check sleeps that long.
        for (int i = 1; i <= 20; i++) {
            if (cancelled) {
                AppLogger.debug(TAG, "TTS download cancelled by user.");
                callback.onDownloadCancelled();
                return;
            }
            // Losing the network ends polling early. The failure callback below then reports it,
            // unless cancelled was set meanwhile.
            if (!isNetworkAvailable(context)) {
                AppLogger.debug(TAG, "audio broker tts download net error");
                break;
            }
            // easeProgress gives 0 in round 1 and 29 in round 10.
            int progress = easeProgress(i, 20);
            // Round 20 would report 100. That value is only sent once every voice is
            // confirmed.
            if (i < 20) {
                callback.onProgress(progress);
            }
            boolean allChecked = true;
            for (String voiceName : voicesToDownloads) {
                // Voices are checked in order, and the round stops at the first one not yet
                // installed. No callback is passed, so the check never reports progress itself.
                if (!verifyVoiceDownload(context, voiceName, progress, null)) {
                    allChecked = false;
                    AppLogger.debug(TAG, " ttsDownLoad allChecked false voiceName ." + voiceName);
                    break;
                }
            }
            AppLogger.debug(TAG, " ttsDownLoad allChecked  ." + allChecked);
            if (allChecked) {
                allDownloaded = true;
                callback.onProgress(100);
                // Saving runs before onDownloadSuccess, so the cache is filled when the caller
                // hears of success, unless cancel() came after the round's check.
                persistInstalledVoices();
                callback.onDownloadSuccess();
                break;
            }
        }
        AppLogger.debug(TAG, " ttsDownLoad allDownloaded  ." + allDownloaded + " isCancelled " + cancelled);

        if (!allDownloaded && !cancelled) {
            callback.onDownloadFailed();
        }
        // The matching Voice objects are only logged; nothing is returned or stored.
        if (tts != null && tts.getVoices() != null) {
            List<Voice> result = tts.getVoices()
                    .stream()
                    .filter(voice -> isVoiceInList(voicesToDownloads, voice))
                    .collect(Collectors.toList());
            AppLogger.debug(TAG, " ttsDownLoad getTTSVoices result ." + result);
        }
    }


    public static void onTtsInit(int i) {

    }

    public final boolean verifyVoiceDownload(Context context, String name, int progress, DownloadCallback callback) {
        new StringBuilder().append("checkDownLoad tts ").append(name).append(" , count = ").append(progress);

        speak(context, name, "", 1.0F);

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            AppLogger.error(TAG, " checkDownLoad InterruptedException.. ");

        }
        // Installation is decided by hasInstalledVoice, the live engine query, not by the cache.
        if (hasInstalledVoice(name)) {
            if (callback != null) {
                callback.onProgress(100);
            }
            return true;
        }
        return false;

    }

    public static int easeProgress(int current, int total) {
        double x = current / (double) total;
        // 1 - cos(x·π/2) rises slowly and speeds up toward the end. E.g. 10 of 20 gives x 0.5 and
        // cos(π/4) ≈ 0.707, so 29 after truncation.
        return (int) (100 * (1 - Math.cos(x * Math.PI / 2)));
    }


    /**
     * 读取已保存的语音名称列表
     */
    public final List<String> loadSavedVoiceNames() {
        Gson gson = new Gson();
        // A missing key defaults to "[]", which parses to an empty list.
        String jsonString = MmkvStore.getInstance().getString("google_voice_list", "[]");
        AppLogger.debug(TAG, " getGoogleVoiceName voiceName " + jsonString);
        return gson.fromJson(jsonString, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * 判断语音是否安装
     */
    public boolean isVoiceInstalled(String voiceName) {
        AppLogger.debug(TAG, " isInstalled mInstallVoices ." + installedVoices + " voiceName " + voiceName);
        // An empty cache triggers a storage read on every call, so a saved empty list is read
        // again each time. The null check covers Gson returning null.
        if (installedVoices.isEmpty()) {
            installedVoices = loadSavedVoiceNames();
            AppLogger.debug(TAG, " isInstalled getGoogleVoiceName  " + installedVoices);
        }
        return installedVoices != null && installedVoices.contains(voiceName);
    }

    /**
     * 判断语音是否安装
     */
    public final boolean hasInstalledVoice(String voiceName) {
        Set<Voice> voices = tts.getVoices();
        if (voices == null) {
            AppLogger.debug(TAG, " isInstalledCheck voices null return.");
            return false;
        }
        for (Voice v : voices) {
            // A voice counts only when its name matches and its features lack notInstalled.
            if (v != null && TextUtils.equals(v.getName(), voiceName) && !v.getFeatures().contains("notInstalled")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isVoiceInList(List<String> voicesToDownloads, Voice v) {
        return v != null && v.getName() != null && voicesToDownloads.contains(v.getName());
    }

    public final boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }



    public final void speak(Context context, String voiceName, String text, float speed) {
        new StringBuilder().append("play text= ").append(text);
        capStreamVolume(context);
        Voice targetVoice = null;
        Set<Voice> voices = tts.getVoices();
        if (voices != null) {
            for (Voice v : voices) {
                if(v != null){
                    // Without a name match the engine keeps its current voice and language, and
                    // only the rate changes.
                    if (TextUtils.equals(v.getName(), voiceName)) {
                        targetVoice = v;
                        break;
                    }
                }
            }
        }
        if (targetVoice != null) {
            tts.setVoice(targetVoice);
            tts.setLanguage(targetVoice.getLocale());
        }
        tts.setSpeechRate(speed);
        // Queue mode 1 is TextToSpeech.QUEUE_ADD, so each call appends to the engine queue rather
        // than flushing earlier requests.
        tts.speak(text, 1, null, null);
    }

    public final void saveVoiceNameList(List<String> installedVoiceList) {
        AppLogger.debug(TAG, " saveGoogleVoiceName mInstallVoices " + installedVoiceList);
        Gson gson = new Gson();
        String jsonString = gson.toJson(installedVoiceList);
        MmkvStore.getInstance().putString("google_voice_list", jsonString);
    }

    public final void persistInstalledVoices() {
        AppLogger.debug(TAG, " startSaveGoogleVoiceName isCancelled." + cancelled);

        // Nothing is saved once cancelled. A null voice set also leaves storage and cache
        // unchanged.
        if (cancelled) return;
        Set<Voice> voices = tts.getVoices();
        AppLogger.debug(TAG, " startSaveGoogleVoiceName voices ." + voices);
        List<String> installed = new ArrayList<>();
        if (voices != null) {
            // Every installed engine voice is saved, not only the requested ones.
            for (Voice v : voices) {
               if(v!=null){
                   if (!v.getFeatures().contains("notInstalled")) {
                       installed.add(v.getName());
                   }
               }
            }
            saveVoiceNameList(installed);
            installedVoices = installed;
        }
    }

    public final void capStreamVolume(Context context) {
        if (context == null) {
            return;
        }
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager == null) {
            return;
        }
        int volume = manager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        if (volume > 10) {
            volume = 10;
        }
        // The music stream is set to the voice-call level capped at 10, e.g. 13 gives 10 and 6
        // gives 6. Flag 0 shows no volume UI.
        manager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
