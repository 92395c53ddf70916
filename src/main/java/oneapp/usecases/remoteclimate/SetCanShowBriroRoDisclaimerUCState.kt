/*
 * Carries only the errors and loading flag of the disclaimer-flag update, as a VehicleWatchResult,
 * with no payload.
 */
package oneapp.usecases.remoteclimate

import kotlin.collections.emptyList
import oneapp.domain.internal.bases.source.Resource
import remote.usecase.VehicleWatchResult

data class SetCanShowBriroRoDisclaimerUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : VehicleWatchResult
