/*
 * Computes a Double once at construction by chaining orIfNotFinite and clampPercent, and exposes
 * that result as the wrapper's value.
 */
package jalnonia

import oneapp.utilsnative.ValueWrapper
import oneapp.utilsnative.extensions.clampPercent
import oneapp.utilsnative.extensions.orIfNotFinite

class ClampedFraction(pValue: Double?) : ValueWrapper<Double>() {
    // Missing values fall back to 0.0.
    private val clamped = pValue?.orIfNotFinite()?.clampPercent() ?: 0.0

    override val value: Double get() = clamped
}
