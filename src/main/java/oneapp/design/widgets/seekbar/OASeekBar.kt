package oneapp.design.widgets.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.progress.ColorStop
import app.progress.findStopPair
import app.resources2.DimenResources
import kotlin.math.roundToInt
import oneapp.utils.extensions.blendColors
import oneapp.utils.extensions.getContrastingColor

/**
 * A [SeekBar] which properly supports scaled values.
 */
class OASeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var staticThumbTextColor: Int? = null
    var thumbColoringEnabled = true
    var thumbValueFormatter: ValueFormatter = ValueFormatter.RoundingFormatter
        set(value) {
            field = value
            invalidate()
        }

    private var hasFractionalSteps = false
    /**
     * False while the base constructor runs, since field initializers have not run yet.
     */
    private val initialized = true
    /**
     * Starts from the platform maximum, which counts steps rather than scaled values.
     */
    private var maximum = super.getMax().toFloat()
    private var minimum = 0.0f
    private var step = 1.0f
    private var stepCount = super.getMax()
    private var scaledProgress: Float? = null

    private var textXOffset = 0
    private var thumbDescriptionVerticalOffset = 0
    private var shouldHideOnMinMax = false
    private var cachedThumbColor: Int? = null
    private val thumbPaint = Paint().apply {
        style = Paint.Style.FILL
        textSize = context.resources.getDimensionPixelSize(DimenResources.oa_text_size_12).toFloat()
        isAntiAlias = true
    }

    private val textBounds = Rect()

    private var colorScale = listOf(
        ColorStop.createStop(0f),
        ColorStop.createStop(1f)
    )

    private val activeColor = Color.GREEN
    private val inactiveColor = Color.MAGENTA

    init {
        resetPadding()
    }

    /**
     * Sets the maximum.
     *
     * @param max The maximum value.
     */
    fun setMax(max: Float) {
        setMaximum(max)
    }

    /**
     * Sets the minimum.
     */
    fun setMin(min: Float) {
        setMinimum(min)
        // Reapplies the cached scaled value so the thumb keeps the same value within the new
        // range.
        scaledProgress?.let { setScaledProgress(it) }
    }

    /**
     * Sets the maximum value, see [setMax].
     */
    override fun setMax(max: Int) {
        if (!initialized) {
            // Called from the base constructor; the platform keeps the value for the initializers.
            super.setMax(max)
            return
        }
        setMax(max.toFloat())
    }

    override fun setMin(min: Int) {
        setMin(min.toFloat())
        scaledProgress?.let { setScaledProgress(it) }
    }

    private fun drawCenteredText(canvas: Canvas, paint: Paint, text: String, cx: Float, cy: Float) {
        paint.getTextBounds(text, 0, text.length, textBounds)

        // Subtracting the text bounds' centre centres the glyphs on the point. The vertical offset
        // then shifts them upward.
        canvas.drawText(
            text,
            cx - textBounds.exactCenterX(),
            cy - textBounds.exactCenterY() - thumbDescriptionVerticalOffset,
            paint
        )
    }

    private fun resetPadding() {
        setPaddingRelative(0, 0, 0, 0)
    }

    private fun updateSteps() {
        // Platform step count for the range, e.g. min 16, max 30 and step 0.5 give 28. A zero step
        // yields 0 instead of dividing by zero.
        val finalStep = if (step == 0f) 0 else ((maximum - minimum) / step).roundToInt()
        // The fractional flag is computed from the step, min and max as they are at this moment.
        hasFractionalSteps = (step % 1f) != 0f || (minimum % 1f) != 0f || (maximum % 1f) != 0f
        super.setMax(finalStep)
        stepCount = finalStep
    }

    /**
     * Applies the color to the thumb, only when it differs from the last applied one.
     */
    private fun applyThumbColor(color: Int) {
        // Avoids building a new color filter on every draw while the color stays the same.
        if (cachedThumbColor == null || cachedThumbColor != color) {
            cachedThumbColor = color
            thumb.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color, BlendModeCompat.SRC
            )
        }
    }

    private fun setMaximum(value: Float) {
        maximum = value
        updateSteps()
        invalidate()
    }

    private fun setMinimum(value: Float) {
        minimum = value
        updateSteps()
        invalidate()
    }

    private fun setStep(value: Float) {
        step = value
        updateSteps()
    }

    /**
     * Gets the current progress scaled to the min/max values.
     */
    fun getScaledProgress() = minimum + progress * step

    /**
     * @see SeekBar.onDraw
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The text is centred on the thumb and shifted left by textXOffset.
        val textCenterX = (thumb.bounds.exactCenterX() - textXOffset)
        val textCenterY = thumb.bounds.exactCenterY()
        // Fraction of the track from 0 to 1, used to pick the two surrounding color stops.
        val percent = progress.toFloat() / stepCount
        val (startStop, endStop) = colorScale.findStopPair(percent)
        // Rescales the fraction within the stop pair, e.g. stops at 0.5 and 1.0 with 0.75 give
        // 0.5.
        val mixPercent =
            (percent - startStop.position) / (endStop.position - startStop.position)
        val startColor = startStop.resolveColor(context)
        val endColor = endStop.resolveColor(context)
        val color = startColor.blendColors(endColor, mixPercent)

        // When thumb coloring is off, the thumb is not tinted and the text uses the static color
        // or inactiveColor.
        val textColor = if (thumbColoringEnabled) {
            applyThumbColor(color)
            color.getContrastingColor(inactiveColor, activeColor)
        } else {
            staticThumbTextColor ?: inactiveColor
        }

        val progress = getScaledProgress()

        // The text is hidden at exactly the minimum or maximum only when shouldHideOnMinMax is
        // set.
        if (!shouldHideOnMinMax || progress != minimum && progress != maximum) {
            thumbPaint.color = textColor
            drawCenteredText(
                canvas,
                thumbPaint,
                thumbValueFormatter.format(getScaledProgress(), hasFractionalSteps),
                textCenterX,
                textCenterY
            )
        }
    }

    fun setColorScale(gradients: List<ColorStop>) {
        colorScale = gradients
    }

    fun setExtendedDrawListener(listener: ExtendedDrawListener?) {
    }

    fun setProgressStep(step: Float) {
        setStep(step)
        scaledProgress?.let { setScaledProgress(it) }
    }

    /**
     * Sets progress adjusted by [minimum] value.
     *
     * Since Android OS doesn't support scaled progress we need to convert given [progress] to
     * the progress Android understands.
     * Android just uses a range of values between 0 to N, progress parameter would be a
     * value of this range.
     *
     * ## N = (MAX - MIN) / INCREMENT?? ##
     *
     * NOTE: The given [progress] is cached and applied again whenever the minimum or the step
     * changes.
     */
    fun setScaledProgress(progress: Float) {
        // The value is cached before clamping, so a later change of min or step reapplies the
        // requested value. Example: min 16, max 30, step 0.5 and 20.3 give 8.6, which rounds to
        // platform progress 9.
        scaledProgress = progress
        val progressValue = progress.coerceIn(minimum, maximum)
        super.setProgress(((progressValue - minimum) / step).roundToInt())
        invalidate()
    }

    fun setShouldHideOnMinMax(shouldHideOnMinMax: Boolean) {
        this.shouldHideOnMinMax = shouldHideOnMinMax
    }

    fun setTextXOffset(offset: Int) {
        textXOffset = offset
    }

    fun setThumbDescriptionVerticalOffset(offset: Int) {
        thumbDescriptionVerticalOffset = offset
    }

    fun setThumbTextSize(size: Float) {
        thumbPaint.textSize = size
    }

    fun setThumbTypeface(font: Typeface?) {
        thumbPaint.typeface = font
    }

    interface ExtendedDrawListener {

    }

}
