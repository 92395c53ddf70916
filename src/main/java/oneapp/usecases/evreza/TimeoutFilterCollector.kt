/*
 * A collector wrapper that forwards every ClearState except Unknown to the downstream collector
 * and drops Unknown, so Success and Error still pass through.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters: only emit when state != Unknown.
 */
internal class TimeoutFilterCollector(
    private val downstream: FlowCollector<EvreZaAutoClearSetupUC.ClearState>,
) : FlowCollector<EvreZaAutoClearSetupUC.ClearState> {
    override suspend fun emit(value: EvreZaAutoClearSetupUC.ClearState) {
        if (value !is EvreZaAutoClearSetupUC.ClearState.Unknown) {
            downstream.emit(value)
        }
    }
}
