package oneapp.domain.dto.evreza

/**
 * Result of a digital key action, carrying a typed [payload]
 */
data class EvreZaActionResult<P: EvreZaActionResult.EvreZaPayload>(val payload: P) {
    /**
     * Closed set of payload kinds; EmptyPayload marks results carrying no data.
     */
    sealed class EvreZaPayload {
        object EmptyPayload : EvreZaPayload()
        data class DeviceIdPayload(val deviceId: String) : EvreZaPayload()
    }
}
