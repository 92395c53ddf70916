/*
 * Combines a progress bar with an optional label above it and one below, and can animate progress
 * changes in sequence. Progress set while an animation runs is queued, and each finished or
 * cancelled animation starts the next queued value. Every step updates the bar value and its
 * range-based tint, and moves the top label horizontally so it centres over the fill end. The
 * label is held inside the bar's width. Detaching clears the queue and stops the animation.
 */
package oneapp.design.widgets.progress

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import app.progress.ProgressBarColorRange
import app.progress.resolveProgressColor
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import java.util.LinkedList
import java.util.Queue
import oneapp.design.widgets.extensions.setResIdOrHide
import oneapp.design.widgets.extensions.setStringOrHide
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.setMargins
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.safeLet
import app.util4.AnalyticsTracker

@StabilityInferred(parameters = 0)
class OASliderProgressView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    private var topText: OATextView? = null
    private var progressBar: ProgressBar? = null
    private var bottomText: OATextView? = null

    private var withAnimation: Boolean = false
    private var animator: ValueAnimator? = null
    private var progressColors = listOf<ProgressBarColorRange>()
    /**
     * FIFO of clamped targets waiting for the running animator; drained one entry per finished
     * animation.
     */
    private var pendingProgress: Queue<Int> = LinkedList()

    init {
        init(context, attrs, 0)
    }

    /**
     * The queue is cleared before cancel, because cancel fires onAnimationFinished, and with an
     * empty queue no new animation is started for a detached view.
     */
    override fun onDetachedFromWindow() {
        pendingProgress.clear()
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ensures view is measured before alignment happens
        alignTopTextToProgress(topText, progressBar)
    }

    /**
     * Sets the current progress with optional animation.
     *
     * @param progress value between 0-100
     */
    fun setProgress(progress: Int) {
        // Out-of-range input is pinned, so 150 becomes 100 and -5 becomes 0.
        val clamped = progress.coerceIn(0, 100)
        if (withAnimation) {
            setProgressWithAnimation(clamped)
        } else {
            setProgressInternal(clamped)
        }
    }

    private fun setProgressInternal(progress: Int) {
        progressBar?.progress = progress
        applyProgressColor(progressBar, progress)
        alignTopTextToProgress(topText, progressBar)
    }

    private fun setProgressWithAnimation(progress: Int) {
        // A non-null animator means one is still running; the target waits its turn instead of
        // interrupting it.
        if (animator != null) {
            pendingProgress.add(progress)
            return
        }

        animator =
            ValueAnimator.ofInt(progressBar?.progress.orZero(), progress).apply {
                duration = 500
                addUpdateListener { onAnimationUpdate(this@OASliderProgressView, it) }
                addListener(
                    object : Animator.AnimatorListener {
                        // Start and repeat only report to the analytics tracker; they do not
                        // change the view.
                        override fun onAnimationStart(animation: Animator) = AnalyticsTracker.track()

                        override fun onAnimationEnd(animation: Animator) {
                            onAnimationFinished(this@OASliderProgressView)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            onAnimationFinished(this@OASliderProgressView)
                        }

                        override fun onAnimationRepeat(animation: Animator) = AnalyticsTracker.track()
                    },
                )
                start()
                setAnimator(this@OASliderProgressView, this)
            }
    }

    /**
     * A null list is ignored and the previous colors stay; a non-null list recolors the bar at
     * once for its current value.
     */
    fun setProgressColorRange(progressRange: List<ProgressBarColorRange>?) {
        progressRange?.let { range ->
            progressColors = range
            applyProgressColor(progressBar, progressBar?.progress.orZero())
        }
    }

    /**
     * Each text setter updates its label and then recomputes the bar margins, since those depend
     * on whether either label is visible.
     */
    fun setBottomText(labelResId: Int) {
        bottomText?.setResIdOrHide(labelResId)
        updateLayoutMargins()
    }

    fun setTopText(labelResId: Int) {
        topText?.setResIdOrHide(labelResId)
        updateLayoutMargins()
    }

    fun setBottomText(text: String?) {
        bottomText?.setStringOrHide(text)
        updateLayoutMargins()
    }

    fun setTopText(text: String?) {
        topText?.setStringOrHide(text)
        updateLayoutMargins()
    }

    private fun setWithAnimation(withAnimation: Boolean) {
        this.withAnimation = withAnimation
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        LayoutInflater
            .from(context)
            .inflate(LayoutIds.oa_slider_progress_view, this, true)
        bindViews()

        // Without attributes, the view keeps empty defaults and withAnimation stays false.
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    StyleableIds.OASliderView,
                    defStyleAttr,
                    0,
                )
            setTopText(typedArray.getString(StyleableIds.OASliderView_topText))
            setBottomText(typedArray.getString(StyleableIds.OASliderView_bottomText))
            // Progress is applied before setWithAnimation, so the initial XML value is always set
            // without animation.
            setProgress(typedArray.getInt(StyleableIds.OASliderView_progress, 0))
            setWithAnimation(typedArray.getBoolean(StyleableIds.OASliderView_animated, false))
            // Returns the styled attribute array once all values are read; it must not be used
            // after this.
            typedArray.recycle()
        }
    }

    private fun bindViews() {
        topText = findViewById(ViewIds.slider_topText)
        progressBar = findViewById(ViewIds.slider_progressbar)
        bottomText = findViewById(ViewIds.slider_bottomText)
    }

    private fun setAnimator(
        view: OASliderProgressView,
        animator: ValueAnimator?,
    ) {
        view.animator = animator
    }

    private fun onAnimationUpdate(
        view: OASliderProgressView,
        animator: ValueAnimator,
    ) {
        val animatedValue = animator.animatedValue as Int
        view.setProgressInternal(animatedValue)
    }

    private fun positionTopText(
        top: OATextView,
        bar: ProgressBar,
    ) {
        val progress = bar.progress
        val max = bar.max
        val progressWidth = bar.measuredWidth
        // Integer math: progress 50, max 100, bar width 400 and label width 80 give 50*400/100 -
        // 40 = 160; at progress 0 the result is -40, which the clamp below raises to 0.
        val tickOffset = progress * progressWidth / max - (top.measuredWidth / 2)
        val leftBound = 0
        // Kept at or above zero so the coerceIn range stays valid when the label is wider than the
        // bar.
        val rightBound = (bar.measuredWidth - top.measuredWidth).coerceAtLeast(leftBound)
        val clampedOffset = tickOffset.coerceIn(leftBound, rightBound)
        top.translationX = clampedOffset.toFloat()
    }

    private fun restartAnimation(view: OASliderProgressView) {
        // Takes only the oldest queued target, so values set during an animation play back in the
        // order they arrived.
        view.pendingProgress
            .poll()
            ?.let { view.setProgressWithAnimation(it) }
    }

    private fun updateLayoutMargins() {
        val isVisible =
            topText?.let { it.visibility == VISIBLE }.isTrue() ||
                bottomText?.let { it.visibility == VISIBLE }.isTrue()

        // With both labels hidden, the margins are left as they are rather than reset.
        if (isVisible.not()) return

        val itemSpacing = context.getDimenPixelSize(DimenResources.oa_small_margin)
        progressBar?.setMargins(marginTop = itemSpacing, marginBottom = itemSpacing)
    }

    private fun onAnimationFinished(view: OASliderProgressView) {
        setAnimator(view, null)
        view.restartAnimation(view)
    }

    private fun alignTopTextToProgress(
        topOATextView: OATextView?,
        progressBar: ProgressBar?,
    ) {
        // Positions the label only when both views were found in the layout.
        safeLet(topOATextView, progressBar, ::positionTopText)
    }

    private fun applyProgressColor(
        progressBar: ProgressBar?,
        progress: Int,
    ) {
        // Resolved from the range list for the given value; the list is empty until
        // setProgressColorRange supplies one.
        val color =
            progressColors.resolveProgressColor(
                context = context,
                progressValue = progress,
            )
        progressBar?.progressTintList = ColorStateList.valueOf(color)
    }

    companion object
}
