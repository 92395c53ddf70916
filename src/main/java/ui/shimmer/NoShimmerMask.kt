/*
 * Adds no behaviour to ShimmerMask; the factory builds it when shimmer is off.
 */
package ui.shimmer

import android.view.View

internal class NoShimmerMask(parent: View, maskConfig: ShimmerMaskConfig) : ShimmerMask(
    parent,
    maskConfig
)
