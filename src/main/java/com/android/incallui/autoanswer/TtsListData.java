/*
 * A Gson model of a text-to-speech language list: a top-level version and languages, where each
 * Language carries code, mode, product, version and an Extra holding a default flag, a language
 * code and a list of Voice entries. SerializedName ties each field to a JSON key, so renaming a
 * Java field is harmless, but changing an annotation value stops that key from being read. There
 * are no setters; Gson fills the fields by reflection, and any key missing from the JSON leaves
 * null, 0 or false. The toString methods nest, so printing a TtsListData prints every language,
 * extra and voice.
 */
package com.android.incallui.autoanswer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TtsListData {

    @SerializedName("languages")
    private List<Language> mLanguages;
    @SerializedName("version")
    private long mVersion;

    public static class Language {

        @SerializedName("code")
        private String mCode;

        @SerializedName("extra")
        private Extra mExtra;

        @SerializedName("language")
        private String mLanguage;

        @SerializedName("mode")
        private String mMode;

        @SerializedName("product")
        private String mProduct;

        @SerializedName("version")
        private long mVersion;

        public String getCode() {
            return this.mCode;
        }

        public Extra getExtra() {
            return this.mExtra;
        }

        public String getLanguage() {
            return this.mLanguage;
        }

        public String getMode() {
            return this.mMode;
        }

        public String getProduct() {
            return this.mProduct;
        }

        public long getVersion() {
            return this.mVersion;
        }

        public String toString() {
            return "Language{code='" + this.mCode + "', extra=" + this.mExtra + ", language='" + this.mLanguage + "', mode='" + this.mMode + "', product='" + this.mProduct + "', version=" + this.mVersion + '}';
        }
    }

    public static class Extra {

        @SerializedName("default")
        private boolean mIsDefault;

        @SerializedName("language_code")
        private String mLanguageCode;

        @SerializedName("voice_list")
        private List<Voice> mVoiceList;

        public String getLanguageCode() {
            return this.mLanguageCode;
        }

        public List<Voice> getVoiceList() {
            return this.mVoiceList;
        }

        public boolean isDefault() {
            return this.mIsDefault;
        }

        public String toString() {
            return "Extra{isDefault=" + this.mIsDefault + ", languageCode='" + this.mLanguageCode + "', voiceList=" + this.mVoiceList + '}';
        }
    }

    public static class Voice {

        @SerializedName("des")
        private String mDescription;

        @SerializedName("name")
        private String mName;

        @SerializedName("type")
        private int mType;

        public String getDescription() {
            return this.mDescription;
        }

        public String getName() {
            return this.mName;
        }

        public int getType() {
            return this.mType;
        }

        public String toString() {
            return "Voice{description='" + this.mDescription + "', name='" + this.mName + "', type=" + this.mType + '}';
        }
    }

    /**
     * Null when the JSON has no "languages" key; callers must check before iterating.
     */
    public List<Language> getLanguages() {
        return this.mLanguages;
    }

    public long getVersion() {
        return this.mVersion;
    }

    public String toString() {
        return "TtsListData{version=" + this.mVersion + ", languages=" + this.mLanguages + '}';
    }
}
