/*
 * Wraps an upstream stream of UI states so that collectors receive every state except Ready,
 * subscribing upstream anew on each collect.
 */
package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaUiState

class NotReadyStateFlow(
    private val upstream: Flow<EvreZaUiState>,
) : Flow<EvreZaUiState> {
    override suspend fun collect(collector: FlowCollector<EvreZaUiState>) {
        upstream.collect(NotReadyFilterCollector(collector))
    }
}
