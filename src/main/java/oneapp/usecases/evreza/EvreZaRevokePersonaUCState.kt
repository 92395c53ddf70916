/*
 * Holds authentication and signature state for revoking a persona and exposes it through
 * KeySignatureState3 as signature and isVerified.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeySignatureState3
import java.security.Signature
import oneapp.domain.internal.bases.source.Resource

data class EvreZaRevokePersonaUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val needAuthenticate: Boolean = false,
    private val dkSignature: Signature? = null
) : KeySignatureState3 {

    override val signature: Signature?
        get() = dkSignature
    /**
     * Reports needAuthenticate; by default it is false and the signature is null.
     */
    override val isVerified: Boolean
        get() = needAuthenticate
}
