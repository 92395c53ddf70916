/*
 * Immutable snapshot of a vehicle's location, display alias, privacy status and loading/error
 * flags, exposed through PrivacyState. The interface's vehicle and name are getters over
 * vehicleLocation and vehicleAlias, so copy() with new values changes what they return.
 */
package oneapp.usecases.findmycar

import oneapp.domain.dto.vehicle.VehicleLocation
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.vehicle.privacy.PrivacyStatus
import oneapp.utilsnative.extensions.empty
import vehicle.PrivacyState

data class GetVehicleLocationAndPrivacyStatusState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val privacyStatus: PrivacyStatus = PrivacyStatus.UNKNOWN,
    val vehicleLocation: VehicleLocation? = null,
    val vehicleAlias: String = String.empty(),
    val afterRefresh: Boolean = false,
) : PrivacyState {
    override val vehicle: VehicleLocation? get() = vehicleLocation
    override val name: String get() = vehicleAlias
    /**
     * The screen reads this as "after user interaction": true once a refresh was requested.
     */
    override fun isPrivacyEnabled(): Boolean = afterRefresh
}
