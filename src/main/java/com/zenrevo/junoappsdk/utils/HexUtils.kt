/*
 * Converts between hex text and byte arrays.
 */
package com.zenrevo.junoappsdk.utils

import java.util.Locale

fun String.hexToBytes() : ByteArray {
    // Each byte needs exactly two digits.
    require(this.length % 2 == 0) { "Must have an even length" }

    // toInt(16) gives 0..255, and toByte wraps that range, so FF becomes -1.
    return this.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

/**
 * Each byte becomes two uppercase digits; with a spacer, the pairs are separated by spaces, as in
 * 0A FF.
 */
fun ByteArray.toHexString(withSpacer: Boolean = false): String = joinToString("") { "%02x".format(it) }.uppercase(Locale.getDefault()).run {
    if (withSpacer) {
        this.replace("..".toRegex(), "$0 ").trimEnd()
    } else {
        this
    }
}
