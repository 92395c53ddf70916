/*
 * Immutable state of one use case: loading, errors, an authentication flag and an optional
 * signature, each mapped onto a shared interface.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeySignatureState
import java.security.Signature
import oneapp.domain.internal.bases.source.Resource

data class EvreZaAutoClearSetupUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val needAuthenticate: Boolean = false,
    val dkSignature: Signature? = null
) : KeySignatureState {
    /**
     * isVerified just mirrors needAuthenticate, so copy(needAuthenticate = ...) changes it too.
     */
    override val isVerified get() = needAuthenticate
    override val signature get() = dkSignature
}
