package com.transsion.syteno.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The string resource (this id) as written in the given language, so that a tip can be shown or
 * spoken in the language of the side it is meant for. A blank language takes the default
 * language and country instead.
 */
fun Int.getString(
    context: Context,
    language: String,
    country: String = "",
    defLanguage: String = "en",
    defCountry: String = ""
): String {
    val locale = if (language.isBlank()) Locale(defLanguage, defCountry) else Locale(language, country)
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    return context.createConfigurationContext(config).getString(this)
}
