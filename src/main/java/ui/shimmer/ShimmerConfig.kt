/*
 * Holds the highlight colour, sweep duration and delay, both in milliseconds.
 */
package ui.shimmer

class ShimmerConfig(
    val shimmerColor: Int,
    val shimmerDuration: Int,
    val shimmerDelay: Int
)
