/*
 * Outcome of an operation: failed with its throwable, loading, or succeeded.
 */
package oneapp.domain.dto.evreza

sealed interface EvreZaResult2 {
  data class Error(val throwable: Throwable) : EvreZaResult2
  object Loading : EvreZaResult2
  object Success : EvreZaResult2
}
