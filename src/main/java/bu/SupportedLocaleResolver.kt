/*
 * Chooses the app locale from the device's locale list. The system list is parsed with the
 * Norwegian tags unified, and user locales whose language matches no supported locale are dropped.
 * The first locale left is then matched by full language tag against the supported list. Without
 * an exact match, a default locale for its language is returned, and UK is returned when nothing
 * is left or the language has no entry.
 */
package bu

import android.content.res.Resources
import android.os.LocaleList
import androidx.annotation.VisibleForTesting
import java.util.Locale
import oneapp.utilsnative.extensions.equalsIgnoreCase

object SupportedLocaleResolver {
    private val russianLatvia = Locale("ru", "LV")
    private val danish = Locale("da", "DK")
    private val dutch = Locale("nl", "NL")
    private val greek = Locale("el", "GR")
    private val serbian = Locale("sr", "RS")

    private fun filterByLanguage(
        userLocales: List<Locale>,
        supportedCountries: List<Locale>
    ): List<Locale> {
        // Only the language part is compared, so the countries in supportedCountries play no part
        // in this filter.
        val acceptableLocalesLanguages = supportedCountries.map { locale ->
            locale.language
        }

        return userLocales.filter { locale ->
            locale.language in acceptableLocalesLanguages
        }
    }

    /**
     * This needs an exact language tag match, so "fr-CA" does not match a supported "fr-FR".
     */
    private fun findMatchingLocale(
        userLocale: Locale,
        supportedCountries: List<Locale>
    ): Locale? = supportedCountries.find { supportedLocale ->
        supportedLocale.toLanguageTag() == userLocale.toLanguageTag()
    }

    // Maps the locale's language to a default locale for that language, UK otherwise
    private fun fallbackLocale(locale: Locale?): Locale = when {
        locale == null -> Locale.UK
        locale.language.equalsIgnoreCase(Locale.FRENCH.language) -> Locale.FRANCE
        locale.language.equalsIgnoreCase(Locale.GERMAN.language) -> Locale.GERMANY
        locale.language.equalsIgnoreCase(russianLatvia.language) -> russianLatvia
        locale.language.equalsIgnoreCase(danish.language) -> danish
        locale.language.equalsIgnoreCase(dutch.language) -> dutch
        locale.language.equalsIgnoreCase(greek.language) -> greek
        locale.language.equalsIgnoreCase(Locale.ITALIAN.language) -> Locale.ITALY
        locale.language.equalsIgnoreCase(serbian.language) -> serbian
        else -> Locale.UK
    }

    fun resolveSystemLocale(supportedCountries: List<Locale>): Locale {
        // System resources give the device-wide locale list.
        val localeList = Resources.getSystem().configuration.locales
        val userLocales = parseLocaleList(localeList)
        return resolveLocale(
            supportedCountries = supportedCountries,
            userLocales = userLocales
        )
    }

    @VisibleForTesting
    fun resolveLocale(
        supportedCountries: List<Locale>,
        userLocales: List<Locale>
    ): Locale = filterByLanguage(userLocales, supportedCountries).run {
        // Only the first filtered locale is tried. For example, with user locales de-AT and en-US
        // and supported de-DE and en-GB, de-AT has no exact match, so the fallback returns
        // Locale.GERMANY. An empty filtered list yields Locale.UK.
        firstOrNull()?.let { findMatchingLocale(it, supportedCountries) }
                ?: fallbackLocale(firstOrNull())
    }

    /**
     * Maps "nn-NO" and "nb-NO" to "no-NO".
     */
    @VisibleForTesting
    fun parseLocaleList(localeList: LocaleList): List<Locale> =
        (0 until localeList.size()).map {
            // requireNotNull throws IllegalArgumentException if an index in range returns null.
            requireNotNull(localeList.get(it)).toLanguageTag()
        }.map { languageTag ->
            when (languageTag) {
                "nn-NO", "nb-NO" -> "no-NO"
                else -> languageTag
            }
        }.map { languageTag ->
            Locale.forLanguageTag(languageTag)
        }
}
