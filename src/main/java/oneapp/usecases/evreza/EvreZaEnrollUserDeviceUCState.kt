/*
 * Immutable state for enrolling a user device, carrying a nullable java.security.Signature and an
 * authentication flag, both exposed through SignatureState.
 */
package oneapp.usecases.evreza

import java.security.Signature
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.SignatureState

data class EvreZaEnrollUserDeviceUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val dkSignature: Signature? = null,
    val needAuthenticate: Boolean = false
) : SignatureState {
    override val signature: Signature? get() = dkSignature
    override val isSigned: Boolean get() = needAuthenticate
}
