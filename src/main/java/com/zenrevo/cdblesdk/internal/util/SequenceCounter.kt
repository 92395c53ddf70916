/*
 * Hands out process-wide sequence numbers; the atomic counter keeps concurrent callers from
 * repeating a value.
 */
package com.zenrevo.cdblesdk.internal.util

import java.util.concurrent.atomic.AtomicInteger

internal object SequenceCounter {
    private val counter = AtomicInteger(0)

    fun nextSequence(): Int {
        // Cycles 0..255, then 0 again.
        return counter.getAndIncrement() % 256
    }
}
