/*
 * Immutable state for the owner-setup check: errors, a loading flag and four booleans that all
 * default to false, each republished through a KeyFlags property.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyFlags

data class CanShowOwnerSetupEvreZaUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val flowStarted: Boolean = false,
    val canShowSetupCard: Boolean = false,
    val canManage: Boolean = false,
    val hasHardware: Boolean = false
) : KeyFlags {
    /**
     * Each KeyFlags property just reads one field, so a copy() that changes the field changes the
     * flag too.
     */
    override val isBlocked: Boolean get() = flowStarted
    override val isShared: Boolean get() = canShowSetupCard
    override val isExpired: Boolean get() = canManage
    override val isRevoked: Boolean get() = hasHardware
}
