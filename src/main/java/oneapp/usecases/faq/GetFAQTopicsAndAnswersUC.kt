/*
 * Builds an FAQ stream: each emission of the feature-key stream triggers a repository fetch,
 * topics named by that emission are removed, and the rest are pruned so every remaining topic,
 * question and answer resolves to a real translation. runFlow starts it in a loading state and
 * turns thrown errors into an error state.
 */
package oneapp.usecases.faq

import androidx.annotation.VisibleForTesting
import app.strings.StringResolver
import faq.FaqRepository
import faq.FaqTopicData
import features.FeatureKeyStreamUseCase
import features.FeatureListUseCase
import features.FeatureStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isNotBlank

class GetFAQTopicsAndAnswersUC(
    private val getFAQTopicsToHideUC: FeatureKeyStreamUseCase,
    private val faqRepository: FaqRepository,
    private val stringProvider: StringResolver
) : FeatureStreamUseCase {

    /**
     * A key counts as translated only if it is non-null, not blank and resolves to a non-blank
     * string that differs from the key itself, so "faq_q1" resolving back to "faq_q1" gives false.
     */
    @VisibleForTesting
    fun hasTranslation(key: String?) =
        key != null && key.isNotBlank() && stringProvider.getStringOrKey(key).let {
            it.isNotBlank() && it != key
        }

    @VisibleForTesting
    fun filterFaqData(faqData: FaqTopicData): FaqTopicData? {
        if (!hasTranslation(faqData.topic))
            return null

        // Keeps the question order and drops any question whose text or mapped answer lacks a
        // translation; a question missing from the map fails because its answer lookup is null.
        val questionsSortedList = faqData.questionsSortedList.mapNotNull { question ->
            if (hasTranslation(question) && hasTranslation(faqData.questionsAndAnswersMap[question]))
                question
            else
                null
        }

        if (questionsSortedList.isEmpty())
            return null

        // The map is rebuilt only when something was dropped: with 3 questions and one removed, it
        // is filtered to the 2 kept keys, otherwise the original map is reused.
        return faqData.copy(
            questionsSortedList = questionsSortedList,
            questionsAndAnswersMap =
            if (questionsSortedList.size == faqData.questionsSortedList.size)
                faqData.questionsAndAnswersMap
            else
                faqData.questionsAndAnswersMap
                    .filterKeys { question -> questionsSortedList.contains(question) }
        )
    }

    @VisibleForTesting
    fun filterFaqDataList(faqData: List<FaqTopicData>) =
        faqData.mapNotNull { topicData -> filterFaqData(topicData) }

    override fun featureStream(vararg featureKeys: FeatureKey): Flow<FeatureListUseCase> =
        runFlow(
            startWith = GetFAQTopicsAndAnswersUCState(isLoading = true),
            onError = { t ->
                GetFAQTopicsAndAnswersUCState(
                    errors = listOf(Resource.Error<Nothing>(t, DataSource2.Failure()))
                )
            },
            stream = {
                getFAQTopicsToHideUC.featureKeyStream(*featureKeys)
                    .loadingFlow()
                    .mapLatest { getFaqTopicsState ->
                        // Forward error data without handling error
                        if (!getFaqTopicsState.isReady)
                            // Until the upstream state is ready, its errors are passed on and the
                            // repository is not queried.
                            return@mapLatest GetFAQTopicsAndAnswersUCState(
                                errors = getFaqTopicsState.errors
                            )

                        // Excluded topics are removed before translation filtering; a null
                        // repository result is treated as an empty list, which yields an empty
                        // topic list rather than an error.
                        val faqTopics = filterFaqDataList(
                            (faqRepository.fetchAggregator().source.data ?: emptyList())
                                .filter { faqData ->
                                    !getFaqTopicsState.getNames().contains(faqData.topic)
                                }
                        )
                            .filter { faqData ->
                                faqData.questionsAndAnswersMap.isNotEmpty()
                            }

                        GetFAQTopicsAndAnswersUCState(
                            faqTopics = faqTopics
                        )
                    }
            }
        )
}
