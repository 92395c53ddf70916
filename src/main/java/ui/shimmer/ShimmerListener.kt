/*
 * Optional shimmer start, update and stop callbacks, each doing nothing by default.
 */
package ui.shimmer

interface ShimmerListener {

    fun onShimmerStart() = Unit

    fun onShimmerUpdate() = Unit

    fun onShimmerStop() = Unit
}
