/*
 * Resolves the privacy policy URL for the current user as a UrlProvider flow. invoke hands
 * runSuspend a loading state and a mapper from a throwable to an error state. fetchState then
 * gathers the brand aggregator, the user profile and the first emission of the GDPR config
 * feature. It merges their errors and returns them if there are any; otherwise it reads the URL
 * from a nested map keyed by country, language and brand translation code.
 */
package oneapp.usecases.privacypolicy

import aggregate.AccountRepository
import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.usecase.url.UrlFlowUseCase
import app.usecase.url.UrlProvider

class GetPrivacyPolicyUC(private val observeAppFeaturesUC: AppFeatureStreamUseCase,
                         private val appRepository: AggregatorProvider,
                         private val userRepository: AccountRepository) : UrlFlowUseCase {

    override fun invoke(): Flow<UrlProvider> {
        return runSuspend(loadingState(), { throwable -> errorState(throwable) }) {
            fetchState()
        }
    }

    private suspend fun fetchState(): UrlProvider {
        val appBrandAggregator = appRepository.appBrandAggregator
        val userProfileAggregator = userRepository.getUserProfile()
        // Takes just the first emission of the feature flow, suspending until one arrives.
        val getAppFeature = observeAppFeaturesUC.observeFeatures(FeatureKey.GDPR_CONFIG).loadingFlow()
                .first()

        // An error from any of the three sources makes the whole result an error state, even if a
        // URL could have been found.
        val errors = appBrandAggregator.errors + userProfileAggregator.errors + getAppFeature.errors
        return if (errors.isEmpty()) {
            // the feature is matched by its direct superclass
            val alertDays = (getAppFeature.appFeatures.firstOrNull { it::class.java.superclass == AppFeature.GdprConfig::class.java }
                    ?.let { it as AppFeature.GdprConfig }
                    ?.gdprUrls)
                    ?: emptyMap()

            // the UI language has the form "language-country"
            val languageParts = userProfileAggregator.localSource.data
                    ?.uiLanguage
                    .orEmpty()
                    .split("-")
            // split always returns at least one element, so first() cannot throw; "en-GB" gives
            // language "en" and country "GB", while "en" alone leaves country empty.
            val language = languageParts.first().orEmpty()
            val country = languageParts.getOrNull(1).orEmpty()

            val code = appBrandAggregator.appBrandSourceData.data
                    ?.translationCode
                    .orEmpty()

            // looked up by country, then language, then brand translation code
            PrivacyPolicyState(emptyList(), false,
                    alertDays.entries.firstOrNull { it.key.equalsIgnoreCase(country) }
                            ?.value
                            ?.entries
                            ?.firstOrNull { it.key.equalsIgnoreCase(language) }
                            ?.value
                            ?.entries
                            ?.firstOrNull { it.key.equalsIgnoreCase(code) }
                            ?.value)
        } else {
            stateWithErrors(errors)
        }
    }

    private fun stateWithErrors(errors: List<Resource.Error<*>>): UrlProvider {
        return PrivacyPolicyState(errors)
    }

    private fun loadingState(): UrlProvider {
        return PrivacyPolicyState(isLoading = true)
    }

    private fun errorState(throwable: Throwable): UrlProvider {
        return stateWithErrors(listOf(Resource.Error<Nothing>(throwable, DataSource2.UseCase())))
    }
}
