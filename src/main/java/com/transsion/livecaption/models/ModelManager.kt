/*
 * Keeps the call-translation settings as SpUtils keys on a lazily created singleton: both
 * languages, TTS voices, voice speeds, mute, badge and tip flags, and a switch status. Voices are
 * stored twice, as a name and as an index into the current language's voice_list from
 * LanguageManager. Changing either language saves it first and then runs refreshAllVoice, which
 * re-derives both voice names from the stored indexes. Setters that affect live output call
 * AITranslationRes.updateConfig while a translation is running, and most of them also require an
 * active call. Locale-based helpers turn language codes into display names.
 */
package com.transsion.livecaption.models

import android.content.Context
import android.provider.Settings
import com.syteno.baselib.base.BaseViewModel
import com.syteno.baselib.lang.LanguageManager
import com.syteno.baselib.utils.LogUtils
import com.syteno.baselib.utils.SpUtils
import com.syteno.baselib.utils.ToastUtil
import com.transsion.livecaption.R
import com.transsion.livecaption.service.AITranslationRes
import com.transsion.livecaption.service.SyteNoViewModel
import java.util.Locale

class ModelManager private constructor() {

    companion object {
        /**
         * Keys in the shared preferences. The two speed keys hold strings that differ from their
         * constant names, so keep those strings if you rename the constants, or saved data will no
         * longer be found.
         */
        private const val sp_key_target_voice = "sp_key_target_voice"
        private const val sp_key_target_voice_index = "sp_key_target_voice_index"
        private const val sp_key_target_voice_speed = "sp_key_target_speed"
        private const val sp_key_mine_voice = "sp_key_mine_voice"
        private const val sp_key_mine_voice_index = "sp_key_mine_voice_index"
        private const val sp_key_mine_voice_speed = "sp_key_mine_speed"
        private const val sp_key_mine_mute = "sp_key_mine_mute"
        private const val sp_key_mine_model = "sp_key_mine_model"
        private const val sp_key_target_model = "sp_key_target_model"
        private const val sp_key_mine_select_language = "sp_key_mine_select_language"
        private const val setting_sp_syteno_switch_button_status = "setting_sp_syteno_switch_button_status"
        private const val sp_key_ai_report_badge = "sp_key_ai_report_badge"
        private const val sp_key_ai_translation_badge = "sp_key_ai_translation_badge"
        private const val sp_key_ai_call_summary_badge = "sp_key_ai_call_summary_badge"
        private const val sp_key_ai_auto_answer_badge = "sp_key_ai_auto_answer_badge"
        private const val sp_key_ai_badge = "sp_key_ai_badge"
        private const val sp_key_ai_tips = "sp_key_ai_tips"
        private const val sp_key_tip = "sp_key_tip"

        /**
         * Inclusive bounds for both voice-speed setters. A value outside them, such as 2.5f or 0f,
         * is logged and not saved.
         */
        const val minSpeed = 0.01f
        const val maxSpeed = 2.0f

        /**
         * Compared with the default locale's language in isSupportCountry. A device in fr_FR gives
         * true and one in de_DE gives false.
         */
        val aiTipsCountrys: List<String> = arrayListOf("ar", "fr", "en", "tr")


        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: ModelManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ModelManager()
        }
    }

    /**
     * Resolved on first use. The mute and voice setters read its phoneViewModel.activeCall to tell
     * whether a call is in progress.
     */
    val syteNoViewModel: SyteNoViewModel by lazy {
        BaseViewModel.getViewModel(SyteNoViewModel::class.java)
    }

    /**
     * Requests the TTS voices configuration only when AITranslationRes reports that it has not
     * been initialised yet.
     */
    fun init() {
        if (!AITranslationRes.getInstance().isInitTTSVoicesConfig) {
            AITranslationRes.getInstance().getTTSVoicesConfig()
        }
    }

    // true when the TTS voice list is not empty
    fun checkVoiceListEmpty(): Boolean {
        return LanguageManager.instance.getLangConfig().tts.size > 0
    }

    /**
     * Returns the saved target voice name. If nothing is saved, it defaults to the first entry of
     * the target language's voice_list. With an empty TTS list it returns an empty string and
     * never reads preferences.
     */
    fun getTargetVoice(): String {
        return if (checkVoiceListEmpty()) {
            SpUtils.instance.getString(
                sp_key_target_voice,
                LanguageManager.instance.getLanguageConfig(instance.targetLanguage).voice_list[0].name
            )!!
        } else {
            ""
        }
    }

    /**
     * Normal speed 1.0f until setTargetVoiceSpeed stores a value.
     */
    fun getTargetVoiceSpeed(): Float {
        return SpUtils.instance.getFloat(
            sp_key_target_voice_speed, 1.0f
        )
    }

    /**
     * Index into the target language's voice_list, saved by setTargetVoice. It reads 0 when unset.
     */
    val targetVoiceIndex: Int
        get() = SpUtils.instance.getInt(
            sp_key_target_voice_index, 0
        )

    /**
     * Same rules as getTargetVoice, applied to the mine language and mine voice key.
     */
    fun getMineVoice(): String {
        return if (checkVoiceListEmpty()) {
            SpUtils.instance.getString(
                sp_key_mine_voice,
                LanguageManager.instance.getLanguageConfig(instance.mineLanguage).voice_list[0].name
            )!!
        } else {
            ""
        }
    }

    fun getMineVoiceSpeed(): Float {
        return SpUtils.instance.getFloat(
            sp_key_mine_voice_speed, 1.0f
        )
    }

    val mineVoiceIndex: Int
        get() = SpUtils.instance.getInt(
            sp_key_mine_voice_index, 0
        )

    /**
     * Reads as unmuted until a value is stored.
     */
    var mineMute: Boolean
        get() = SpUtils.instance.getBoolean(sp_key_mine_mute, false)
        set(mute) {
            // The flag is saved first. The toast only informs the user during a translated call,
            // and no config update is pushed here.
            SpUtils.instance.putBoolean(sp_key_mine_mute, mute)
            if (AITranslationRes.getInstance().isTranslation && syteNoViewModel.phoneViewModel.activeCall != null) {
                ToastUtil.showToast(R.string.syteno_mute_calling_hint)
            }
        }

    var mineLanguage: String
        get() {
            // Defaults to "en" when no language has been chosen.
            return SpUtils.instance.getString(sp_key_mine_model, "en")!!
        }
        set(language) {
            SpUtils.instance.putString(
                sp_key_mine_model,
                language
            )
            // Re-saves both voices by their stored indexes against the new language lists. An
            // index beyond the new language's voice_list falls back to the first voice.
            refreshAllVoice()
        }

    /**
     * Builds the display name of the saved mine language. If the default locale's string contains
     * "Qaag", the name is rendered for that locale's language with "Qaag" as country and returned
     * as is. Otherwise it is rendered in the default locale, its first letter is upper-cased and a
     * trailing space is added; for example, "fr" under an English default gives "French ".
     */
    fun getMineLanguageStr(): String? {
        val locale = Locale(
            SpUtils.instance.getString(
                sp_key_mine_model, "en"
            )
        )
        val systemLocale = Locale.getDefault()
        var languageStr: String? = null
        if (systemLocale.toString()
                .contains("Qaag")
        ) {
            languageStr = locale.getDisplayLanguage(Locale(systemLocale.language, "Qaag"))
        } else {
            languageStr = locale.getDisplayLanguage()
            languageStr = (languageStr.substring(0, 1).uppercase(Locale.getDefault()) +
                    languageStr.substring(1)) + " "
        }
        return languageStr
    }

    /**
     * Names a language in its own language: "fr" gives "français", and upper-casing the first
     * letter gives "Français". Unlike the other helpers, it adds no trailing space.
     */
    fun getLangSelfName(code: String): String {
        val mineLoc = Locale(code)
        val selfName = mineLoc.getDisplayLanguage(Locale.forLanguageTag(mineLoc.language))
        return selfName.substring(0, 1).uppercase(Locale.getDefault()) + selfName.substring(1)
    }

    var targetLanguage: String
        get() {
            // Defaults to "en". The setter saves before refreshing, so refreshAllVoice already
            // reads the new language.
            return SpUtils.instance.getString(sp_key_target_model, "en")!!
        }
        set(language) {
            SpUtils.instance.putString(
                sp_key_target_model,
                language
            )
            refreshAllVoice()
        }

    /**
     * Same rules as getMineLanguageStr, applied to the saved target language.
     */
    fun getTargetLanguageStr(): String? {
        val locale = Locale(
            SpUtils.instance.getString(
                sp_key_target_model, "en"
            )
        )
        val systemLocale = Locale.getDefault()
        var languageStr: String? = null
        if (systemLocale.toString()
                .contains("Qaag")
        ) {
            languageStr = locale.getDisplayLanguage(Locale(systemLocale.language, "Qaag"))
        } else {
            languageStr = locale.getDisplayLanguage()
            languageStr = (languageStr.substring(0, 1).uppercase(Locale.getDefault()) +
                    languageStr.substring(1)) + " "
        }
        return languageStr
    }

    /**
     * Same rules as getMineLanguageStr, applied to the given code instead of a saved one.
     */
    fun getLangSystemName(code: String): String {
        val mineLoc = Locale(code)
        val systemLocale = Locale.getDefault()
        var languageStr: String? = null
        if (systemLocale.toString()
                .contains("Qaag")
        ) {
            languageStr = mineLoc.getDisplayLanguage(Locale(systemLocale.language, "Qaag"))
        } else {
            languageStr = mineLoc.getDisplayLanguage()
            languageStr = (languageStr.substring(0, 1).uppercase(Locale.getDefault()) +
                    languageStr.substring(1)) + " "
        }
        return languageStr
    }

    var mineSelectLanguage: Boolean
        get() {
            // Defaults to true when never set.
            return SpUtils.instance.getBoolean(
                sp_key_mine_select_language, true
            )
        }
        set(mineSelectLanguage) {
            SpUtils.instance
                .putBoolean(sp_key_mine_select_language, mineSelectLanguage)
        }

    /**
     * Passes each stored index through validVoiceIndex and re-saves the voice with updateConfig
     * false, so neither setter pushes config. One updateConfig follows only while translation runs
     * and a call is active. For example, target index 3 after switching to a language with two
     * voices saves voice 0 and index 0.
     */
    fun refreshAllVoice() {
        setTargetVoice(validVoiceIndex(targetVoiceIndex, targetLanguage), false)
        setMineVoice(validVoiceIndex(mineVoiceIndex, mineLanguage), false)
        if (AITranslationRes.getInstance().isTranslation && syteNoViewModel.phoneViewModel.activeCall != null) {
            AITranslationRes.getInstance().updateConfig()
        }

    }

    /**
     * With no TTS voices the index comes back unchanged, because the setters then store nothing.
     * Otherwise any index outside voice_list.indices, negatives included, becomes 0.
     */
    private fun validVoiceIndex(index: Int, language: String): Int {
        if (!checkVoiceListEmpty()) return index
        val voices = LanguageManager.instance.getLanguageConfig(language).voice_list
        return if (index in voices.indices) index else 0
    }

    /**
     * Saves the name found at voiceIndex in the current target language's voice_list, together
     * with the index itself. The index is not checked here, so it must lie inside that list.
     */
    fun setTargetVoice(voiceIndex: Int, updateConfig: Boolean) {
        if (checkVoiceListEmpty()) {
            SpUtils.instance.putString(
                sp_key_target_voice,
                LanguageManager.instance.getLanguageConfig(instance.targetLanguage).voice_list[voiceIndex].name
            )
            SpUtils.instance.putInt(
                sp_key_target_voice_index,
                voiceIndex
            )
        }
        // This push can happen even when the TTS list is empty and nothing was stored above.
        if (updateConfig && AITranslationRes.getInstance().isTranslation() && syteNoViewModel.phoneViewModel.activeCall != null) {
            AITranslationRes.getInstance().updateConfig()
        }
    }

    fun setTargetVoiceSpeed(speed: Float) {
        if (speed < minSpeed || speed > maxSpeed) {
            LogUtils.e(
                "syteNo",
                "setTargetVoiceSpeed: speed is out of range , speed = $speed"
            )
            return
        }
        SpUtils.instance.putFloat(
            sp_key_target_voice_speed,
            speed
        )
        // Unlike the voice setters, this pushes the new speed whenever translation is running,
        // with no active-call check.
        if (AITranslationRes.getInstance().isTranslation()) {
            AITranslationRes.getInstance().updateConfig()
        }
    }

    /**
     * Mirror of setTargetVoice for the mine keys, looking the name up in the mine language's
     * voice_list.
     */
    fun setMineVoice(voiceIndex: Int, updateConfig: Boolean) {
        if (checkVoiceListEmpty()) {
            SpUtils.instance.putString(
                sp_key_mine_voice,
                LanguageManager.instance.getLanguageConfig(instance.mineLanguage).voice_list[voiceIndex].name
            )
            SpUtils.instance.putInt(
                sp_key_mine_voice_index,
                voiceIndex
            )
        }
        if (updateConfig && AITranslationRes.getInstance().isTranslation() && syteNoViewModel.phoneViewModel.activeCall != null) {
            AITranslationRes.getInstance().updateConfig()
        }
    }

    fun setMineVoiceSpeed(speed: Float) {
        if (speed < minSpeed || speed > maxSpeed) {
            LogUtils.e("syteNo", "setMineVoiceSpeed: speed is out of range , speed = $speed")
            return
        }
        SpUtils.instance.putFloat(
            sp_key_mine_voice_speed,
            speed
        )
        // Pushed whenever translation is running, the same as in setTargetVoiceSpeed.
        if (AITranslationRes.getInstance().isTranslation()) {
            AITranslationRes.getInstance().updateConfig()
        }
    }

    val isSupportCountry: Boolean
        get() = aiTipsCountrys.contains(Locale.getDefault().language)


    /**
     * This and the badge flags below are plain stored booleans that default to false and have no
     * side effects.
     */
    var AIBadge: Boolean
        get() {
            return SpUtils.instance.getBoolean(sp_key_ai_badge, false)
        }
        set(aiBadge) {
            SpUtils.instance.putBoolean(
                sp_key_ai_badge,
                aiBadge
            )
        }

    var AIReportBadge: Boolean
        get() {
            return SpUtils.instance.getBoolean(sp_key_ai_report_badge, false)
        }
        set(aiReportBadge) {
            SpUtils.instance.putBoolean(
                sp_key_ai_report_badge,
                aiReportBadge
            )
        }

    var AITranslationBadge: Boolean
        get() {
            return SpUtils.instance.getBoolean(
                sp_key_ai_translation_badge,
                false
            )
        }
        set(aiTranslationBadge) {
            SpUtils.instance.putBoolean(
                sp_key_ai_translation_badge,
                aiTranslationBadge
            )
        }

    var AICallSummaryBadge: Boolean
        get() {
            return SpUtils.instance.getBoolean(
                sp_key_ai_call_summary_badge,
                false
            )
        }
        set(aiCallSummaryBadge) {
            SpUtils.instance.putBoolean(
                sp_key_ai_call_summary_badge,
                aiCallSummaryBadge
            )
        }

    var AIAutoAnswerBadge: Boolean
        get() {
            return SpUtils.instance.getBoolean(
                sp_key_ai_auto_answer_badge,
                false
            )
        }
        set(aiAutoAnswerBadge) {
            SpUtils.instance.putBoolean(
                sp_key_ai_auto_answer_badge,
                aiAutoAnswerBadge
            )
        }

    fun getAITips(): Boolean {
        return SpUtils.instance.getBoolean(sp_key_ai_tips, false)
    }

    fun setAITips(show: Boolean) {
        SpUtils.instance.putBoolean(sp_key_ai_tips, show)
    }

    fun getTip(): String {
        // Returns the built-in English text until another string is stored under this key.
        return SpUtils.instance.getString(
            sp_key_tip, "The other person is using call translation function."
        )!!
    }

    var syteNoSwitchButtonStatus: Int
        get() {
            // Defaults to 1. syteNoSwitchButtonOn treats only 0 as on, so the switch reads as off
            // until 0 is stored.
            return SpUtils.instance.getInt(
                setting_sp_syteno_switch_button_status, 1
            )
        }
        set(syteNoSwitchButtonStatus) {
            SpUtils.instance.putInt(
                setting_sp_syteno_switch_button_status,
                syteNoSwitchButtonStatus
            )
        }


    val syteNoSwitchButtonOn: Boolean
        get() = syteNoSwitchButtonStatus == 0

    /**
     * Reads the secure setting with default 0. Only the value 1 counts as on; any other value, or
     * a missing setting, returns false.
     */
    fun getSuperPowerSavingModeOn(context: Context): Boolean {
        if ((Settings.Secure.getInt(
                context.contentResolver, "super_power_saving_mode",
                0
            ) == 1)
        ) {
            return true
        }
        return false
    }


}
