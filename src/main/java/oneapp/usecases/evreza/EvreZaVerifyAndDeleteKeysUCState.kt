/*
 * Carries only the error list and loading flag for verifying and deleting keys, both idle by
 * default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyAccessFlag4
import oneapp.domain.internal.bases.source.Resource

data class EvreZaVerifyAndDeleteKeysUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyAccessFlag4
