package com.garvilix.checker.corrector.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /** Returns a context whose resources use [language] (a language tag such as "en" or "pt-BR"). */
    fun setLocale(base: Context, language: String): Context {
        val locale = Locale.forLanguageTag(language)
        // Also changes the process-wide default, which HistoryEntity's date format reads.
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        // base keeps its locale; only the returned context uses the new one.
        return base.createConfigurationContext(config)
    }
}
