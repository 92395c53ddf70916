/*
 * Upgrade outcome codes; UNKNOWN is the byte -1, that is 0xFF.
 */
package com.zenrevo.cdblesdk.model

class OnUpgradeResultResponse {
  enum class UpgradeResult(val value: Byte) {
    SUCCESS(0x00),
    CHARGER_IS_PLUGGED(0x01),
    CHECKSUM_FAILED(0x02),
    CRC32_FAILED(0x03),
    FAULT_BETWEEN_C_P(0x04),
    P_BOARD_TIMEOUT(0x05),
    P_BOARD_CHECKSUM_FAILED(0x06),
    TIMEOUT(0x07),
    /**
     * Stored as a signed Byte, so it compares equal to a received 0xFF byte.
     */
    UNKNOWN((-0x01).toByte());

    companion object
  }
}
