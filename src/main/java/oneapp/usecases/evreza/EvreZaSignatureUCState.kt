/*
 * Immutable PairingKeyState wrapping an optional Signature and an authentication flag along with a
 * loading flag and errors.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.PairingKeyState
import oneapp.domain.internal.bases.source.Resource
import java.security.Signature

data class EvreZaSignatureUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val signature: Signature? = null,
    private val needAuthenticate: Boolean = false,
    ) : PairingKeyState {
    /**
     * Null unless a Signature was passed in.
     */
    override val signatureKey: Signature?
        get() = signature
    /**
     * Mirrors needAuthenticate.
     */
    override val isSigned: Boolean
        get() = needAuthenticate
}
