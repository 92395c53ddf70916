package bratenia

import jalnonia.TallaTraSummary
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.vehicle.DAType

/**
 * Represents the vehicle status
 */
interface VehicleStatusSnapshot : UseCaseState {

    /**
     * Indicates the current status of the vehicle driving analytics status.
     */
    val vehicleStatus: TallaTraSummary?

    /**
     * The vehicle type for the driving analytics
     */
    val vehicleType: DAType?
}
