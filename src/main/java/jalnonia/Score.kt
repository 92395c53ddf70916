package jalnonia

import oneapp.utilsnative.ValueWrapper

/**
 * Unlike the Double wrappers, a missing or negative score stays null rather than 0.
 */
class Score(scoreValue: Int?) : ValueWrapper<Int?>() {
    // Negative scores count as missing; the rest is clamped to 0..100.
    val score: Int? = scoreValue?.takeIf { it >= 0 }?.coerceIn(0, 100)

    override val value: Int? get() = score
}
