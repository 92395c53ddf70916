/*
 * Splits a byte array into consecutive copies of at most size bytes each, with the last copy
 * possibly shorter.
 */
package com.zenrevo.junoappsdk.utils

import kotlin.ranges.coerceAtMost

fun ByteArray.chunked(size: Int) = mutableListOf<ByteArray>().also {
    var startIndex = 0

    while (startIndex < this.size) {
        // For example, 10 bytes with size 4 give ranges 0-4, 4-8 and 8-10.
        it += this.copyOfRange(startIndex, (startIndex + size).coerceAtMost(this.size))
        startIndex += size
    }
}
