/*
 * Use-case state with only an error list and loading flag, idle and error-free by default.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyStateFlag
import oneapp.domain.internal.bases.source.Resource

data class EvreZaRemoteControlUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : KeyStateFlag
