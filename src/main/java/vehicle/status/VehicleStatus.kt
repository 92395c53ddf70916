/*
 * Extends the vehicle control state with a climate flag and a nullable climate status.
 */
package vehicle.status

import dashboard.usecase.VehicleControlState
import oneapp.domain.dto.vehicle.remote.ClimateStatus

interface VehicleStatus : VehicleControlState {

    val isClimateEnabled: Boolean

    val climateStatus: ClimateStatus?
}
