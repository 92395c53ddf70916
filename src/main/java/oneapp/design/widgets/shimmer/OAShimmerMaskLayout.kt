/*
 * FrameLayout that draws a gradient mask over its children through a ShimmerMask made by
 * ShimmerMaskFactory, optionally with a shimmer animation. XML attributes fill the configuration
 * fields, and any change to one rebuilds the mask once the layout has been laid out.
 * setShimmer(true) records a request that layout passes act on. Attach, detach, visibility and
 * window-focus callbacks pause, resume or start the animator while a request stands. onDraw draws
 * the mask, mirrored horizontally in right-to-left layouts.
 */
package oneapp.design.widgets.shimmer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import app.res.DimenIds
import app.res.StyleableIds

import app.resources2.ColorResources

import ui.shimmer.ShimmerConfig
import ui.shimmer.ShimmerMask
import ui.shimmer.ShimmerMaskConfig
import ui.shimmer.ShimmerMaskFactory

import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getChildViews
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getIntOrDefault
import oneapp.utils.extensions.resolveColorOrAttr

/**
 * App layout which masks its children views with gradient, while also having configuration parameters for an optional shimmer shine cycling through children views with linear gradient animation.
 * To use it, wrap an XML hierarchy to the layout tag.
 */
@StabilityInferred(parameters = 0)
class OAShimmerMaskLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // /////////////////////////////////////////////////////////////////////////
    // Properties
    // /////////////////////////////////////////////////////////////////////////

    private var startMaskColor: Int = context.resolveColorOrAttr(DEFAULT_START_COLOR)
        set(value) {
            // Every configuration setter stores the value and then rebuilds, so a change after
            // layout shows at once. Before the first layout, rebuildAnimator does nothing, so the
            // assignments in readAttributes only set values.
            field = value
            rebuildAnimator()
        }
    private var endMaskColor: Int = context.resolveColorOrAttr(DEFAULT_START_COLOR)
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var maskCornerRadius: Float = resources.getInteger(DEFAULT_CORNER_RADIUS).toFloat()
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var showShimmer: Boolean = true
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var shimmerColor: Int = context.resolveColorOrAttr(DEFAULT_SHIMMER_COLOR)
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var shimmerDuration: Int = 500
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var shimmerDelay: Int = 1000
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var maskFadeInEnabled: Boolean = false
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var maskFadeOutEnabled: Boolean = true
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var maskFadeInDuration: Int = 800
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var maskFadeOutDuration: Int = 800
        set(value) {
            field = value
            rebuildAnimator()
        }
    private var alwaysUseParentWidth: Boolean = false
        set(value) {
            field = value
            rebuildAnimator()
        }

    /**
     * Stays null until a rebuild runs after layout with a non-zero size. Each rebuild replaces it
     * rather than reusing it.
     */
    private var shimmerAnimator: ShimmerMask? = null

    /**
     * Whether a shimmer is wanted. startShimmer sets it, stopShimmer clears it, and the lifecycle
     * callbacks check it.
     */
    private var shimmerRequested = false

    /**
     * Becomes true on the first onLayout and stays true. Rebuilds and starts are skipped until
     * then.
     */
    private var laidOut = false

    init {
        // FrameLayout skips onDraw by default; without this the mask would never be drawn.
        setWillNotDraw(false)
        readAttributes(context, attrs)
    }

    // /////////////////////////////////////////////////////////////////////////
    // Internal Helpers
    // /////////////////////////////////////////////////////////////////////////

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs, the property initializers' defaults stay in place.
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                StyleableIds.OAShimmerMaskLayout,
                0, 0
            ).apply {
                startMaskColor = this.getColorOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskStartColor,
                    context.resolveColorOrAttr(DEFAULT_START_COLOR)
                )
                endMaskColor = this.getColorOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskEndColor,
                    context.resolveColorOrAttr(DEFAULT_START_COLOR)
                )
                // The fallback comes from an integer resource converted to Float.
                maskCornerRadius = this.getDimensionOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskCornerRadius,
                    context.resources.getInteger(DEFAULT_CORNER_RADIUS).toFloat()
                )
                showShimmer = this.getBooleanOrDefault(
                    StyleableIds.OAShimmerMaskLayout_showShimmer,
                    true
                )
                shimmerColor = this.getColorOrDefault(
                    StyleableIds.OAShimmerMaskLayout_shimmerColor,
                    context.resolveColorOrAttr(DEFAULT_SHIMMER_COLOR)
                )
                shimmerDuration = this.getIntOrDefault(
                    StyleableIds.OAShimmerMaskLayout_shimmerDurationInMillis,
                    500
                )
                shimmerDelay = this.getIntOrDefault(
                    StyleableIds.OAShimmerMaskLayout_shimmerDelayInMillis,
                    1000
                )
                maskFadeInEnabled = this.getBooleanOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskFadeInEnabled,
                    false
                )
                maskFadeOutEnabled = this.getBooleanOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskFadeOutEnabled,
                    true
                )
                maskFadeInDuration = this.getIntOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskFadeInDuration,
                    800
                )
                maskFadeOutDuration = this.getIntOrDefault(
                    StyleableIds.OAShimmerMaskLayout_maskFadeOutDuration,
                    800
                )
                alwaysUseParentWidth = this.getBooleanOrDefault(
                    StyleableIds.OAShimmerMaskLayout_alwaysUseParentWidth,
                    false
                )
                recycle()
            }
        }
    }

    /**
     * Replaces the mask with a new one built from the current configuration and children. It is
     * skipped before the first layout and at zero width or height, where any old mask is left
     * paused.
     */
    private fun rebuildAnimator() {
        if (laidOut) {
            shimmerAnimator?.pause()
            if (width > 0 && height > 0) {
                shimmerAnimator = ShimmerMaskFactory.createMask(
                    this,
                    maskConfig,
                    showShimmer,
                    shimmerConfig
                ).also { sh ->
                    sh.build(this, maskCornerRadius, this.getChildViews())
                }
            }
        }
    }

    /**
     * Before layout this only records the request. onLayout later sees the request and calls here
     * again to build and start the mask.
     */
    private fun startShimmer() {
        shimmerRequested = true
        if (laidOut) {
            rebuildAnimator()
            shimmerAnimator?.start()
        }
    }

    private fun isRtl() = layoutDirection == LAYOUT_DIRECTION_RTL

    /**
     * In RTL, translating by divEnd - divStart and scaling x by -1 maps x to width - x. For
     * example, with width 300, x = 0 lands at 300 and x = 300 at 0. This save must be paired with
     * the restore in endRtlFlip.
     */
    private fun beginRtlFlip(canvas: Canvas, divStart: Float, divEnd: Float) {
        if (isRtl()) {
            canvas.save()
            canvas.translate(divEnd - divStart, 0f)
            canvas.scale(-1f, 1f)
        }
    }

    private fun endRtlFlip(canvas: Canvas) {
        if (isRtl()) canvas.restore()
    }

    /**
     * Clears the request so the lifecycle callbacks stop driving the mask. It then pauses the mask
     * and calls reset with the same arguments build takes.
     */
    private fun stopShimmer() {
        shimmerRequested = false
        shimmerAnimator?.pause()
        shimmerAnimator?.reset(this, maskCornerRadius, this.getChildViews())
    }

    /**
     * A getter, so each rebuild gets a config made from the current field values.
     */
    private val maskConfig
        get() = ShimmerMaskConfig(
            startColor = startMaskColor,
            endColor = endMaskColor,
            fadeInEnabled = maskFadeInEnabled,
            fadeOutEnabled = maskFadeOutEnabled,
            fadeInDuration = maskFadeInDuration,
            fadeOutDuration = maskFadeOutDuration,
            alwaysUseParentWidth = alwaysUseParentWidth
        )

    private val shimmerConfig
        get() = ShimmerConfig(
            shimmerColor = shimmerColor,
            shimmerDuration = shimmerDuration,
            shimmerDelay = shimmerDelay
        )

    // /////////////////////////////////////////////////////////////////////////
    // Lifecycle
    // /////////////////////////////////////////////////////////////////////////

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching paused the mask. Reattaching rebuilds it from the current state and resumes
        // it, but only while a shimmer is still requested.
        if (laidOut && shimmerRequested) {
            rebuildAnimator()
            shimmerAnimator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerAnimator?.pause()
    }

    override fun onDraw(canvas: Canvas) {
        // left and right are positions in the parent, so their difference is this view's width.
        beginRtlFlip(canvas, left.toFloat(), right.toFloat())
        shimmerAnimator?.draw(canvas)
        endRtlFlip(canvas)
    }

    /**
     * Runs on every layout pass. A pending request rebuilds the animator when the bounds change or
     * none exists yet, otherwise only outlines the children again, so the mask follows the current
     * size and children without restarting.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Set before the checks so that startShimmer and rebuildAnimator can proceed below.
        laidOut = true
        // Example: setShimmer(true) before layout leaves the mask null, so the first pass builds
        // and starts it. A later pass with changed bounds rebuilds it, and an unchanged pass takes
        // the branch below.
        if (shimmerRequested && (changed || shimmerAnimator == null)) {
            startShimmer()
        } else if (shimmerRequested) {
            shimmerAnimator?.build(this, maskCornerRadius, this.getChildViews())
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Calls start, not resume, on any visibility change, including a change to hidden, while a
        // request stands.
        if (shimmerRequested) {
            shimmerAnimator?.start()
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Pauses when the window loses focus and resumes when it regains focus, only while a
        // shimmer is requested.
        if (shimmerRequested) {
            if (hasWindowFocus) shimmerAnimator?.resume() else shimmerAnimator?.pause()
        }
    }

    /**
     * Start to play or stop whatever shimmer-actions this card includes.
     *
     * @param isEnabled Start shimmer in whatever shimmer mode this card is configured, on a switching-on action. And vice-versa on a switching-off action.
     */
    fun setShimmer(isEnabled: Boolean) {
        // Calling with true before layout is fine, because the request is kept until onLayout acts
        // on it.
        if (isEnabled) startShimmer() else stopShimmer()
    }

    // /////////////////////////////////////////////////////////////////////////
    // Companion Fields
    // /////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * DEFAULT_START_COLOR is the default for both the start and end mask colors.
         */
        private val DEFAULT_START_COLOR = ColorResources.OA_blackUltralow
        private val DEFAULT_CORNER_RADIUS = DimenIds.default_shimmer_corner_radius
        private val DEFAULT_SHIMMER_COLOR = ColorResources.OA_blackMedium
    }
}
