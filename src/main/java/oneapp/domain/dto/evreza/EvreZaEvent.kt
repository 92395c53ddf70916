package oneapp.domain.dto.evreza

/**
 * Codes must stay unique across the objects in events, because fromCode returns the first entry
 * whose code matches.
 */
sealed class EvreZaEvent(open val code: Int) {
  /** Pseudo event representing no event */
  data object NoEvent : EvreZaEvent(0x0000) {
    override fun toString() = "None"
  }

  /** KeyDeactivate event key download timeout */
  data object KeyDownloadTimeout : EvreZaEvent(0x310B) {
    override fun toString() = "KeyDownloadTimeoutKeyDeactivateSuccess"
  }

  /** KeyRotation event key download timeout */
  data object KeyRotationTimeout : EvreZaEvent(0x410B) {
    override fun toString() = "KeyRotationTimeoutKeyDeactivateSuccess"
  }

  /** KeyDeactivate event key deactivate timeout */
  data object KeyDeactivateTimeout : EvreZaEvent(0x5108) {
    override fun toString() = "KeyDeactivateTimeoutKeyDeactivate"
  }

  /** RegisterVehicle event register timeout */
  data object RegisterVehicleTimeout : EvreZaEvent(0x6105) {
    override fun toString() = "RegisterVehicleTimeoutRegister"
  }

  /** RegisterVehicle event link disconnect */
  data object RegisterVehicleLinkDisconnect : EvreZaEvent(0x610B) {
    override fun toString() = "RegisterVehicleLinkDisconnect"
  }

  /**
   * Another event than known ones
   *
   * @property code Internal event code
   */
  data class UnknownEvent(override val code: Int) : EvreZaEvent(code = code) {
    /**
     * An UnknownEvent never carries 0x0000, because fromCode maps that code to NoEvent.
     */
    override fun toString() = "Unknown(code=$code)"
  }

  companion object {
    /**
     * A new event object must also be listed here. Otherwise fromCode wraps its code in
     * UnknownEvent, which never equals that object.
     */
    val events = listOf(
      NoEvent, KeyDownloadTimeout, KeyRotationTimeout, KeyDeactivateTimeout, RegisterVehicleTimeout, RegisterVehicleLinkDisconnect
    )

    /** @return [EvreZaEvent] for give [code] or [UnknownEvent] for unknown codes */
    fun fromCode(code: Int) = events.find { it.code == code } ?: UnknownEvent(code = code)
  }
}
