/*
 * Turns a stream of app feature sets into a stream of FAQ topic keys to hide. featureKeyStream
 * observes the requested feature keys. Each result becomes either a state listing the
 * topicsByFeatureKey entries whose features are off, or a state carrying the result's errors. A
 * thrown exception is mapped by toErrorState into a state with one error.
 */
package oneapp.usecases.faq

import app.appfeatures.AppFeatureStreamUseCase
import features.FeatureKeyStreamUseCase
import features.FeatureNamesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isEnabledOrPresent
import oneapp.domain.appfeatures.isFeatureEnabled
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue

class GetFAQTopicsToHideUC(
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
) : FeatureKeyStreamUseCase {

    /**
     * Gives runFlow a loading state as its starting value and toErrorState as its error handler.
     */
    override fun featureKeyStream(
        vararg featureKeys: FeatureKey
    ): Flow<FeatureNamesUseCase> = runFlow(
        startWith = GetFAQTopicsToHideUCState(isLoading = true),
        onError = ::toErrorState,
    ) {
        observeAppFeaturesUC.observeFeatures(*featureKeys)
            .loadingFlow()
            .flatMapLatest { result ->
                when {
                    // Each result maps to a single-state flowOf, with loading cleared in both
                    // branches.
                    !result.hasError() -> {
                        val faqTopicsToHide = result.appFeatures.toFaqTopicsToHide()
                        flowOf(
                            GetFAQTopicsToHideUCState(
                                isLoading = false,
                                faqTopicsToHide = faqTopicsToHide,
                            ),
                        )
                    }
                    else -> flowOf(
                        GetFAQTopicsToHideUCState(
                            isLoading = false,
                            errors = result.errors,
                        ),
                    )
                }
            }
    }

    /**
     * The order is fixed: when both topics are hidden, the list is [faq_question_13_topic,
     * faq_question_12_topic].
     */
    private fun Set<AppFeature>.toFaqTopicsToHide(): List<String> {
        val faqTopicsToHide = mutableListOf<String>()
        // With no EvreZa entry in the set, the safe call yields null before isTrue().
        val isEvreZaEnabled = filterIsInstance<AppFeature.EvreZa>().firstOrNull()
            ?.isEnabledOrPresent().isTrue()
        // The RALTATO topic depends on the EvreZa entry, not on a RALTATO entry.
        if (!isEvreZaEnabled) {
            topicsByFeatureKey[FeatureKey.RALTATO]?.also { faqTopicsToHide.add(it) }
        }
        if (!isFeatureEnabled(FeatureKey.HOME_CHARGING)) topicsByFeatureKey[FeatureKey.HOME_CHARGING]?.also { faqTopicsToHide.add(it) }
        return faqTopicsToHide
    }

    /**
     * Wraps the cause as one Resource.Error with a Generic data source and lists no topics.
     */
    private fun toErrorState(cause: Throwable) = GetFAQTopicsToHideUCState(
        isLoading = false,
        errors = listOf(Resource.Error<Nothing>(cause, DataSource2.Generic())),
    )
}
