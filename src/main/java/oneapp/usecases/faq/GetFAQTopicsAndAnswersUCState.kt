/*
 * Holds the FAQ topics alongside the errors and loading flag; getTopics returns faqTopics, which
 * is empty unless it is set.
 */
package oneapp.usecases.faq

import faq.FaqTopicData
import features.FeatureListUseCase
import oneapp.domain.internal.bases.source.Resource

data class GetFAQTopicsAndAnswersUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val faqTopics: List<FaqTopicData> = emptyList(),
) : FeatureListUseCase {
    override fun getTopics(): List<FaqTopicData> = faqTopics
}
