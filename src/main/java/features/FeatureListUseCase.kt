/*
 * State type, emitted by FeatureStreamUseCase, that exposes a list of FaqTopicData entries.
 */
package features

import faq.FaqTopicData
import oneapp.domain.internal.bases.usecase.UseCaseState

interface FeatureListUseCase : UseCaseState {
    fun getTopics(): List<FaqTopicData>
}
