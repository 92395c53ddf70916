/*
 * Use-case state with only an error list and loading flag, idle by default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyAccessFlag3
import oneapp.domain.internal.bases.source.Resource

data class EvreZaConsumeSecurityLockUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyAccessFlag3
