/*
 * Builds a scale widget on top of OASeekBarBase: a seek bar drawn over a gradient background, with
 * minimum and maximum labels whose text follows the configured range. Styled attributes are read
 * in applyTypedArray, mostly through the same open setters that callers use. While alreadyInited
 * is false, those setters only store their argument in nullable fields, and markInited replays the
 * stored values onto the views in a fixed order; once alreadyInited is true, the setters write to
 * the views directly. Colors or color stops reach the bar through setGradients, which hands
 * normalized stops to the seek bar and posts a runnable that paints the background. Touch events
 * go from seekListener, which is attached only while the view is in a window, to overridable hooks
 * and then to the optional SeekCallback.
 */
package oneapp.design.widgets.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import app.progress.ColorStop
import app.progress.ColorSource
import app.progress.normalizeStops
import app.res.LayoutIds
import app.res.StyleIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.seekbar.bases.OASeekBarBase
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getBooleanOrDefault
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getDimensionPixelOffsetOrDefault
import oneapp.utils.extensions.getDimensionPixelSizeOrDefault
import oneapp.utils.extensions.getDrawableOrNull
import oneapp.utils.extensions.getFloatOrDefault
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.setMargins
import oneapp.utilsnative.extensions.isNotNullOrZero
import oneapp.utilsnative.extensions.safeLet
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.logError

/**
 * A base class that is encapsulating the complexity of the Scale Component
 * */
open class OABaseScaleComponent(context: Context, attrs: AttributeSet?) :
    OASeekBarBase(context, attrs) {

    /**
     * Receives the start, progress and stop events; while it is null, those events reach only the
     * open hooks.
     */
    private var user: SeekCallback? = null
    /**
     * A null in any of these nullable fields means the value was never set, and markInited skips
     * it. The four frame and the four label padding fields are replayed only when all four of a
     * group are non-null.
     */
    private var framePaddingStart: Int? = null
    private var framePaddingTop: Int? = null
    private var framePaddingEnd: Int? = null
    private var framePaddingBottom: Int? = null
    private var labelPaddingStart: Int? = null
    private var labelPaddingTop: Int? = null
    private var labelPaddingEnd: Int? = null
    private var labelPaddingBottom: Int? = null
    /**
     * May hold -1, which setBarPaddingHorizontal resolves to thumbOffset once the views exist.
     */
    private var barPaddingHorizontal: Int? = null
    private var startColor: Int? = null
    private var endColor: Int? = null
    private var barHeight: Int? = null
    private var barMargin: Int? = null
    /**
     * Used for both radii of every corner of the background drawable. It is read from attributes
     * only and no setter repaints with a new value.
     */
    private var barCornerRadius: Float = 0f
    /**
     * Written by setThumbOffset and read by setScaleThumbDescriptionVerticalOffset, which gives it
     * a sign that depends on the location; it is separate from thumbOffset.
     */
    private var thumbDescriptionOffset: Int = 0
    private var thumbDrawable: Drawable? = null
    /**
     * Mirrors seekBar.thumbOffset, refreshed in applyTypedArray and whenever setThumbDrawable
     * swaps the thumb after init; setBarPaddingHorizontal falls back to it for -1.
     */
    private var thumbOffset: Int = 0
    private var thumbColoringEnabled: Boolean? = null
    private var staticThumbTextColor: Int? = null
    private var thumbValueFormatter: ValueFormatter? = null
    /**
     * Unlike most of these fields, minimum and maximum are also kept after init, because the
     * labels and the integerSteps check are rebuilt from them.
     */
    private var minimum: Float? = null
    private var maximum: Float? = null
    private var progressStepValue: Float? = null
    private var minMaxValueSymbol: String? = null
    private var gradients: List<ColorStop>? = null
    private var rangeVisible: Boolean? = null
    /**
     * Holds the last value given to setSeekValue or setProgressValue. Dragging does not change it,
     * so it can differ from getSeekValue, and onSeekStop restores it when frozen.
     */
    private var seekValue: Float? = null
    private var seekEnabled: Boolean? = null
    /**
     * Has no view counterpart and is read only in onSeekStop.
     */
    private var seekFrozen: Boolean? = null
    private var seekShouldHideOnMinMax: Boolean? = null
    /**
     * The single background build still waiting in the message queue; the next setGradients
     * removes it before posting its own.
     */
    private var pendingGradientUpdate: Runnable? = null
    /**
     * True while the step, minimum and maximum are all whole numbers. It selects whole-number or
     * one-decimal label text.
     */
    private var integerSteps: Boolean = true

    /** The default layout of this component. */
    override fun getLayoutId(): Int {
        return LayoutIds.oa_base_scale_component
    }

    /**
     * Each access repeats findViewById on the inflated layout. The non-null property types mean
     * every one of these IDs must exist in the layout, or the first access fails.
     */
    override val frame: RelativeLayout get() {
        return findViewById(ViewIds.OA_SeekBar_Container)
    }

    override val backgroundItem: OAImageView get() {
        return findViewById(ViewIds.OA_SeekBar_Background)
    }

    override val seekBar: OASeekBar get() {
        return findViewById(ViewIds.OA_SeekBar)
    }

    override val minimumField: OATextView get() {
        return findViewById(ViewIds.OA_SeekBar_ScoreMin)
    }

    override val maximumField: OATextView get() {
        return findViewById(ViewIds.OA_SeekBar_ScoreMax)
    }

    override fun getDefaultStyleId(): Int {
        return StyleIds.OA_ScaleComponent_Brand_Default
    }

    override fun getStyleableId(): IntArray {
        return StyleableIds.OASeekBar
    }

    /**
     * The readers run in this order after the base attributes. When this happens before init, each
     * setter call inside them only records its value for markInited, while readTextAppearance
     * styles the label and thumb text on the views straight away.
     */
    override fun applyTypedArray(attrs: TypedArray) {
        super.applyTypedArray(attrs)
        readColorAttributes(attrs)
        readBarAttributes(attrs)
        readValueAttributes(attrs)
        readToggleAttributes(attrs)
        readTextAppearance(attrs)
        readPaddingAttributes(attrs)
        // Reads the bar's current thumb offset. A thumb drawable taken from attributes has so far
        // only been stored, so setThumbDrawable refreshes this value when markInited applies it.
        thumbOffset = seekBar.thumbOffset
    }

    /**
     * Replays every stored value through its public setter, now that those setters write to the
     * views.
     */
    override fun markInited() {
        super.markInited()
        barHeight?.let { setBarHeight(it) }
        barMargin?.let { setBarMargin(it) }
        thumbDrawable?.also { setThumbDrawable(it) }
        thumbColoringEnabled?.let { setThumbColoringEnabled(it) }
        staticThumbTextColor?.let { setStaticThumbTextColor(it) }
        thumbValueFormatter?.let { setThumbValueFormatter(it) }
        minMaxValueSymbol?.let { setMinMaxValueSymbol(it) }
        // Sets the labels and the bar's min and max before setSeekValue and setSeekStep run
        // further down.
        updateScoreLabels()
        rangeVisible?.let { setRangeVisible(it) }
        seekValue?.let { setSeekValue(it) }
        progressStepValue?.also { setSeekStep(it) }
        seekEnabled?.let { setSeekEnabled(it) }
        seekShouldHideOnMinMax?.let { setSeekShouldHideOnMinMax(it) }
        // With only a start color known, the end falls back to it, giving a solid single-color
        // gradient.
        startColor?.also { startColor -> updateGradientColors(startColor, endColor ?: startColor) }
        // Runs after the color pair, and setGradients removes the runnable posted for the pair, so
        // an explicit stop list wins whenever both are set.
        gradients?.also { setGradients(it) }

        // Applies the padding only when all four sides were stored.
        safeLet(
            framePaddingStart,
            framePaddingTop,
            framePaddingEnd,
            framePaddingBottom
        ) { start, top, end, bottom ->
            updateFramePadding(start, top, end, bottom)
        }
        safeLet(
            labelPaddingStart,
            labelPaddingTop,
            labelPaddingEnd,
            labelPaddingBottom
        ) { start, top, end, bottom ->
            updateLabelPadding(start, top, end, bottom)
        }
        // Kept last so that a -1 fallback reads thumbOffset after setThumbDrawable above has
        // updated it for the replayed thumb.
        barPaddingHorizontal?.let { setBarPaddingHorizontal(it) }
    }

    /** Sets the callback for SeekBar events. */
    fun setCallback(callback: SeekCallback) {
        this.user = callback
    }

    /** Sets the min value, triggers an update in the seek's UI. */
    open fun setMinValue(value: Float) {
        // setMinimum can flip integerSteps, which calls setMinValue again. The labels are rebuilt
        // only after init; before that, markInited draws them.
        setMinimum(value)
        if (alreadyInited) {
            updateScoreLabels()
        }
    }

    /** Sets the max value, triggers an update in the seek's UI. */
    open fun setMaxValue(value: Float) {
        setMaximum(value)
        if (alreadyInited) {
            updateScoreLabels()
        }
    }

    /** Sets the step of the seek value */
    open fun setSeekStep(step: Float) {
        // After init the step goes to the bar at once. The step is stored in both cases so that
        // integerSteps tracks the current step.
        if (alreadyInited) {
            seekBar.setProgressStep(step)
        }
        setProgressStepValue(step)
    }

    /** Enables or disables the components value */
    open fun setSeekEnabled(enabled: Boolean) {
        // After init, only the bar changes and the field keeps its old value.
        if (alreadyInited) {
            seekBar.isEnabled = enabled
        } else {
            seekEnabled = enabled
        }
    }

    /**
     * Only stored. When it is true, onSeekStop snaps the bar back to the stored seek value each
     * time a drag ends.
     */
    open fun setSeekFrozen(frozen: Boolean) {
        seekFrozen = frozen
    }

    /** Sets whether the seek bar should hide at its minimum and maximum values */
    open fun setSeekShouldHideOnMinMax(enabled: Boolean) {
        if (alreadyInited) {
            seekBar.setShouldHideOnMinMax(enabled)
        } else {
            seekShouldHideOnMinMax = enabled
        }
    }

    /** Defines if the ranges of the component are visible or not*/
    open fun setRangeVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden labels take no space in the layout.
        if (alreadyInited) {
            val visibility = if (visible) View.VISIBLE else View.GONE
            minimumField.visibility = visibility
            maximumField.visibility = visibility
        } else {
            rangeVisible = visible
        }
    }

    /**Sets the suffix shown after the min and max text */
    open fun setMinMaxValueSymbol(symbol: String) {
        minMaxValueSymbol = symbol
        if (alreadyInited) {
            updateScoreLabels()
        }
    }

    /**Sets the start and end gradient colors*/
    open fun updateGradientColors(startColor: Int?, endColor: Int?) {
        // After init, a null argument falls back to the matching stored field, and the gradient is
        // built only when both colors resolve. The fields are not overwritten here, so later null
        // arguments keep falling back to colors stored before init.
        if (alreadyInited) {
            val start = startColor ?: this.startColor
            val end = endColor ?: this.endColor
            letBoth(start, end) { startColor, endColor ->
                applyColorPairGradient(startColor, endColor)
            }
        } else {
            // Before init, only the non-null arguments overwrite the stored colors.
            startColor?.also { startColor -> this.startColor = startColor }
            endColor?.also { endColor -> this.endColor = endColor }
        }
    }

    /**Sets the gradient list with the corresponding ColorStops*/
    open fun setGradients(gradients: List<ColorStop>) {
        // After init the stops are normalized once, and the same list feeds both the bar's color
        // scale and the background painter. Before init, the raw list is stored and normalized on
        // replay.
        if (alreadyInited) {
            // Clears the bar's own progress drawable so that it draws nothing over the gradient
            // background.
            seekBar.progressDrawable = ColorDrawable(Color.TRANSPARENT)
            val resolved = gradients.normalizeStops()
            seekBar.setColorScale(resolved)
            // Posting defers createGradientDrawable, and with it the read of backgroundItem.width,
            // to a later turn of the message queue. Removing the previous runnable means rapid
            // calls paint once, with the last list.
            pendingGradientUpdate?.also { removeCallbacks(it) }
            pendingGradientUpdate = Runnable { applyGradientBackground(resolved) }
            post(pendingGradientUpdate)
        } else {
            this.gradients = gradients
        }
    }

    /**Sets the height of the bar*/
    open fun setBarHeight(px: Int) {
        if (alreadyInited) {
            // Writes the height into the background's existing layout params object.
            backgroundItem.layoutParams.height = px
        } else {
            barHeight = px
        }
    }

    /**Sets the horizontal margin of the bar*/
    open fun setBarMargin(px: Int) {
        if (alreadyInited) {
            // Sets equal start and end margins of px and zero vertical margins.
            backgroundItem.setMargins(px, 0, px, 0)
        } else {
            barMargin = px
        }
    }

    /**Sets the drawable of the thumb*/
    open fun setThumbDrawable(drawable: Drawable) {
        if (alreadyInited) {
            seekBar.thumb = drawable
            // A new thumb can report a different offset, so the value used by the bar padding
            // fallback is re-read here.
            thumbOffset = seekBar.thumbOffset
        } else {
            thumbDrawable = drawable
        }
    }

    /**Enables or disables the coloring of the thumb*/
    open fun setThumbColoringEnabled(enabled: Boolean) {
        if (alreadyInited) {
            seekBar.thumbColoringEnabled = enabled
        } else {
            thumbColoringEnabled = enabled
        }
    }

    /**Sets a static text color for the thumb*/
    open fun setStaticThumbTextColor(color: Int) {
        if (alreadyInited) {
            seekBar.staticThumbTextColor = color
        } else {
            staticThumbTextColor = color
        }
    }

    /**Sets the formatter of the value shown on the thumb*/
    open fun setThumbValueFormatter(formatter: ValueFormatter) {
        if (alreadyInited) {
            seekBar.thumbValueFormatter = formatter
        } else {
            thumbValueFormatter = formatter
        }
    }

    /**Sets the seek value */
    open fun setSeekValue(value: Float) {
        // The value is stored after init too, so applySeekValue and the frozen snap-back have a
        // value to restore.
        if (alreadyInited) {
            seekBar.setScaledProgress(value)
        }
        seekValue = value
    }

    /**Applies the stored seek value to the seek bar */
    open fun applySeekValue() {
        // Does nothing while no seek value was ever stored.
        seekValue?.also { seekValue ->
            seekBar.setScaledProgress(seekValue)
        }
    }

    /**Gets the seek value */
    open fun getSeekValue(): Float {
        // Reads the live bar, so this includes user drags, unlike baseScaleValue and
        // progressValue.
        return seekBar.getScaledProgress()
    }

    /** Listener that returns the scaled progress to any interested party */
    interface SeekCallback {
        fun onStartTracking()
        fun onProgressChanged(newValue: Float, fromUser: Boolean)
        fun onStopTracking()
    }

    /**
     * Override hook called on tracking start and on every progress change, but not on stop.
     */
    open fun onSeekChange() {}
    open fun onSeekStart(seekBar: SeekBar?) {
        onSeekChange()
        user?.onStartTracking()
    }

    open fun onSeekProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        onSeekChange()
        // Reads from this component's own bar rather than from the SeekBar parameter.
        user?.onProgressChanged(this.seekBar.getScaledProgress(), fromUser)
    }

    open fun onSeekStop(seekBar: SeekBar?) {
        // The stored value is restored before onStopTracking, so the callback already sees the
        // snapped-back position through getSeekValue.
        if (seekFrozen == true) {
            applySeekValue()
        }
        user?.onStopTracking()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener exists only while attached, so no events are delivered while the view is
        // detached.
        seekBar.setOnSeekBarChangeListener(seekListener)
    }

    override fun onDetachedFromWindow() {
        seekBar.setOnSeekBarChangeListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * One instance, created with the component, is reused on every attach; each method forwards to
     * the matching open hook.
     */
    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onSeekProgressChanged(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            onSeekStart(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onSeekStop(seekBar)
        }
    }

    private fun applyGradientBackground(stops: List<ColorStop>) {
        val backgroundDrawable = createGradientDrawable(stops)
        backgroundItem.background = backgroundDrawable
    }

    /**
     * Maps a color pair to a two-stop list, for example a start color at position 0 and an end
     * color at position 1, giving a left-to-right blend.
     */
    private fun applyColorPairGradient(startColor: Int, endColor: Int) {
        setGradients(
            listOf(
                ColorStop(ColorSource(startColor), 0f),
                ColorStop(ColorSource(endColor), 1f)
            )
        )
    }

    private fun updateScoreLabels() {
        // Passes maximum first and minimum second, and nothing happens until both are non-null.
        letBoth(maximum, minimum) { first, second ->
            updateLabelsAndRange(first, second)
        }
    }

    /**
     * With integerSteps, 100f becomes "100" instead of "100.0". Otherwise the value is rounded to
     * one decimal, half to even: 2.25f gives "2.2" and 2.35f gives "2.4". The symbol is appended,
     * so with "%" the first example shows "100%".
     */
    private fun maximumValue(maximum: Float): String {
        return if (integerSteps) {
            "${maximum.roundToInt()}$minMaxValueSymbol"
        } else {
            val bD = BigDecimal(maximum.toString()).setScale(1, RoundingMode.HALF_EVEN)
            "$bD$minMaxValueSymbol"
        }
    }

    /**
     * Same formatting as maximumValue: whole numbers when integerSteps is set, otherwise one
     * decimal rounded half to even, then the symbol.
     */
    private fun minimumValue(minimum: Float): String {
        return if (integerSteps) {
            "${minimum.roundToInt()}$minMaxValueSymbol"
        } else {
            val bD = BigDecimal(minimum.toString()).setScale(1, RoundingMode.HALF_EVEN)
            "$bD$minMaxValueSymbol"
        }
    }

    private fun updateLabelsAndRange(first: Float, second: Float) {
        // Orders the pair, so a minimum of 100 and a maximum of 0 still show 100 as the maximum
        // and 0 as the minimum, and they set the bar that way.
        val maximum = max(first, second)
        val minimum = min(second, first)

        maximumField.text = maximumValue(maximum)
        seekBar.setMax(maximum)
        minimumField.text = minimumValue(minimum)
        seekBar.setMin(minimum)
    }

    private fun getDefaultTextSize(): Int {
        return context.getDimenPixelSize(DimenResources.oa_text_size_12)
    }

    private fun updateFramePadding(start: Int, top: Int, end: Int, bottom: Int) {
        setFramePadding(start, top, end, bottom)
    }

    private fun updateLabelPadding(start: Int, top: Int, end: Int, bottom: Int) {
        setLabelPadding(start, top, end, bottom)
    }

    private fun createGradientDrawable(gradients: List<ColorStop>): Drawable {
        // Colors and positions come from the same list, so both arrays have the same length and
        // index i in one matches index i in the other.
        val colors = gradients.map { it.resolveColor(context) }.toIntArray()
        val gradientPositions: FloatArray = gradients.map { it.position }.toFloatArray()

        // Runs horizontally from x 0 to the background's current width. CLAMP extends the first
        // and last colors beyond that span.
        val gradient = LinearGradient(
            0f,
            0f,
            backgroundItem.width.toFloat(),
            0f,
            colors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )

        val radius = barCornerRadius
        // RoundRectShape takes x and y radii for four corners, eight values. Filling all eight
        // with one radius, for example 6px, rounds every corner equally, and the null inset keeps
        // the shape filled.
        val radii = FloatArray(8) { radius }
        val shape = RoundRectShape(radii, null, null)
        val drawable = ShapeDrawable(shape)
        drawable.paint.shader = gradient
        return drawable
    }

    /** Sets the padding of the frame around the seek bar */
    open fun setFramePadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Uses relative padding, so start and end follow the layout direction.
        if (alreadyInited) {
            frame.setPaddingRelative(
                start,
                top,
                end,
                bottom
            )
        } else {
            framePaddingStart = start
            framePaddingTop = top
            framePaddingEnd = end
            framePaddingBottom = bottom
        }
    }

    /** Sets the padding of the min and max labels */
    open fun setLabelPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Both labels get identical padding.
        if (alreadyInited) {
            minimumField.setPaddingRelative(
                start,
                top,
                end,
                bottom
            )

            maximumField.setPaddingRelative(
                start,
                top,
                end,
                bottom
            )
        } else {
            labelPaddingStart = start
            labelPaddingTop = top
            labelPaddingEnd = end
            labelPaddingBottom = bottom
        }
    }

    private fun readColorAttributes(attrs: TypedArray) {
        // MAGENTA is the default for both colors, so after this reader both stored colors are
        // non-null, and markInited will always build a color-pair gradient unless a stop list
        // replaces it.
        val startColor = attrs.getColorOrDefault(
            StyleableIds.OASeekBar_startColor,
            Color.MAGENTA
        )
        updateGradientColors(startColor, this.endColor)

        val endColor = attrs.getColorOrDefault(
            StyleableIds.OASeekBar_endColor,
            Color.MAGENTA
        )
        updateGradientColors(this.startColor, endColor)

        attrs.getDrawableOrNull(StyleableIds.OASeekBar_thumbDrawable)?.also {
            setThumbDrawable(it)
        }

        setThumbColoringEnabled(
            attrs.getBooleanOrDefault(StyleableIds.OASeekBar_thumbColoringEnabled, true)
        )

        val staticThumbTextColor = attrs.getColorOrDefault(
            StyleableIds.OASeekBar_thumbStaticTextColor,
            Color.MAGENTA
        )
        // MAGENTA doubles as the not-set marker, so a style that asks for exactly magenta leaves
        // the thumb text color unchanged.
        if (staticThumbTextColor != Color.MAGENTA)
            setStaticThumbTextColor(staticThumbTextColor)
    }

    private fun readBarAttributes(attrs: TypedArray) {
        // A non-positive height from the style is skipped.
        attrs.getDimensionPixelSizeOrDefault(
            StyleableIds.OASeekBar_barHeight,
            context.getDimenPixelSize(DimenResources.dimen_12)
        ).also { barHeight ->
            if (barHeight > 0) {
                setBarHeight(barHeight)
            }
        }

        // Despite the attribute name, setThumbOffset stores this as the thumb description offset;
        // the thumbOffset field is not changed here.
        attrs.getDimensionPixelSizeOrDefault(
            StyleableIds.OASeekBar_thumbOffset,
            context.getDimenPixelSize(DimenResources.oa_xlarge_margin)
        ).also { thumbOffset ->
            if (thumbOffset > 0) {
                setThumbOffset(thumbOffset)
            }
        }
    }

    private fun readValueAttributes(attrs: TypedArray) {
        // These defaults give a 0 to 100 range, which becomes the labels "0" and "100" when the
        // step stays whole.
        val minValue = attrs.getFloatOrDefault(StyleableIds.OASeekBar_minValue, 0f)
        val maxValue = attrs.getFloatOrDefault(StyleableIds.OASeekBar_maxValue, 100f)
        setMinValue(minValue)
        setMaxValue(maxValue)

        setMinMaxValueSymbol(
            attrs.getStringOrNull(
                context,
                StyleableIds.OASeekBar_minMaxValueSymbol
            ) ?: ""
        )

        // The seek value defaults to 0 and the step defaults to 1.
        val seekValue = attrs.getFloatOrDefault(StyleableIds.OASeekBar_seekValue, 0.0f)
        setSeekValue(seekValue)

        setSeekStep(attrs.getFloatOrDefault(StyleableIds.OASeekBar_seekStep, 1f))

        // Read as a whole pixel size and stored directly, since no setter exists for it.
        barCornerRadius =
            attrs.getDimensionPixelSizeOrDefault(StyleableIds.OASeekBar_barCornerRadius, 0)
                .toFloat()

        setBarMargin(attrs.getDimensionPixelOffsetOrDefault(StyleableIds.OASeekBar_barMargin, 0))
    }

    private fun readToggleAttributes(attrs: TypedArray) {
        setRangeVisible(attrs.getBooleanOrDefault(StyleableIds.OASeekBar_displayValues, true))
        // The seek bar is disabled unless the style enables it.
        setSeekEnabled(attrs.getBooleanOrDefault(StyleableIds.OASeekBar_seekEnabled, false))
        setSeekFrozen(attrs.getBooleanOrDefault(StyleableIds.OASeekBar_seekFrozen, false))
        setSeekShouldHideOnMinMax(
            attrs.getBooleanOrDefault(
                StyleableIds.OASeekBar_seekShouldHideOnMinMax,
                false
            )
        )
    }

    @SuppressLint("ResourceType")
    private fun readTextAppearance(attrs: TypedArray) {
        // A missing appearance gives 0, and the label styling block is skipped.
        val labelAppearance = attrs.getResourceId(
            StyleableIds.OASeekBar_labelTextAppearance,
            0
        )
        if (labelAppearance != 0) {
            // The literal indices 0 to 2 read below are positions in this array, so reordering it
            // changes which value each read returns.
            val textAttrs = intArrayOf(
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.fontFamily
            )
            try {
                context.theme.obtainStyledAttributes(
                    labelAppearance,
                    textAttrs
                ).use { textArray ->
                    val size = textArray.getDimensionPixelSizeOrDefault(
                        0,
                        getDefaultTextSize()
                    ).toFloat()
                    // The size is applied in raw pixels, because it was resolved to pixels
                    // already; it falls back to the 12 text size dimension.
                    maximumField.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        size
                    )
                    minimumField.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

                    val color = textArray.getColorOrDefault(
                        1,
                        Color.BLACK
                    )
                    maximumField.setTextColor(color)
                    minimumField.setTextColor(color)

                    val fontId = textArray.getResourceIdOrDefault(
                        2,
                        0
                    )
                    // Without a font in the appearance, the labels keep their current typeface.
                    if (fontId != 0) {
                        val font = ResourcesCompat.getFont(context, fontId)
                        maximumField.typeface = font
                        minimumField.typeface = font
                    }
                }
            } catch (throwable: Throwable) {
                // A failing appearance is logged and swallowed, so the labels keep whatever
                // styling was applied before the failure.
                this.javaClass.logError(throwable)
            }
        }

        val thumbLabelAppearance = attrs.getResourceId(
            StyleableIds.OASeekBar_thumbTextAppearance,
            0
        )
        if (thumbLabelAppearance != 0) {
            // Index 0 is the text size and index 1 the font family, following this array.
            val textAttrs = intArrayOf(
                android.R.attr.textSize,
                android.R.attr.fontFamily
            )
            try {
                context.theme.obtainStyledAttributes(
                    thumbLabelAppearance,
                    textAttrs
                ).use { textArray ->
                    val size = textArray.getDimensionPixelSizeOrDefault(
                        0,
                        getDefaultTextSize()
                    ).toFloat()
                    // The thumb text size is kept between the 12 and 16 text size dimensions: a
                    // larger appearance size is lowered to the 16 size, and a smaller one is
                    // raised to the 12 size.
                    seekBar.setThumbTextSize(
                        size.coerceIn(
                            context.getDimenPixelSize(DimenResources.oa_text_size_12).toFloat(),
                            context.getDimenPixelSize(DimenResources.oa_text_size_16).toFloat()
                        )
                    )

                    val fontId = textArray.getResourceIdOrDefault(
                        1,
                        0
                    )
                    if (fontId.isNotNullOrZero()) {
                        val font = ResourcesCompat.getFont(context, fontId)
                        seekBar.setThumbTypeface(font)
                    }
                }
            } catch (throwable: Throwable) {
                this.javaClass.logError(throwable)
            }
        }
    }

    private fun readPaddingAttributes(attrs: TypedArray) {
        // -1 means android:padding is absent; a set value applies to all four frame sides.
        val androidPadding = attrs.getDimensionPixelOffsetOrDefault(
            StyleableIds.OASeekBar_android_padding,
            -1
        )

        if (androidPadding != -1) {
            setFramePadding(
                androidPadding,
                androidPadding,
                androidPadding,
                androidPadding
            )
        } else {
            // Without android:padding, each side falls back to 0 on its own.
            val paddingStart = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_android_paddingStart,
                attrs.getDimensionPixelOffsetOrDefault(StyleableIds.OASeekBar_android_paddingStart, 0)
            )
            val paddingTop = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_android_paddingTop,
                0
            )
            val paddingEnd = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_android_paddingEnd,
                attrs.getDimensionPixelOffsetOrDefault(StyleableIds.OASeekBar_android_paddingEnd, 0)
            )
            val paddingBottom = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_android_paddingBottom,
                0
            )

            setFramePadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }

        // Same rule for the labels: -1 means no shared value, and the sides are then read one by
        // one with a default of 0.
        val labelPadding = attrs.getDimensionPixelOffsetOrDefault(
            StyleableIds.OASeekBar_labelPadding,
            -1
        )

        if (labelPadding != -1) {
            setLabelPadding(
                labelPadding,
                labelPadding,
                labelPadding,
                labelPadding
            )
        } else {
            val startPadding = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_labelPaddingStart,
                0
            )
            val topPadding = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_labelPaddingTop,
                0
            )
            val endPadding = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_labelPaddingEnd,
                0
            )
            val bottomPadding = attrs.getDimensionPixelOffsetOrDefault(
                StyleableIds.OASeekBar_labelPaddingBottom,
                0
            )

            setLabelPadding(startPadding, topPadding, endPadding, bottomPadding)
        }

        // -1 is passed on unchanged, and setBarPaddingHorizontal treats it as "use the thumb
        // offset".
        val paddingHorizontal = attrs.getDimensionPixelOffsetOrDefault(
            StyleableIds.OASeekBar_barPaddingHorizontal,
            -1
        )
        setBarPaddingHorizontal(paddingHorizontal)

    }

    /** A value of -1 falls back to the thumb offset with no text offset */
    open fun setBarPaddingHorizontal(paddingHorizontal: Int) {
        if (alreadyInited) {
            // An explicit value p pads both ends of the bar by p and shifts the text by 3p; for
            // example, 8 gives padding 8 and a text offset of 24.
            val paddingTuple: Pair<Int, Int> = if (paddingHorizontal != -1) {
                Pair(paddingHorizontal, paddingHorizontal * 3)
            } else {
                // The fallback value is stored here as well, even though init is already done.
                barPaddingHorizontal = thumbOffset
                Pair(thumbOffset, 0)
            }

            val padding = paddingTuple.first
            val offset = paddingTuple.second
            seekBar.setPaddingRelative(
                padding,
                0,
                padding,
                0
            )
            seekBar.setTextXOffset(offset)
        } else {
            // Before init, the raw value, including -1, is stored for markInited to resolve.
            barPaddingHorizontal = paddingHorizontal
        }

    }

    /** Sets the seek offset so as to position the description of the value */
    open fun setThumbOffset(px: Int) {
        thumbDescriptionOffset = px
    }

    fun setScaleThumbDescriptionVerticalOffset(location: ThumbDescriptionLocation) {
        // Reads the offset at call time. For an offset of 32, ABOVE gives 32, CENTER gives 0 and
        // BELOW gives -32; a later setThumbOffset does not reapply it.
        when (location) {
            ThumbDescriptionLocation.ABOVE -> seekBar.setThumbDescriptionVerticalOffset(
                thumbDescriptionOffset
            )
            ThumbDescriptionLocation.CENTER -> seekBar.setThumbDescriptionVerticalOffset(0)
            ThumbDescriptionLocation.BELOW -> seekBar.setThumbDescriptionVerticalOffset(
                -thumbDescriptionOffset
            )
        }
    }

    enum class ThumbDescriptionLocation {
        CENTER, ABOVE, BELOW
    }

    /**
     * Each of these three private setters stores its value and then rechecks integerSteps.
     */
    private fun setMaximum(value: Float?) {
        maximum = value
        updateIntegerSteps()
    }

    private fun setMinimum(value: Float?) {
        minimum = value
        updateIntegerSteps()
    }

    private fun setProgressStepValue(value: Float?) {
        progressStepValue = value
        updateIntegerSteps()
    }

    /** Switches the min and max labels between whole numbers and one decimal place */
    private fun updateIntegerSteps() {
        // Unset values count as 0, which is whole. A step of 1 with a range of 0 to 100 stays
        // whole, while a step of 0.5 gives 0.5 % 1 = 0.5, which switches the labels to one
        // decimal.
        val n1 = progressStepValue ?:0f
        val n2 = minimum ?:0f
        val n3 = maximum ?:0f
        val areInteger =  n1 % 1 == 0f && n2 % 1 == 0f && n3 % 1 == 0f
        // The label setters run only when the flag flips. The nested setMinValue and setMaxValue
        // calls then find the flag already matching, so the recursion stops after one level.
        if (areInteger != integerSteps) {
            integerSteps = areInteger
            minimum?.also { setMinValue(it) }
            maximum?.also { setMaxValue(it) }
        }
    }

    /**
     * Returns the stored seek value, not the live bar position that getSeekValue reads.
     */
    val baseScaleValue: Float?
        get() = seekValue

    protected val progressValue: Float?
        get() = seekValue

    /**
     * Changes only the stored value, without moving the bar; applySeekValue or a frozen stop
     * pushes it to the bar.
     */
    protected fun setProgressValue(value: Float?) {
        seekValue = value
    }
}
