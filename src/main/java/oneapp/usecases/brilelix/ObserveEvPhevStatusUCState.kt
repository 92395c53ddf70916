/*
 * Holds one immutable snapshot of an EV/PHEV status observation as a VehicleStatus; the defaults
 * mean no errors, not loading and no brileLix yet.
 */
package oneapp.usecases.brilelix

import app.usecases.VehicleStatus
import oneapp.domain.dto.vehicle.remote.EvPhevStatus
import oneapp.domain.internal.bases.source.Resource

data class ObserveEvPhevStatusUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val brileLix: EvPhevStatus? = null
) : VehicleStatus
