package oneapp.domain.dto.evreza

/**
 * Digital Key process state.
 *
 * @property code Code of the state
 */
sealed class EvreZaProcessState(open val code: Int) {
  /** Pseudo state representing no state */
  data object NoState : EvreZaProcessState(0x0000) {
    override fun toString() = "None"
  }

  /** InProcessGetDeviceParameter state */
  data object InProcessGetDeviceParameter : EvreZaProcessState(0x3116) {
    override fun toString() = "InProcessGetDeviceParameter"
  }

  /**
   * Other state than known ones
   *
   * @property code Internal state code
   */
  data class UnknownState(override val code: Int) : EvreZaProcessState(code = code) {
    override fun toString() = "Unknown(code=$code)"
  }

  companion object {
    /**
     * fromCode resolves only these two states. Any other code becomes UnknownState, including that
     * of a new object not added here.
     */
    val states = listOf(
      NoState,
      InProcessGetDeviceParameter
    )
    /** @return[EvreZaProcessState] for give [code] or [UnknownState] for unknown codes */
    fun fromCode(code: Int) = states.find { it.code == code } ?: UnknownState(code = code)
  }
}
