/*
 * Holds view state for a key-owner use case as an immutable data class, renaming private fields to
 * KeyOwnerState properties; every field has a default, so EvreZaManageViewUCState() with no
 * arguments is an idle, error-free state.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyOwnerState
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty

data class EvreZaManageViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val vehicleAlias: String = String.empty,
    private val vehicleVin: String = String.empty,
    private val shareEvreZaEnabled: Boolean = false,
    private val calibrateEvreZaEnabled: Boolean = false,
    private val isPTRLoading: Boolean = false
) : KeyOwnerState {

    override val ownerName: String
        get() = vehicleAlias
    override val isOwner: Boolean
        get() = calibrateEvreZaEnabled
    override val isValid: Boolean
        get() = shareEvreZaEnabled
    override val ownerId: String
        get() = vehicleVin
    /**
     * isExpired and isInProgress both read isPTRLoading, so the two always carry the same value.
     */
    override val isExpired: Boolean
        get() = isPTRLoading
    override val isInProgress: Boolean
        get() = isPTRLoading
}
