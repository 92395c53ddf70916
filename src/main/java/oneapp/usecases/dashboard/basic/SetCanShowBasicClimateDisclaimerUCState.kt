/*
 * Holds just errors and a loading flag, defaulting to no errors and not loading.
 */
package oneapp.usecases.dashboard.basic

import oneapp.domain.internal.bases.source.Resource
import evnonor.SimpleUseCase

data class SetCanShowBasicClimateDisclaimerUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : SimpleUseCase
