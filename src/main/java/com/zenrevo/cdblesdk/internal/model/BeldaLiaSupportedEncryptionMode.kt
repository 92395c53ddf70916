/*
 * Decodes the byte that states which encryption modes are accepted: insecure only, secure only, or
 * both.
 */
package com.zenrevo.cdblesdk.internal.model

enum class BeldaLiaSupportedEncryptionMode(val value: Byte) {
    INSECURE_ONLY(0x00),
    SECURE_ONLY(0x01),
    BOTH(0x02),
    ;

    companion object {

        fun fromValue(value: Byte): BeldaLiaSupportedEncryptionMode? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
