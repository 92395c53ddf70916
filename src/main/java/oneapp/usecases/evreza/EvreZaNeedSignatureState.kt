/*
 * Carries signature state for SignedEvreZa; as a plain class rather than a data class, it has no
 * copy() and compares by identity.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.SignedEvreZa
import java.security.Signature
import oneapp.domain.internal.bases.source.Resource

class EvreZaNeedSignatureState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val needSignature: Boolean = false,
    override val signature: Signature? = null
) : SignedEvreZa {
    /**
     * Reports the needSignature flag.
     */
    override val isSigned: Boolean
        get() = needSignature

}
