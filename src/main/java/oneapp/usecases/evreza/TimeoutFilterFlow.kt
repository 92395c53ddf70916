/*
 * On each collect, runs the upstream ClearState flow through a new TimeoutFilterCollector, so the
 * collector never sees Unknown; upstream completion and exceptions pass through unchanged.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper for timeout filter (removes Unknown state).
 */
internal class TimeoutFilterFlow(
    private val upstream: Flow<EvreZaAutoClearSetupUC.ClearState>,
) : Flow<EvreZaAutoClearSetupUC.ClearState> {
    override suspend fun collect(collector: FlowCollector<EvreZaAutoClearSetupUC.ClearState>) {
        upstream.collect(TimeoutFilterCollector(collector))
    }
}
