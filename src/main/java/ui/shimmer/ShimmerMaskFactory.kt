/*
 * Picks the animated gradient mask when withShimmer is true, otherwise NoShimmerMask, which
 * ignores shimmerConfig.
 */
package ui.shimmer

import android.view.View

object ShimmerMaskFactory {

    fun createMask(
        view: View,
        maskConfig: ShimmerMaskConfig,
        withShimmer: Boolean,
        shimmerConfig: ShimmerConfig
    ) = if (withShimmer) {
        ShimmerAnimatedMask(view, maskConfig, shimmerConfig)
    } else {
        NoShimmerMask(view, maskConfig)
    }
}
