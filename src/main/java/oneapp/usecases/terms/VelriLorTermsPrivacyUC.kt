/*
 * Builds a flow of terms-and-privacy state from the user's locale settings, using either a forced
 * locale or the default. Once those settings are ready, it fetches terms for each supported
 * locale, retrying fetches that carry errors. It then compresses the texts in parallel and merges
 * the errors from every fetch into one state. runFlow is given a loading state as its start value
 * and errorAggregator for thrown errors. Settings that are not ready give a state with their
 * errors and an empty terms list.
 */
package oneapp.usecases.terms

import aggregators.GetTermsPrivacyAggregator
import aggregators.TermsAggregatorProvider
import app.compression.ItemCompressor
import app.terms.TermsPrivacyProvider
import app.terms.TermsLocaleUseCase
import app.languages.LocaleChangeUseCase
import identity.data.LocaleSelector
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.dto.reaceptterms.TermsPrivacy
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.compress.CompressedItem

class VelriLorTermsPrivacyUC(
    private val repository: TermsAggregatorProvider,
    private val userLanguagesUC: LocaleChangeUseCase,
    private val compressUtils: ItemCompressor<String>
) : TermsLocaleUseCase {
    override fun invoke(forceLocale: Locale?): Flow<TermsPrivacyProvider> =
        runFlow(
            VelriLorTermsAndPrivacyUCState(isLoading = true),
            ::errorAggregator
        ) {
            // A null forceLocale picks the default selector, and any non-null Locale is wrapped as
            // ForLocale.
            val selector = when (forceLocale) {
                is Locale -> LocaleSelector.ForLocale(forceLocale)
                else -> LocaleSelector.ForDefault
            }
            userLanguagesUC.observeLocaleSettings(selector)
                .loadingFlow()
                .map { userLanguagesUCState ->
                    when {
                        !userLanguagesUCState.isReady -> VelriLorTermsAndPrivacyUCState(
                            errors = userLanguagesUCState.errors,
                            privacyTerms = listOf()
                        )

                        else -> {
                            // Fetches run one locale after another, each with its own retries, and
                            // only the transform step below runs concurrently.
                            val aggregators = userLanguagesUCState.getSupportedLocales()
                                .map { temporaryMultipleTermsCalls(it) }
                            // coroutineScope keeps this map step from returning until every async
                            // transform has finished, and a failure in one of them cancels the
                            // others.
                            coroutineScope {
                                // filterNotNull drops locales whose source has no data, so
                                // privacyTerms can be shorter than the locale list, while errors
                                // are still collected from every aggregator.
                                val termsPrivacyResponses = aggregators
                                    .map { aggregator ->
                                        async { transformTermsPrivacy(aggregator) }
                                    }.awaitAll().filterNotNull()
                                VelriLorTermsAndPrivacyUCState(
                                    errors = aggregators.flatMap { it.errors },
                                    privacyTerms = termsPrivacyResponses
                                )
                            }
                        }
                    }
                }

        }

    // Calls the repository up to three times in total while the response still carries errors.
    private suspend fun temporaryMultipleTermsCalls(languageTag: Locale): GetTermsPrivacyAggregator {
        // Example: if calls one and two return errors, retry drops from 3 to 2 to 1 and a third
        // call is made. At 0 the loop stops and returns that last result even if it still has
        // errors.
        var retry = 3
        var aggregator: GetTermsPrivacyAggregator
        do {
            aggregator = repository.getTermsPrivacy(languageTag)
            retry--
        } while (aggregator.errors.isNotEmpty() && retry > 0)
        return aggregator
    }

    private suspend fun transformTermsPrivacy(aggregator: GetTermsPrivacyAggregator): TermsPrivacy<CompressedItem<String>>? =
        aggregator.run {
            // Gives null when the source has no data. A missing general or dataPrivacy section
            // stays null, and version is copied unchanged.
            source.data?.run {
                TermsPrivacy<CompressedItem<String>>(
                    general = general?.toCompressedLocaleTermsPrivacy(compressUtils),
                    dataPrivacy = dataPrivacy?.toCompressedLocaleTermsPrivacy(compressUtils),
                    version = version
                )
            }
        }

    /**
     * Only the content is compressed, and displayLanguage passes through as is.
     */
    private suspend fun LocaleTermsPrivacy<String>.toCompressedLocaleTermsPrivacy(compressUtils: ItemCompressor<String>): LocaleTermsPrivacy<CompressedItem<String>> =
        LocaleTermsPrivacy(compressUtils.compress(content), displayLanguage)

    /**
     * Wraps the throwable as a single use-case error, and every other state field keeps its
     * default.
     */
    private fun errorAggregator(throwable: Throwable) =
        VelriLorTermsAndPrivacyUCState(
            errors = listOf(
                Resource.Error<Nothing>(throwable, DataSource2.UseCase())
            )
        )
}
