package translationsettings

import app.locale.LanguageCountry
import app.locale.toLanguageCountry
import app.locale2.LocaleFormatter
import app.locale3.LocaleProvider

/**
 * Turns locales into the keys under which translation files are fetched and stored: the country
 * upper-cased, a slash, then the language, as in "GB/en".
 */
class TranslationsSettingsImpl(
    private val localeProvider: LocaleProvider,
) : LocaleFormatter {

    /** The locale the app shows its texts in (the one the Application loads the translations of). */
    override val primaryLocale: LanguageCountry
        get() = localeProvider.primaryLocale.toLanguageCountry()

    override fun formatAppLocale(appLocale: LanguageCountry): String =
        appLocale.toUpperCaseKey()

    override fun formatPrimaryLocale(primaryLocale: LanguageCountry): String =
        "${primaryLocale.country.uppercase()}/${primaryLocale.language}"
}
