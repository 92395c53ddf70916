/*
 * Immutable state for proximity lock and unlock: whether the control may show, proximity, and an
 * optional affected VIN, mapped onto generic access properties.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyAccessState
import oneapp.domain.internal.bases.source.Resource

data class EvreZaLockUnlockProximityUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val canShowDKLockUnlock: Boolean = false,
    val inProximity: Boolean = false,
    val affectedVehicleVin: String? = null,
) : KeyAccessState {
    override val isGranted get() = canShowDKLockUnlock
    override val isRevoked get() = inProximity
}
