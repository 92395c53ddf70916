/*
 * Builds the languages a user can choose for one region. observeLocaleSettings emits a loading
 * state, then gets a language tag from findLanguageOfRegion. It keeps the provider's locales whose
 * country matches that tag's country. When none match, it falls back to one locale built from the
 * tag's country and language. Failures become an error state through errorState.
 */
package oneapp.usecases.accountsettings.preferredlanguage

import app.domain.aggregators.AggregatorProvider
import app.languages.LocaleChangeUseCase
import app.languages.LocaleSettings
import app.locale2.LocaleProvider
import identity.data.LocaleSelector
import app.locale3.LocaleProvider as AppLocalesUtils
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import java.util.Locale

class GetAvailableUserLanguagesUC(
    private val appRepository: AggregatorProvider,
    private val localesProvider: LocaleProvider,
    private val appLocalesUtils: AppLocalesUtils
) : LocaleChangeUseCase {

    private fun errorState(error: Throwable) =
        GetAvailableUserLanguagesState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))

    override fun observeLocaleSettings(languageType: LocaleSelector): Flow<LocaleSettings> {
        return runSuspend(
            startWith = GetAvailableUserLanguagesState(isLoading = true),
            function = {
                val langOrRegion = findLanguageOfRegion(languageType)
                val locale = Locale.forLanguageTag(langOrRegion)

                val availableLocales = localesProvider.getAvailableLocales()
                    .filter { it.country.equalsIgnoreCase(locale.country) }
                    .ifEmpty { listOf(appLocalesUtils.createLocale(locale.country, locale.language)) }

                GetAvailableUserLanguagesState(
                    availableLocale = availableLocales,
                    currentLocale = locale,
                )
            },
            onError = ::errorState
        )
    }

    // We need to resolve here the locale object that we want to return. For the remaining two cases,
    // we need to fetch the "preferredLanguage" and "uiLanguage" from aggregator
    private suspend fun findLanguageOfRegion(localeSelector: LocaleSelector): String {
        // ForLocale takes the tag straight from the given locale, while the other two cases load
        // the auth aggregator and return an empty tag when its data is null.
        return when (localeSelector) {
            is LocaleSelector.ForDefault -> {
                val response = appRepository.getAuthAggregator().preferredLanguageSourceData
                response.data?.toLocaleTag().orEmpty()
            }
            is LocaleSelector.ForLocale -> localeSelector.locale.toLanguageTag()
            is LocaleSelector.ForSystem -> {
                val response = appRepository.getAuthAggregator().uiLanguageSourceData
                response.data?.toLocaleTag().orEmpty()
            }
        }
    }
}
