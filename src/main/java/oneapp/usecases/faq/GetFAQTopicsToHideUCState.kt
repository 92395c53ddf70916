/*
 * Holds the FAQ topic keys to hide, along with errors and a loading flag; getNames returns
 * faqTopicsToHide, which is empty by default.
 */
package oneapp.usecases.faq

import features.FeatureNamesUseCase
import oneapp.domain.internal.bases.source.Resource

data class GetFAQTopicsToHideUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val faqTopicsToHide: List<String> = emptyList(),
) : FeatureNamesUseCase {
    override fun getNames(): List<String> = faqTopicsToHide
}
