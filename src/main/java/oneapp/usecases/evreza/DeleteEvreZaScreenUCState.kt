/*
 * State with only errors and a loading flag, which default to none and false.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.EvreZaMarkerState

data class DeleteEvreZaScreenUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
) : EvreZaMarkerState
