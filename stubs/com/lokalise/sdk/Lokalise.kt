// Stand-in for the Lokalise SDK: keeps the chosen locale and the over-the-air strings it holds (none are fetched here).
package com.lokalise.sdk

import android.content.Context
import com.lokalise.sdk.storage.sqlite.model.SdkTranslation
import java.util.Locale

object Lokalise {
    var logsEnabled: Boolean = false

    /** Strings received over the air, by key and language; empty until filled, since no Lokalise host is reached. */
    internal val translations: MutableList<SdkTranslation> = mutableListOf()

    internal var locale: Locale? = null
        private set

    private var preRelease: Boolean = false

    fun init(appContext: Context, sdkToken: String, projectId: String) {
        if (locale == null) locale = appContext.resources.configuration.locales[0]
    }

    fun setPreRelease(preRelease: Boolean) {
        this.preRelease = preRelease
    }

    fun setLocale(language: String, country: String, variant: String, context: Context) {
        locale = Locale(language, country, variant)
    }

    /** Nothing to download from: the strings already held stay. */
    fun updateTranslations() {
    }

    /** The held string for [key] in [locale] (language and country, then language alone), or null. */
    internal fun findTranslation(key: String, locale: Locale?): String? {
        val target = locale ?: return null
        val tag = target.toLanguageTag()
        synchronized(translations) {
            return translations.firstOrNull { it.key == key && it.langId.equals(tag, ignoreCase = true) }?.value
                ?: translations.firstOrNull { it.key == key && it.langId.equals(target.language, ignoreCase = true) }?.value
        }
    }
}
