/*
 * Packs a BitSet into an Int, with set bit i adding 1 shl i.
 */
package com.zenrevo.junoappsdk.utils

import java.util.BitSet

fun BitSet.bitSetToInt(): Int {
    var bitInteger = 0

    for (i in 0 until length()) {
        if (get(i)) {
            // For example, bits 0 and 2 give 1 or 4 = 5.
            bitInteger = bitInteger or (1 shl i)
        }
    }

    return bitInteger
}
