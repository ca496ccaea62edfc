/*
 * Picks voices for the auto-answer feature from a JSON voice catalog shaped as a "voices" array of
 * language entries, each holding either a flat "voiceItems" array or a "countries" array whose
 * entries have their own "voiceItems". The id lookups parse a JSON string the caller supplies and
 * fall back to fixed ids when nothing matches. loadVoiceItems reads the catalog from the app
 * assets on a background AsyncTask, builds VoiceItem objects with their string and drawable
 * references resolved, and hands the list to a VoiceItemsListener on the main thread.
 * getDefaultVoiceItems and getRuVoiceOfType return hard-coded choices that need no JSON. Lookups
 * keep no state between calls; the singleton instance is the only shared state.
 */
package com.android.incallui.autoanswer;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.torsario.base.BaseApplication;
import com.sh.smart.caller.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.RomInfo;
import unnamed.VoiceItem;

public class AutoAnswerVoiceManager {
    /**
     * Volatile so that a thread reading it without the lock sees the instance fully built by
     * getInstance.
     */
    public static volatile AutoAnswerVoiceManager sInstance;

    /**
     * Lazy singleton with double-checked locking: the first null check skips the lock once the
     * instance exists, and the second check, inside the lock, stops two threads that both saw null
     * from each building one.
     */
    public static AutoAnswerVoiceManager getInstance() {
        if (sInstance == null) {
            synchronized (AutoAnswerVoiceManager.class) {
                if (sInstance == null) {
                    sInstance = new AutoAnswerVoiceManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resolves the name string through the application context at call time, so the item carries
     * the text for the locale current at that moment; the image id and audio resource name are
     * stored as given.
     */
    public final VoiceItem createVoiceItem(int nameResId, int imageResId, String audioResourceName) {
        VoiceItem item = new VoiceItem();
        item.setName(BaseApplication.instance.getString(nameResId));
        item.setImageResource(imageResId);
        item.setAudioResourceName(audioResourceName);
        return item;
    }

    /**
     * 从voiceItems数组中提取语音ID到列表
     */
    public final void extractVoiceIds(JSONArray voiceItems, List<String> out) {
        // Appends each element's "id" to out in array order; if an element is not an object or
        // lacks "id", the exception ends the loop and the ids added before it stay in out.
        try {
            for (int j = 0; j < voiceItems.length(); j++) {
                JSONObject voiceItem = voiceItems.getJSONObject(j);
                String id = voiceItem.getString("id");
                out.add(id);
            }
        } catch (Exception e) {
            AppLogger.error("AutoAnswerVoiceManager", "extractVoiceIds Exception is: " + e);
        }
    }

    /**
     * 获取指定语言的默认语音ID列表
     */
    public List<String> getDefaultVoiceIds(String jsonStr,String language) {
        // Expects {"voices":[{"language":..., "voiceItems":[{"id":...}]}]}; because of the break,
        // only the first entry whose language equals the argument exactly is read.
        List<String> voiceName = new ArrayList<>();
        // Empty or null input gives an empty list rather than an exception.
        if (TextUtils.isEmpty(jsonStr)){
            AppLogger.info("AutoAnswerVoiceManager", "getAllDefaultGoogleVoice jsonData isEmpty return.");
            return voiceName;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray voicesArray = jsonObject.getJSONArray("voices");
            for (int i = 0; i < voicesArray.length(); i++) {
                JSONObject voiceObject = voicesArray.getJSONObject(i);
                String voiceLanguage = voiceObject.getString("language");
                if (voiceLanguage.equals(language)) {
                    JSONArray voiceItems = voiceObject.getJSONArray("voiceItems");
                    extractVoiceIds(voiceItems, voiceName);
                    break;
                }
            }
        } catch (Exception e) {
            // A parse failure is logged, and whatever ids were collected before it are returned,
            // possibly none.
            AppLogger.error("AutoAnswerVoiceManager", " getDefaultGoogleVoice Exception " + e);
        }
        AppLogger.info("AutoAnswerVoiceManager", "getDefaultGoogleVoice jsonData voiceName " + voiceName);
        return voiceName;
    }

    /**
     * 获取指定语言的默认语音
     */
    public String getVoiceIdForLanguage(String jsonStr, String language, int banding) {
        // banding is the index into the matching language's voiceItems. There is no break, so when
        // several entries share the language, the last one that has an item at that index decides
        // the id.
        String voiceName = "";
        // Empty input returns the empty string, while every other miss below ends in the fixed
        // default id.
        if (TextUtils.isEmpty(jsonStr)) {
            AppLogger.info("AutoAnswerVoiceManager", "getDefaultGoogleVoice jsonData isEmpty return.");
            return voiceName;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray voicesArray = jsonObject.getJSONArray("voices");
            for (int i = 0; i < voicesArray.length(); i++) {
                JSONObject voiceObject = voicesArray.getJSONObject(i);
                String voiceLanguage = voiceObject.getString("language");
                if (voiceLanguage.equals(language)) {
                    JSONArray voiceItems = voiceObject.getJSONArray("voiceItems");
                    // An index past the end leaves voiceName unchanged; a negative index makes
                    // getJSONObject throw, and the catch leads to the default.
                    if (voiceItems.length() > 0 && banding < voiceItems.length()) {
                        JSONObject voiceItem = voiceItems.getJSONObject(banding);
                        voiceName = voiceItem.getString("id");
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error("AutoAnswerVoiceManager", " getDefaultGoogleVoice Exception " + e);
        }
        AppLogger.info("AutoAnswerVoiceManager", "getDefaultGoogleVoice jsonData voiceName " + voiceName);
        // For example, a language such as "de" that has no entry in the catalog leaves voiceName
        // empty, so the fixed id is returned.
        if (TextUtils.isEmpty(voiceName)) return "en-us-x-tpf-local";
        return voiceName;
    }

    /**
     * 获取指定语言和国家的默认语音
     */
    public String getVoiceIdForCountry(String jsonStr, String language,String countryName, int banding) {
        // Walks voices, then the language entry, then its countries, then voiceItems[banding];
        // unlike getVoiceIdForLanguage, empty input also returns the same fixed default as a
        // failed lookup.
        String voiceName = "";
        if (TextUtils.isEmpty(jsonStr)) {
            AppLogger.info("AutoAnswerVoiceManager", "getDefaultVoice jsonData isEmpty return.");
            return "en-US-BrandonMultilingualNeural";
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray voicesArray = jsonObject.getJSONArray("voices");
            for (int i = 0; i < voicesArray.length(); i++) {
                JSONObject voiceObject = voicesArray.getJSONObject(i);
                String voiceLanguage = voiceObject.getString("language");
                if (voiceLanguage.equals(language)) {
                    JSONArray countries = voiceObject.getJSONArray("countries");
                    for (int j = 0; j < countries.length(); j++) {
                        JSONObject country = countries.getJSONObject(j);
                        String voiceCountry = country.getString("name");
                        // Country names are compared case-sensitively here, while the asset loader
                        // compares them ignoring case.
                        if (voiceCountry.equals(countryName)) {
                            JSONArray voiceItems = country.getJSONArray("voiceItems");
                            if (voiceItems.length() > 0 && banding < voiceItems.length()) {
                                JSONObject voiceItem = voiceItems.getJSONObject(banding);
                                voiceName = voiceItem.getString("id");
                            }
                        }
                    }
                    // When no country in the matching language gave an id, the last country of
                    // that language is used; e.g. countries [A, B], a country name matching
                    // neither and banding 0 yield B's first id.
                    if (TextUtils.isEmpty(voiceName) && countries.length() > 0) {
                        JSONObject country = countries.getJSONObject(countries.length() - 1);
                        JSONArray voiceItems = country.getJSONArray("voiceItems");
                        if (voiceItems.length() > 0 && banding < voiceItems.length()) {
                            JSONObject voiceItem = voiceItems.getJSONObject(banding);
                            voiceName = voiceItem.getString("id");
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.error("AutoAnswerVoiceManager", " getDefaultVoice Exception " + e);
        }
        if (TextUtils.isEmpty(voiceName)) return "en-US-BrandonMultilingualNeural";
        return voiceName;
    }

    /**
     * voiceType indexes one of two fixed name lists: localNames when the language is exactly "ru",
     * names for any other value, including null.
     */
    public String getRuVoiceOfType(String language, int voiceType) {
        AppLogger.info("AutoAnswerVoiceManager", " getRuDefaultVoice language " + language + " voiceType " + voiceType);
        if ("ru".equals(language)) {
            return getVoiceAt(AutoAnswerConstants.NameLists.localNames, voiceType);
        } else {
            return getVoiceAt(AutoAnswerConstants.NameLists.names, voiceType);
        }
    }

    /**
     * A null list, a negative index or an index at or past the end all give "king"; e.g. a
     * three-name list with voiceType 3 returns "king".
     */
    public final String getVoiceAt(List<String> list, int voiceType) {
        if (list != null && voiceType >= 0 && voiceType < list.size()) {
            return list.get(voiceType);
        }
        return "king";
    }

    /**
     * Uses only the device language, not the JSON catalog; only "en" and "ru" yield items (male
     * first, then female), and any other language gives an empty list.
     */
    public List<VoiceItem> getDefaultVoiceItems() {
        List<VoiceItem> voiceItems = new ArrayList<>();
        String language = Locale.getDefault().getLanguage();
        if ("en".equals(language)) {
            VoiceItem maleVoice = createVoiceItem(R.string.male_voice, R.drawable.select_sound_man, "king");
            voiceItems.add(maleVoice);
            VoiceItem femaleVoice = createVoiceItem(R.string.female_voice, R.drawable.select_sound_woman, "citrus junos");
            voiceItems.add(femaleVoice);
        } else if ("ru".equals(language)) {
            VoiceItem maleVoice = createVoiceItem(R.string.male_voice, R.drawable.select_sound_man, "zahar");
            voiceItems.add(maleVoice);
            VoiceItem femaleVoice = createVoiceItem(R.string.female_voice, R.drawable.select_sound_woman, "saule_ru");
            voiceItems.add(femaleVoice);
        }
        return voiceItems;
    }

    /**
     * Starts a new AsyncTask on each call, so the catalog is read again every time and each
     * listener gets its own result; AsyncTask.execute has to be called from the main thread.
     */
    public void loadVoiceItems(VoiceItemsListener listener) {
        new VoiceItemsLoader(listener).execute();
    }

    /**
     * Static nested class, so it holds no reference to the manager, only the listener that
     * onPostExecute delivers to.
     */
    public static class VoiceItemsLoader extends AsyncTask<Void, Void, List<VoiceItem>> {
        public VoiceItemsListener listener;

        public VoiceItemsLoader(VoiceItemsListener listener) {
            this.listener = listener;
        }

        @Override
        public List<VoiceItem> doInBackground(Void... voids) {
            // Runs off the main thread. Selection order: in the current device language, the
            // country whose name matches RomInfo.oobeCountry ignoring case; else that language's
            // last country; else the last country of the first language in the catalog.
            List<VoiceItem> voiceItems = new ArrayList<>();
            try {
                // 从assets中读取JSON文件
                String jsonStr = loadJsonFromAsset("ai_auto_answer/ai_auto_answer_voice.json");
                AppLogger.info("AutoAnswerVoiceManager", " getVoiceItemsForCurrentLocale jsonString " + jsonStr);
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONArray voicesArray = jsonObject.getJSONArray("voices");
                // 获取当前语言和国家
                String currentLanguage = Locale.getDefault().getLanguage();
                // If this is null, equalsIgnoreCase never matches, and the language-level fallback
                // is taken.
                String currentCountry = RomInfo.oobeCountry;
                // 遍历语音数组，找到匹配的语言
                for (int i = 0; i < voicesArray.length(); i++) {
                    JSONObject voiceObject = voicesArray.getJSONObject(i);
                    String language = voiceObject.getString("language");
                    if (language.equals(currentLanguage)) {
                        // 找到匹配的语言后，遍历countries数组
                        JSONArray countriesArray = voiceObject.getJSONArray("countries");
                        for (int j = 0; j < countriesArray.length(); j++) {
                            JSONObject countryObject = countriesArray.getJSONObject(j);
                            String country = countryObject.getString("name");

                            // 检查是否匹配当前国家
                            if (country.equalsIgnoreCase(currentCountry)) {
                                JSONArray voiceItemsArray = countryObject.getJSONArray("voiceItems");
                                for (int k = 0; k < voiceItemsArray.length(); k++) {
                                    JSONObject itemObject = voiceItemsArray.getJSONObject(k);
                                    VoiceItem voiceItem = new VoiceItem();
                                    voiceItem.setName(getStringResource(itemObject.getString("name")));
                                    voiceItem.setDescription(getStringResource(itemObject.getString("description")));
                                    voiceItem.setImageResource(getDrawableResourceId(itemObject.getString("image")));
                                    voiceItem.setAudioResourceName(itemObject.getString("id"));
                                    voiceItems.add(voiceItem);
                                }
                                // Returning here ends the search at the first matching country of
                                // the first matching language entry.
                                return voiceItems;
                            }
                        }
                        if (voiceItems.isEmpty()) {
                            // Reached only when no country matched; a language entry with an empty
                            // countries array falls through, so a later entry of the same language
                            // or the catalog-wide fallback can supply the items.
                            if (countriesArray.length() > 0) {
                                JSONObject countriesObject = countriesArray.getJSONObject(countriesArray.length() - 1);
                                JSONArray voiceItemsArray = countriesObject.getJSONArray("voiceItems");
                                for (int k = 0; k < voiceItemsArray.length(); k++) {
                                    JSONObject itemObject = voiceItemsArray.getJSONObject(k);
                                    VoiceItem voiceItem = new VoiceItem();
                                    voiceItem.setName(getStringResource(itemObject.getString("name")));
                                    voiceItem.setDescription(getStringResource(itemObject.getString("description")));
                                    voiceItem.setImageResource(getDrawableResourceId(itemObject.getString("image")));
                                    voiceItem.setAudioResourceName(itemObject.getString("id"));
                                    voiceItems.add(voiceItem);
                                }
                                return voiceItems;
                            }
                        }
                    }
                }
                // Catalog-wide fallback when the device language has no usable entry: the first
                // language entry and its last country.
                if (voiceItems.isEmpty()) {
                    if (voicesArray.length() > 0) {
                        JSONObject languageObject = voicesArray.getJSONObject(0);
                        JSONArray countriesArray = languageObject.getJSONArray("countries");
                        if (countriesArray.length() > 0) {
                            JSONObject countriesObject = countriesArray.getJSONObject(countriesArray.length() - 1);
                            JSONArray voiceItemsArray = countriesObject.getJSONArray("voiceItems");
                            for (int k = 0; k < voiceItemsArray.length(); k++) {
                                JSONObject itemObject = voiceItemsArray.getJSONObject(k);
                                VoiceItem voiceItem = new VoiceItem();
                                voiceItem.setName(getStringResource(itemObject.getString("name")));
                                voiceItem.setDescription(getStringResource(itemObject.getString("description")));
                                voiceItem.setImageResource(getDrawableResourceId(itemObject.getString("image")));
                                voiceItem.setAudioResourceName(itemObject.getString("id"));
                                voiceItems.add(voiceItem);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A malformed item aborts the whole parse, and the items built before it are still
                // returned. An unreadable asset yields "", which makes the JSONObject constructor
                // throw, so the listener receives an empty list.
                AppLogger.error("AutoAnswerVoiceManager", " getVoiceItemsForCurrentLocale Exception " + e);
            }
            return voiceItems;
        }

        public final int getDrawableResourceId(String imageName) {
            int resourceId = 0;
            try {
                if (imageName.startsWith("@drawable/")) {
                    String resourceName = imageName.substring("@drawable/".length());
                    resourceId = BaseApplication.instance.getResources().getIdentifier(
                            resourceName, "drawable", BaseApplication.instance.getPackageName());
                }
            } catch (Exception e) {
                AppLogger.error("AutoAnswerVoiceManager", " getDrawableResource Exception " + e);
            }
            return resourceId;
        }

        public final String getStringResource(String resourceId) {
            try {
                if (resourceId.startsWith("@string/")) {
                    String resourceName = resourceId.substring("@string/".length());
                    int id = BaseApplication.instance.getResources().getIdentifier(resourceName, "string", BaseApplication.instance.getPackageName());
                    if (id != 0) {
                        return BaseApplication.instance.getString(id);
                    }
                }
            } catch (Exception e) {
                AppLogger.error("AutoAnswerVoiceManager", "getStringResource Exception " + e);
            }
            return resourceId;
        }

        /**
         * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8; any
         * failure is logged and "" is returned.
         */
        public final String loadJsonFromAsset(String filePath) {
            String json = "";
            try {
                try (InputStream is = BaseApplication.instance.getAssets().open(filePath);) {
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    json = new String(buffer, "UTF-8");
                }
            } catch (Exception e) {
                AppLogger.error("AutoAnswerVoiceManager", "loadJSONFromAsset Exception " + e);
            }
            return json;
        }


        @Override
        public void onPostExecute(List<VoiceItem> voiceItems) {
            // Runs on the main thread; with no listener the result is dropped.
            if (listener != null) {
                AppLogger.info("AutoAnswerVoiceManager", " getVoiceItemsForCurrentLocale onPostExecute voiceItems " + voiceItems);
                listener.onVoiceItemsLoaded(voiceItems);
            }
        }
    }

    public interface VoiceItemsListener {
        void onVoiceItemsLoaded(List<VoiceItem> voiceItems);
    }
}
