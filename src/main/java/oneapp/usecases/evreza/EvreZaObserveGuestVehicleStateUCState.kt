/*
 * Holds a snapshot for observing one guest vehicle, mapping private flags onto KeyStatusQuery
 * properties.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStatusQuery
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

data class EvreZaObserveGuestVehicleStateUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val isSetupFinished: Boolean = false,
    private val inProximity: Boolean = false,
    private val affectedVehicleVin: String? = String.empty
) : KeyStatusQuery {
    /**
     * The value is nullable but defaults to String.empty, so null appears only when a caller
     * passes it.
     */
    override val vehicleVin: String?
        get() = affectedVehicleVin

    /**
     * isKeyShared reads isSetupFinished and isLocked reads inProximity.
     */
    override val isKeyShared: Boolean
        get() = isSetupFinished
    override val isLocked: Boolean
        get() = inProximity
}
