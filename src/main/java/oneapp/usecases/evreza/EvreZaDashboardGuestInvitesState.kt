/*
 * Holds an immutable snapshot for a persona-task use case and exposes it through PersonaTaskState,
 * mapping each private constructor field onto an interface property; copy() produces updated
 * snapshots.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.PersonaTaskState
import java.security.Signature
import oneapp.domain.dto.evreza.EvreZaAssetPersonaTask
import oneapp.domain.internal.bases.source.Resource

data class EvreZaDashboardGuestInvitesState(
    private val assetPersonaTasks: List<EvreZaAssetPersonaTask> = emptyList(),
    private val needAdditionalStep: Boolean = false,
    private val needAuthenticate: Boolean = false,
    private val dkSignature: Signature? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : PersonaTaskState {
    override val tasks: List<EvreZaAssetPersonaTask>
        get() = assetPersonaTasks
    /**
     * isReady4 reports needAdditionalStep, and isVerified below reports needAuthenticate, so
     * interface names differ from the stored flags.
     */
    override val isReady4: Boolean
        get() = needAdditionalStep
    override val signature: Signature?
        get() = dkSignature
    override val isVerified: Boolean
        get() = needAuthenticate
}
