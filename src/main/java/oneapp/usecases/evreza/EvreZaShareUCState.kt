/*
 * Immutable state that carries an optional java.security.Signature and an authentication flag,
 * exposed through SignatureKeyState.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.SignatureKeyState
import oneapp.domain.internal.bases.source.Resource
import java.security.Signature

data class EvreZaShareUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val needAuthenticate: Boolean = false,
    private val dkSignature: Signature? = null,
) : SignatureKeyState {
    /**
     * isSigned mirrors needAuthenticate, so it is false by default.
     */
    override val isSigned: Boolean
        get() = needAuthenticate
    override val signature: Signature?
        get() = dkSignature
}
