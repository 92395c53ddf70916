/*
 * Immutable snapshot of a DAType lookup, with errors and a loading flag, exposed through
 * DrivingState by getters that forward the stored fields.
 */
package oneapp.usecases.tallatra

import bratenia.DrivingState
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.vehicle.DAType

internal data class GetDATypeForSelectedVehicleState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val daType: DAType? = null,
    val constantSpeedScoreEnabled: Boolean = false,
) : DrivingState {
    override val vehicleType: DAType?
        get() = daType
    /**
     * Reports the constantSpeedScoreEnabled flag, so it is false unless a copy sets it.
     */
    override val isRecording: Boolean
        get() = constantSpeedScoreEnabled
}
