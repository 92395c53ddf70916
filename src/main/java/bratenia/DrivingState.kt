package bratenia

import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.vehicle.DAType

/**
 * Represents the current state of Driving Analytics system.
 */
interface DrivingState : UseCaseState {
    /**
     * Indicates if trips are being recorded.
     */
    val isRecording: Boolean

    /** Indicates the type of the driving analytics entity */
    val vehicleType: DAType?
}
