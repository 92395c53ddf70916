package oneapp.domain.dto.evreza

/**
 * Digital Key result.
 *
 * @property code Code of the result
 */
sealed class EvreZaResult(open val code: Int) {
  /** Successful result. */
  data object Success : EvreZaResult(0x01) {
    override fun toString() = "Success"
  }

  /** Failure: operation canceled. */
  data object FailureCanceled : EvreZaResult(0x11) {
    override fun toString() = "FailureCanceled"
  }

  /** Failure during key deactivation. */
  data object FailureKeyDeactivate : EvreZaResult(0x51) {
    override fun toString() = "FailureKeyDeactivate"
  }

  /** Failure: key deactivation canceled. */
  data object FailureKeyDeactivateCanceled : EvreZaResult(0x12) {
    override fun toString() = "FailureKeyDeactivateCanceled"
  }

  /** Failure during key download. */
  data object FailureKeyDownload : EvreZaResult(0x31) {
    override fun toString() = "FailureKeyDownload"
  }

  /** Failure during key rotation. */
  data object FailureKeyRotation : EvreZaResult(0x41) {
    override fun toString() = "FailureKeyRotation"
  }

  /** Failure during vehicle registration. */
  data object FailureRegisterVehicle : EvreZaResult(0x61) {
    override fun toString() = "FailureRegisterVehicle"
  }

  /**
   * Other result than known ones
   *
   * @property code Internal result code
   */
  data class UnknownResult(override val code: Int) : EvreZaResult(code) {
    /**
     * Two UnknownResult values are equal when their codes match.
     */
    override fun toString() = "Unknown(code=$code)"
  }

  /**
   * Listed codes must be unique, since a later object sharing a code is unreachable through
   * fromCode.
   */
  companion object {
    /**
     * fromCode takes the first match, so an object left out of this list is never returned, and
     * its code yields UnknownResult instead.
     */
    val results = listOf(
      Success,
      FailureCanceled,
      FailureKeyDeactivateCanceled,
      FailureKeyDeactivateCanceled,
      FailureKeyDownload,
      FailureKeyRotation,
      FailureKeyDeactivate,
      FailureRegisterVehicle
    )
    /** @return [EvreZaResult] for give [code] or [UnknownResult] for unknown codes */
    fun fromCode(code: Int) = results.find { it.code == code } ?: UnknownResult(code = code)
  }

}
