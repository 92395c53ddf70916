/*
 * Three UI phases without payload: idle, loading and ready.
 */
package oneapp.domain.dto.evreza

sealed interface EvreZaUiState {
  object Idle : EvreZaUiState
  object Loading : EvreZaUiState
  object Ready : EvreZaUiState
}
