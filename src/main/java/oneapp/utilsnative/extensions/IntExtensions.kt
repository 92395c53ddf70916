/*
 * Percent clamping and null-or-zero checks for Int, e.g. -5 clamps to 0.
 */
package oneapp.utilsnative.extensions

import kotlin.ranges.coerceIn

fun Int.clampPercent(): Int = this.coerceIn(0, 100)

@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun Int?.isNullOrZero(): Boolean {
    // The contract lets callers smart-cast the receiver to a non-null Int once this returns false.
    kotlin.contracts.contract { returns(false) implies (this@isNullOrZero != null) }
    return this == null || this == 0
}

fun Int?.isNotNullOrZero(): Boolean = !this.isNullOrZero()

fun Int?.orZero(): Int = this ?: 0
