/*
 * Immutable use-case state carrying loading, errors, an authentication flag and an optional
 * signature, exposed through its interface's generic properties.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeySignatureState2
import java.security.Signature
import oneapp.domain.internal.bases.source.Resource

data class EvreZaCompleteAssetPersonaTaskState(
    val needAuthenticate: Boolean = false,
    val dkSignature: Signature? = null,
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = emptyList(),
) : KeySignatureState2 {
    /**
     * Both getters forward the constructor values unchanged, so they can never disagree with them.
     */
    override val isVerified get() = needAuthenticate
    override val signature get() = dkSignature
}
