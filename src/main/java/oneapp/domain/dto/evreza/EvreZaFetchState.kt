package oneapp.domain.dto.evreza

/**
 * The outcome of one key fetch step as reported by the SDK callbacks; Idle until a result arrives.
 */
sealed interface EvreZaFetchState {
  data class Success(val keyInfoId: String) : EvreZaFetchState
  data class Failure(val throwable: Throwable) : EvreZaFetchState
  object Idle : EvreZaFetchState
}
