/*
 * Immutable state for VehicleCapabilityProvider carrying only errors and a loading flag, both idle
 * by default.
 */
package oneapp.usecases.vehicle

import oneapp.domain.internal.bases.source.Resource
import app.vehicle.VehicleCapabilityProvider

data class SetVehicleNickNameUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : VehicleCapabilityProvider
