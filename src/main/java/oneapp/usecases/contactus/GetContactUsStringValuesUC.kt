/*
 * Turns a list of string resource ids into translations for each supported locale, and emits a new
 * state whenever the locale settings stream emits. An error from that stream passes through with
 * no items. Otherwise each locale gets its strings, with UK strings used when all of them are
 * blank. runFlow receives a loading state and a mapper from a throwable to an error state.
 */
package oneapp.usecases.contactus

import contactus.ContactUsData
import app.usecase.resource.ItemListUseCase
import app.usecase.resource.ResourceIdUseCase
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.languages.LocaleChangeUseCase
import app.units.toLocaleCode
import identity.data.LocaleSelector
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.strings.StringResolver

class GetContactUsStringValuesUC(
    private val userLanguagesUC: LocaleChangeUseCase,
    private val stringProvider: StringResolver
) : ResourceIdUseCase {

    override fun streamByResIds(resIdsList: List<Int>): Flow<ItemListUseCase> =
        runFlow(
            GetContactUsStringValuesUCState(isLoading = true),
            { t -> GetContactUsStringValuesUCState(errors = listOf(Resource.Error<Nothing>(t, DataSource2.UseCase()))) },
        ) {
            userLanguagesUC.observeLocaleSettings(LocaleSelector.ForDefault).map { uiState ->
                when {
                    // Items are emptied on error, so an error state carries no languages.
                    uiState.hasError() -> GetContactUsStringValuesUCState(
                        errors = uiState.errors,
                        items = emptyList()
                    )

                    else -> {
                        // Gives one entry per supported locale, in the returned order; an empty
                        // locale list gives empty items with no error.
                        val localesStrings = uiState.getSupportedLocales().map { locale ->
                            val strings = stringProvider
                                .getStringsForLocale(resIdsList, locale.toLocaleCode())
                            // Falls back to the UK strings when none of the values for this locale is filled
                            val defaultTranslations =
                                if (strings.all { entry -> entry.value.isNullOrBlank() })
                                    // Used only when every value is null or blank; one filled
                                    // value keeps the locale's own map, blanks included. An empty
                                    // map also falls back, since all is true on empty.
                                    stringProvider.getStringsForLocale(resIdsList, Locale.UK.toLocaleCode())
                                else strings

                            // displayLanguage is rendered in the JVM default locale, so a French
                            // locale reads "French" when the default is English.
                            ContactUsData(
                                language = locale.displayLanguage,
                                translations = defaultTranslations
                            )
                        }
                        GetContactUsStringValuesUCState(items = localesStrings)
                    }
                }
            }
        }
}
