package oneapp.usecases.evreza

import kotlinx.coroutines.flow.FlowCollector
import oneapp.domain.dto.evreza.EvreZaUiState

// Forwards every state except Ready to the downstream collector.
class NotReadyFilterCollector(
    private val collector: FlowCollector<EvreZaUiState>,
) : FlowCollector<EvreZaUiState> {
    /**
     * Comparison uses equals, so any value equal to Ready is dropped, not only one instance.
     */
    override suspend fun emit(value: EvreZaUiState) {
        if (value != EvreZaUiState.Ready) collector.emit(value)
    }
}
