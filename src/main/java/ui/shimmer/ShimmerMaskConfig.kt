/*
 * Holds the gradient edge colours, fade switches with durations, and a parent-width flag for
 * shimmer masks.
 */
package ui.shimmer

class ShimmerMaskConfig(
    val startColor: Int,
    val endColor: Int,
    val fadeInEnabled: Boolean,
    val fadeOutEnabled: Boolean,
    val fadeInDuration: Int,
    val fadeOutDuration: Int,
    val alwaysUseParentWidth: Boolean
)
