package oneapp.usecases.findmycar

import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.vehicle.privacy.PrivacyStatus
import oneapp.utilsnative.extensions.empty
import vehicle.PrivacyState

/**
 * Defaults give an idle state with unknown privacy, no location, an empty alias and afterRefresh
 * false.
 */
data class GetVehicleLocationAndPrivacyStatusState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val privacyStatus: PrivacyStatus = PrivacyStatus.UNKNOWN,
    override val vehicleLocation: VehicleLocation? = null,
    override val vehicleAlias: String = String.empty(),
    override val afterRefresh: Boolean = false,
) : PrivacyState
