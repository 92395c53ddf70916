/*
 * Immutable state whose ReadyStateQuery readiness comes solely from pullingFinished.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.ReadyStateQuery

data class EvreZaSelfServiceEndorsementUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val pullingFinished: Boolean = false
) : ReadyStateQuery {
    /**
     * Ignores errors and isLoading, so a state carrying errors still reports ready once pulling
     * finished.
     */
    override val isReady: Boolean get() = pullingFinished
}
