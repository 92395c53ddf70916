package com.zenrevo.cdblesdk.internal.model

/**
 * Defines the start codes used to indicate the type of BLE communication.
 *
 * Each start code corresponds to a unique byte value.
 * These codes are used in the BLE communication protocol to indicate the type of message being sent.
 *
 * @property REQUEST Start code for a request.
 * @property RESPONSE Start code for a response.
 */
internal enum class BeldaLiaStartCode(internal val code: Int) {
    REQUEST(0xFE),
    RESPONSE(0xAA),
    ;

    companion object {

        /**
         * Returns null for any value other than 0xFE or 0xAA. A raw Byte must be masked with 0xFF
         * first, because a signed 0xFE reads as -2 and never matches.
         */
        fun fromCode(_code: Int): BeldaLiaStartCode? {
            return BeldaLiaStartCode.entries.firstOrNull {
                it.code == _code
            }
        }
    }
}
