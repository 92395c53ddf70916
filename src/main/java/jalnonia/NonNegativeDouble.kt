/*
 * Wraps an optional Double, raising negatives such as -5.0 to 0.0; null also gives 0.0.
 */
package jalnonia

import oneapp.utilsnative.ValueWrapper
import oneapp.utilsnative.extensions.orIfNotFinite

class NonNegativeDouble(sValue: Double?) : ValueWrapper<Double>() {
    override val value =  sValue?.orIfNotFinite()?.coerceAtLeast(0.0) ?: 0.0
}
