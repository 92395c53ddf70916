/*
 * Immutable state holding an optional guest vehicle and a task id, exposed through KeyStatus as
 * config and keyId.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStatus
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

data class EvreZaGetInvitationDetailsState(
    private val guestVehicle: EvreZaGuestVehicle? = null,
    private val assetPersonaTaskId: String = String.empty(),
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : KeyStatus {
    /**
     * keyId is the assetPersonaTaskId given at construction.
     */
    override val keyId: String
        get() = assetPersonaTaskId
    /**
     * Null until a guest vehicle is supplied.
     */
    override val config: EvreZaGuestVehicle?
        get() = guestVehicle
}
