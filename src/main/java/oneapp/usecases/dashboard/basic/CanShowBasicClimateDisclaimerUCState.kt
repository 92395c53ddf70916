package oneapp.usecases.dashboard.basic

import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import evnonor.RemoteStatusSnapshot

/**
 * canShow defaults to null so an unloaded flag is distinguishable from an explicit false.
 */
data class CanShowBasicClimateDisclaimerUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val userRegion: String = String.empty(),
    override val canShow: Boolean? = null,
    override val selectedVehicleVin: String = String.empty()
) : RemoteStatusSnapshot
