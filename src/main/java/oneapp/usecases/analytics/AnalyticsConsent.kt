/*
 * State that says whether analytics consent info should be shown, with every field empty or false
 * by default.
 */
package oneapp.usecases.analytics

import oneapp.domain.internal.bases.source.Resource
import usecase.SupportUseCase

data class AnalyticsConsent(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val shouldShowInfo: Boolean = false
) : SupportUseCase {
    /**
     * The use case is supported exactly when the info should be shown, so the default instance
     * reports false.
     */
    override fun isSupported(): Boolean = shouldShowInfo
}
