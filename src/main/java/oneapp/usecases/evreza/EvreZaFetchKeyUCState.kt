/*
 * Immutable state for fetching a key; sdkProgress starts at 0.0 and ProgressState.progress reads
 * it directly.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.ProgressState

data class EvreZaFetchKeyUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val sdkProgress: Double = 0.0
) : ProgressState {
    override val progress: Double get() = sdkProgress
}
