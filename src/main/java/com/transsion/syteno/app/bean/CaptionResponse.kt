/*
 * Carries one caption result: recognized and translated text, their language codes, flags for
 * sentence start and end, translation, speech output, offline mode and speaker, plus timing
 * values.
 */
package com.transsion.syteno.app.bean

import java.util.Locale

/**
 * By default both codes are English, the result is offline and marked as own speech, and
 * audioSource is 1.
 */
data class CaptionResponse(
    var code: Int = 0,
    var message: String? = "",
    // 音频来源
    var audioSource: Int = 1,
    // 是否新的一句
    var newSentence: Boolean = false,
    // 是否最后一句
    var endSentence: Boolean = false,
    // 识别文本
    var asrResult: String = "",
    // 翻译文本
    var translatedResult: String = "",
    // 识别语言
    var asrLangCode: String = Locale.ENGLISH.language,
    // 翻译语言
    var translateLangCode: String = Locale.ENGLISH.language,
    // 需要翻译
    var needTranslate: Boolean = false,
    // 需要朗读字幕
    var needTts: Boolean = false,
    // 离线
    var offline: Boolean = true,
    // 是否从头开始
    var begin: Boolean = false,
    // 每一句对话的耗时
    var duration: Int = 0,
    var asrTime: Int = 0,
    // 每句翻译
    var transTime: Long = 0,
    // 是否自己说的
    var mine: Boolean = true,
)
