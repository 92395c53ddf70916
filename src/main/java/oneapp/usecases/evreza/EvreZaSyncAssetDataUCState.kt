/*
 * EvreZaMarker state holding errors, a loading flag and hasConditionsToSync, each defaulting to
 * empty or false.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.EvreZaMarker

data class EvreZaSyncAssetDataUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val hasConditionsToSync: Boolean = false,
) : EvreZaMarker
