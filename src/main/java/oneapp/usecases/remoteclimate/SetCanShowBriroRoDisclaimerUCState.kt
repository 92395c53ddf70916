package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import remote.usecase.VehicleWatchResult

/**
 * Result of setting the disclaimer flag. The defaults mean idle, no errors.
 */
data class SetCanShowBriroRoDisclaimerUCState(
    private val errors: List<Resource.Error<*>> = emptyList(),
    private val isLoading: Boolean = false,
) : VehicleWatchResult {
    override fun isLoading(): Boolean = isLoading
    override fun getErrors() = errors
}
