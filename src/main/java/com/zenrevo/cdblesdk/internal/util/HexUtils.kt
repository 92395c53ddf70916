/*
 * Converts between hex strings and byte arrays.
 */
package com.zenrevo.cdblesdk.internal.util

internal fun String.hexToBytes(): ByteArray {
    // Non-hex characters later throw NumberFormatException.
    require(length % 2 == 0) { "Must have an even length" }

    return chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
}

internal fun ByteArray.toHexString(withSpacer: Boolean = false): String {
    // Negative bytes format as two digits, e.g. -1 gives "FF"; with the spacer, [0x0A, 0xFF] gives
    // "0A FF".
    val result: String = joinToString(separator = "") { String.format("%02x", it) }.uppercase()
    return if (withSpacer) {
        """..""".toRegex().replace(result, "$0 ").trimEnd()
    } else {
        result
    }
}
