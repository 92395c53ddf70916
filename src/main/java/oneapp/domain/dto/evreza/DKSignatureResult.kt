package oneapp.domain.dto.evreza

import java.security.Signature

/**
 * The result of a digital-key signature step, pushed into the use cases: the signature on success,
 * the cause on failure, or Idle while nothing is pending.
 */
sealed interface DKSignatureResult {
  data class KeyUpdateSuccess(val signature: Signature) : DKSignatureResult
  data class Failure(val exception: Throwable) : DKSignatureResult {
    val throwable: Throwable get() = exception
  }
  object Idle : DKSignatureResult
}
