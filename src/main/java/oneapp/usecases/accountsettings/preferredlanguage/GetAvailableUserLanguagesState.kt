/*
 * Holds the result of a language lookup: the locales on offer and the current one, read through
 * the LocaleSettings getters, plus loading and error status.
 */
package oneapp.usecases.accountsettings.preferredlanguage

import app.languages.LocaleSettings
import oneapp.domain.internal.bases.source.Resource
import java.util.Locale

data class GetAvailableUserLanguagesState(
    private val availableLocale: List<Locale> = emptyList(),
    private val currentLocale: Locale? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : LocaleSettings {
    override fun getSupportedLocales(): List<Locale> = availableLocale

    override fun getLocale(): Locale? = currentLocale

}
