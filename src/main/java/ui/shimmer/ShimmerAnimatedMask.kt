/*
 * Slides a horizontal gradient, running from the start colour through the shimmer colour to the
 * end colour, across a view. While the view is attached and visible, a repeating ValueAnimator
 * acts only as a frame tick: each tick recomputes the offset from the wall clock, applies it as
 * the shader's local matrix and invalidates the view. Otherwise the animator is cancelled.
 */
package ui.shimmer

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.math.floor

internal class ShimmerAnimatedMask(
    parent: View,
    maskConfig: ShimmerMaskConfig,
    private var shimmerConfig: ShimmerConfig
) : ShimmerMask(
    parent,
    maskConfig
) {

    /**
     * Read once in init, so a view that is not laid out yet gives 0.
     */
    private val parentWidth: Float
    private val gradientMatrix: Matrix
    private var animator: ValueAnimator
    private var isAnimationWrapped = false

    override fun createPaint(): Paint {
        return Paint().apply {
            val shimmerGradient = LinearGradient(
                0F, 0F, parentWidth, 0F, intArrayOf(
                    startColor,
                    shimmerConfig.shimmerColor,
                    endColor
                ), null, Shader.TileMode.CLAMP
            )
            shader = shimmerGradient
            isAntiAlias = true
        }
    }

    override fun updateForVisibility() {
        if (ViewCompat.isAttachedToWindow(parentView) && parentView.visibility == View.VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    /**
     * Each call adds another listener, and stopAnimation clears them all. The animated 0-1 value
     * is never read.
     */
    override fun startAnimation() {
        animator.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = shimmerConfig.shimmerDuration.toLong()
            addUpdateListener { updateShaderMatrix() }
            start()
        }
    }

    override fun stopAnimation() {
        // Listeners are removed and the animator is cancelled.
        animator.removeAllUpdateListeners()
        animator.cancel()
    }

    init {
        parentWidth = parent.width.toFloat()
        gradientMatrix = Matrix()
        animator = ValueAnimator.ofFloat(0f, 1f)
    }

    /**
     * Spans three widths, starting one width left of the view: for width 100, progress 0 maps to
     * -100, 1 to 200, and 1.5 to 350, which is past the right edge.
     */
    private fun computeTranslateX(): Float {
        val progress = computeProgress()
        return -parentWidth + progress * (parentWidth + parentWidth - -parentWidth)
    }

    // Progress is derived from the wall clock so that all masks share the same shimmer phase.
    private fun computeProgress(): Float {
        // Int division counts the whole durations in the delay: duration 1000 with delay 1500
        // gives 2 chunks and a 2000 ms period, so progress runs from 0 to 2 and the second half is
        // idle. A zero duration with a non-zero delay throws.
        val shimmerChunks = (if (shimmerConfig.shimmerDelay == 0) {
            0
        } else {
            shimmerConfig.shimmerDelay / shimmerConfig.shimmerDuration
        }) + 1f
        val totalDuration = (shimmerConfig.shimmerDuration * shimmerChunks).toDouble()
        val currentTime = System.currentTimeMillis().toDouble()
        val cycle = floor(currentTime / totalDuration) * totalDuration
        val cycleProgress = (currentTime - cycle) / (cycle + totalDuration - cycle)
        val progressScale = shimmerChunks * cycleProgress
        isAnimationWrapped = progressScale > 100.0
        return progressScale.toFloat()
    }

    private fun updateShaderMatrix() {
        gradientMatrix.setTranslate(computeTranslateX(), 0f)
        paint.shader.setLocalMatrix(gradientMatrix)
        if (!isAnimationWrapped) {
            parentView.invalidate()
        }
    }
}
