package translationsettings

import app.locale.LanguageCountry
import app.locale2.LocaleFormatter
import app.locale2.LocaleSettings

/**
 * Turns locales into the keys under which translation files are fetched and stored: the country
 * upper-cased, a slash, then the language, as in "GB/en".
 */
class TranslationsSettingsImpl(
    private val localeSettings: LocaleSettings,
) : LocaleFormatter {

    override val primaryLocale: LanguageCountry
        get() = localeSettings.getAppLocale()

    override fun formatAppLocale(appLocale: LanguageCountry): String =
        appLocale.toUpperCaseKey()

    override fun formatPrimaryLocale(primaryLocale: LanguageCountry): String =
        "${primaryLocale.country.uppercase()}/${primaryLocale.language}"
}
