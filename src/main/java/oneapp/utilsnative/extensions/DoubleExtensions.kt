/*
 * Clamping and fallbacks for Double values, e.g. 120.0 clamps to 100.0 and NaN or infinity becomes
 * 0.0 by default.
 */
package oneapp.utilsnative.extensions

fun Double.clampPercent(): Double = coerceIn(0.0, 100.0)

fun Double?.orZero(): Double = this ?: 0.0

fun Double.orIfNotFinite(ifNotFinite: Double = 0.0): Double =  if (this.isInfinite() || this.isNaN()) ifNotFinite else this
