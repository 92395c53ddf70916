package ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

/**
 * Paints a gradient from startColor to endColor over the children of parentView, each as a
 * rounded rectangle. The mask fades in on start and out on reset when maskConfig enables it;
 * subclasses add an animated paint through createPaint and the animation hooks.
 */
abstract class ShimmerMask(
    protected val parentView: View,
    private val maskConfig: ShimmerMaskConfig
) {

    protected val startColor: Int get() = maskConfig.startColor

    protected val endColor: Int get() = maskConfig.endColor

    /**
     * Created on first use, after the subclass is constructed.
     */
    protected val paint: Paint by lazy { createPaint() }

    private val maskPath = Path()

    private var fadeAnimator: ValueAnimator? = null

    open fun createPaint(): Paint {
        return Paint().apply {
            shader = LinearGradient(
                0F, 0F, parentView.width.toFloat(), 0F, startColor, endColor, Shader.TileMode.CLAMP
            )
            isAntiAlias = true
        }
    }

    open fun updateForVisibility() = Unit

    open fun startAnimation() = Unit

    open fun stopAnimation() = Unit

    /**
     * Outlines each child with the corner radius; with alwaysUseParentWidth a child's outline
     * spans the parent's whole width.
     */
    fun build(parent: View, cornerRadius: Float, childViews: List<View>) {
        maskPath.reset()
        childViews.forEach { child ->
            val rect = if (maskConfig.alwaysUseParentWidth) {
                RectF(0F, child.top.toFloat(), parent.width.toFloat(), child.bottom.toFloat())
            } else {
                RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat())
            }
            maskPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
    }

    fun start() {
        if (maskConfig.fadeInEnabled) {
            fade(0, OPAQUE, maskConfig.fadeInDuration)
        } else {
            paint.alpha = OPAQUE
        }
        updateForVisibility()
        parentView.invalidate()
    }

    fun resume() {
        updateForVisibility()
    }

    fun pause() {
        stopAnimation()
    }

    /**
     * Clears the mask, after a fade out when fadeOutEnabled, and outlines the children again for a
     * later start.
     */
    fun reset(parent: View, cornerRadius: Float, childViews: List<View>) {
        if (maskConfig.fadeOutEnabled) {
            fade(paint.alpha, 0, maskConfig.fadeOutDuration)
        } else {
            paint.alpha = 0
        }
        build(parent, cornerRadius, childViews)
        parentView.invalidate()
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(maskPath, paint)
    }

    private fun fade(from: Int, to: Int, duration: Int) {
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofInt(from, to).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                paint.alpha = it.animatedValue as Int
                parentView.invalidate()
            }
            start()
        }
    }

    private companion object {
        const val OPAQUE = 255
    }
}
