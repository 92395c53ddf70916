/*
 * Contract for a translations backend that reports its source type. configure takes a
 * TranslationsConfiguration. The other methods attach or localize Contexts, set a Locale, and load
 * translations from two streams.
 */
package app.translations4

import android.content.Context
import oneapp.domain.data.translations.TranslationsSourceType
import java.io.InputStream
import java.util.Locale

interface TranslationsSdk {
    val sourceType: TranslationsSourceType
    fun configure(
        context: Context,
        configuration: TranslationsConfiguration
    )

    fun attachContext(appContext: Context): Context
    fun getLocalizedContext(context: Context): Context
    fun setLocale(context: Context, locale: Locale)
    fun loadTranslations(input: InputStream, rpsTranslationsFile: InputStream)
}
