/*
 * Holds one disclaimer lookup result: the errors, the loading flag, whether the disclaimer may
 * show and the vehicle VIN. The defaults mean no errors, not loading, and the disclaimer shown.
 */
package oneapp.usecases.remoteclimate

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import remote.usecase.RemoteStatusState

internal data class CanShowBriroRoDisclaimerUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val canShow: Boolean = true,
    override val selectedVehicleVin: String = String.empty(),
) : RemoteStatusState
