/*
 * Draws the fixed face of a circular gauge in a square view: a shadowed filled disc, a 290-degree
 * ring painted with a sweep gradient from gradientData, number labels every step units from
 * minValue to maxValue, and, when currentValue is nonzero, a dashed band covering currentValue ±
 * tolerance with a tick at each end. Each public setter rebuilds the Paint objects that depend on
 * it and then invalidates. onDraw only reads those paints, so any geometry or color change must
 * pass through a setup or update method before the next draw. arcRect is set from the measured
 * size, inset by gradientWidth, and every drawing and shader method reads it.
 */
package oneapp.design.widgets.biggauge

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import app.progress.ColorStop
import resources.DimensionRes
import oneapp.utils.extensions.dpToPx
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDimen
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.isAtLeastP
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin

/**
 * Custom view for showing gradient background in OA Big Gauge
 */

class OABigGaugeBackground(
		context: Context,
		attrs: AttributeSet?
) : View(
		context,
		attrs
) {

	/**
	 * Angles follow Canvas.drawArc, in degrees clockwise from 3 o'clock. The scale starts at 125
	 * (lower left) and ends at 125 + 290 = 415, i.e. 55 (lower right), which leaves a 70-degree
	 * opening at the bottom.
	 */
	private val startAngle: Float = 125f
	private val sweepAngle: Float = 290f
	private var dashGap: Float = 0f
	private var dashLength: Float = 0f

	/**
	 * Square bounds of the ring, inset by gradientWidth on every side. Its edge is the centerline
	 * of both arcs. It stays empty until the view is measured, or until gradientWidth is set while
	 * width > 0.
	 */
	private val arcRect: RectF = RectF()
	@ColorInt private var textColor: Int = Color.BLACK
	private var typeface: Typeface = Typeface.DEFAULT
	private val textBounds: Rect = Rect()
	/**
	 * Applied in onDraw, it adds anti-alias and bitmap-filter flags to every paint drawn on the
	 * canvas.
	 */
	private val drawFilter: PaintFlagsDrawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
	private var gradientPaint: Paint = Paint()
	private var circlePaint: Paint = Paint()
	private var textPaint: Paint = Paint()
	private var tickPaint: Paint = Paint()
	private var dashPaint: Paint = Paint()

	private var textSize: Float = 0.0f
	private var tickStrokeWidth: Float = 0.0f

	/** Divisor of [gradientWidth] that gives the stroke width of the value indicator arc drawn
	 * with [Canvas.drawArc]; it also shifts the inner end of the tick marks drawn with
	 * [Canvas.drawLine].*/
	var gradientWidthDiv = 2
		set(value) {
			// Zero or negative divisors become 1, so the stroke width in setupDashPaint never
			// divides by zero.
			field = if(value <= 0) 1 else value
			setupDashPaint()
			invalidate()
		}

	@ColorInt
	var circleBackgroundColor: Int = Color.WHITE
		set(value) {
			field = value
			setupCirclePaint()
			invalidate()
		}

	var gradientData: List<ColorStop> = listOf()
		set(value) {
			field = value
			updateProgressShader()
			invalidate()
		}

	/** Specifies width of gradient arc.*/
	var gradientWidth: Float = 0f
		set(value) {
			field = value
			// Before the first layout width is 0, so arcRect and the dash paint are left for
			// onMeasure. The progress paint is rebuilt either way to pick up the new stroke width.
			if (width > 0) {
				arcRect.set(value, value, width - value, width - value)
			}
			setupProgressPaint()
			if (width > 0) {
				setupDashPaint()
			}
			invalidate()
		}

	var minValue: Int = 0
		set(value) {
			field = value
			setupDashPaint()
			invalidate()
		}

	var maxValue: Int = 40
		set(value) {
			field = value
			setupDashPaint()
			invalidate()
		}


	/**
	 * Value the indicator band is centered on, in the same units as minValue and maxValue. Exactly
	 * 0 hides the indicator (see onDraw).
	 */
	var currentValue: Float = 0f
		set(value) {
			field = value
			setupDashPaint()
			invalidate()
		}

	/**
	 * Half-width of the indicator band in value units. With 2.5 and currentValue 20, the band
	 * spans 17.5 to 22.5.
	 */
	var tolerance: Float = 2.5f
		set(value) {
			field = value
			setupDashPaint()
			invalidate()
		}

	@ColorInt
	var shadowColor: Int = 0x1A000000
		set(value) {
			field = value
			setupCirclePaint()
			invalidate()
		}

	/**
	 * Only invalidates, because labels are recomputed from step on every draw.
	 */
	var step: Int = 5
		set(value) {
			field = value
			invalidate()
		}

	@ColorInt
	var tempIndicatorColor: Int = 0xFF000000.toInt()
		set(value) {
			// Colors the dashed band through the shader from updateIndicatorShader. The tick paint
			// is rebuilt too but stays white.
			field = value
			setupTickPaint()
			updateIndicatorShader()
			invalidate()
		}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The height spec is ignored: the side comes from the width spec, with the suggested
		// minimum width as a floor. Geometry and shaders are rebuilt only when that side differs
		// from the current size, because both shaders are centered on arcRect.
		val length = MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(suggestedMinimumWidth)
		if (length != width || length != height) {
			arcRect.set(
					gradientWidth,
					gradientWidth,
					length - gradientWidth,
					length - gradientWidth
			)
			updateProgressShader()
			setupDashPaint()
		}
		setMeasuredDimension(length, length)
	}

	private inline fun toRadians(degrees: Float) = Math.toRadians(degrees.toDouble())

	private fun dpToPx(dps: Float): Float = context.dpToPx(dps).toFloat()

	private fun drawCircleBackground(canvas: Canvas?) {
		// A radius of (width - gradientWidth) / 2 reaches the inner edge of the ring's stroke, so
		// the disc fills the inside of the ring.
		canvas?.drawCircle(
				arcRect.centerX(),
				arcRect.centerY(),
				(arcRect.width() - gradientWidth) / 2,
				circlePaint
		)
	}

	private fun drawBackgroundArc(canvas: Canvas?) {
		canvas?.drawArc(
				arcRect,
				startAngle,
				sweepAngle,
				false,
				gradientPaint
		)
	}

	/**
	 * Returns the band's lower and upper ends as offsets from minValue, each clamped to 0..(max -
	 * min). With range 0..40 and tolerance 2.5, currentValue 20 gives (17.5, 22.5) and
	 * currentValue 1 gives (0, 3.5).
	 */
	private fun getClampedMinMaxValues(): Pair<Float, Float> {
		val max = maxValue
		val min = minValue
		val minMaxDiff = (max - min).toFloat()
		val maxValue = (currentValue + tolerance - min)
			.coerceIn(minimumValue = 0f, maximumValue = minMaxDiff)

		val minValue = (currentValue - tolerance - min)
			.coerceIn(minimumValue = 0f, maximumValue = minMaxDiff)

		return minValue to maxValue
	}

	/**
	 * Labels start at minValue and advance by step, so maxValue gets a label only when it falls on
	 * a step: 0..42 with step 5 ends at 40. step must be positive, since Kotlin's step rejects
	 * zero or negative values.
	 */
	private fun getNumbers() = (minValue..maxValue step step).toList()

	private fun getUnitInDegrees(): Float {
		val range = maxValue - minValue
		// Degrees of arc per value unit. The default 0..40 range gives 290 / 40 = 7.25.
		return sweepAngle / range
	}

	private fun drawNumbers(canvas: Canvas?) {
		val numbers = getNumbers()
		numbers.forEachIndexed { index, number ->
			val angleInDegrees = -(startAngle - 90) - (number - minValue) * getUnitInDegrees()
			// Labels sit at 92% of the half width, pulled in by gradientWidth so they clear the
			// ring.
			val x = ((arcRect.width() / 2) * 0.92 - gradientWidth) * sin(toRadians(angleInDegrees)) + arcRect.centerX()
			val y = ((arcRect.height() / 2) * 0.92 - gradientWidth) * cos(toRadians(angleInDegrees)) + arcRect.centerY()
			drawLabel(
					x.toFloat(),
					y.toFloat(),
					canvas,
					number.toString()
			)
		}
	}

	private fun drawLabel(
			x: Float,
			y: Float,
			canvas: Canvas?,
			label: String
	) {
		textPaint.getTextBounds(
				label,
				0,
				label.length,
				textBounds
		)
		// getTextBounds measures from the baseline origin. Shifting left by half the width plus
		// left, and down by half the height minus bottom, puts the center of the bounds exactly at
		// (x, y).
		val horizontalTextOffset = textBounds.width() / 2f + textBounds.left
		val verticalTextOffset = textBounds.height() / 2f - textBounds.bottom
		canvas?.drawText(
				label,
				x - horizontalTextOffset,
				y + verticalTextOffset,
				textPaint
		)
	}

	private fun drawTickMark(
			canvas: Canvas?,
			angleInDegree: Float
	) {
		val width = arcRect.width()
		val height = arcRect.height()
		val degreesToRadians = toRadians(angleInDegree)
		val tickMarkInnerWidth = gradientWidth * 1 / 4
		// With divisor 2 the coefficient is 2, so the tick runs from w/2 - gw/4 to w/2 + gw from
		// the center, starting at the inner edge of a gw/2 dash stroke. A larger divisor lowers
		// the coefficient and moves the inner end outward; divisor 4 gives 1.9.
		val coefficient = 2 + (2 - gradientWidthDiv) * 0.05
		val innerRadius = ((width - gradientWidth) / coefficient) + tickMarkInnerWidth
		val innerHeightRadius = ((height - gradientWidth) / coefficient) + tickMarkInnerWidth
		val tickOuterWidth = gradientWidth * 6 / 4
		val outerRadius = ((width - gradientWidth) / 2) + tickOuterWidth
		val outerHeightRadius = ((height - gradientWidth) / 2) + tickOuterWidth

		val startX = innerRadius * sin(degreesToRadians) + arcRect.centerX()
		val stopX = outerRadius * sin(degreesToRadians) + arcRect.centerX()
		val startY = innerHeightRadius * cos(degreesToRadians) + arcRect.centerY()
		val stopY = outerHeightRadius * cos(degreesToRadians) + arcRect.centerY()
		canvas?.drawLine(
				startX.toFloat(),
				startY.toFloat(),
				stopX.toFloat(),
				stopY.toFloat(),
				tickPaint
		)
	}

	private fun drawTickForValue(
			value: Float,
			canvas: Canvas?
	) {
		val range = maxValue - minValue
		val unit = sweepAngle / range
		drawTickMark(
				canvas,
				-1 * (startAngle - 90 + value * unit)
		)
	}

	private fun drawProgressArc(
			canvas: Canvas?,
			from: Float,
			to: Float
	) {
		// from and to are offsets from minValue. With 0..40, the band 17.5..22.5 starts at 125 +
		// 126.875 degrees and sweeps 36.25.
		val startAt = startAngle + from * getUnitInDegrees()
		val progressSweepAngle = (to - from) * getUnitInDegrees()
		canvas?.drawArc(
				arcRect,
				startAt,
				progressSweepAngle,
				false,
				dashPaint
		)
	}

	private fun drawValueIndicator(canvas: Canvas?) {
		val (minProgress, maxProgress) = getClampedMinMaxValues()
		drawProgressArc(
				canvas,
				minProgress,
				maxProgress
		)
		// The ticks are drawn after the arc, so they sit over the band's ends.
		drawTickForValue(
				minProgress,
				canvas
		)
		drawTickForValue(
				maxProgress,
				canvas
		)
	}

	private fun initDimensions() {
		gradientWidth = context.getDimen(
				dimen = DimensionRes.dimen_16
		)
		textSize = context.getDimen(
				dimen = DimensionRes.text_16_sp
		)
		tickStrokeWidth = context.getDimen(
				dimen = DimensionRes.dimen_3
		)
		dashLength = context.getDimen(
				dimen = DimensionRes.dimen_2
		)
		dashGap = context.getDimen(
				dimen = DimensionRes.dimen_7
		)
	}

	private fun initAll() {
		// Dimensions are read first because every setup method copies them. setupDashPaint comes
		// last because it also attaches the indicator shader to the new dash paint.
		initDimensions()
		setupProgressPaint()
		setupCirclePaint()
		setupTextPaint()
		setupTickPaint()
		setupDashPaint()
	}

	private fun setupCirclePaint() {
		circlePaint = Paint().apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			color = circleBackgroundColor
			setShadowLayer(
					dpToPx(16f),
					0F,
					0F,
					shadowColor
			)
		}

		// When isAtLeastP() is false, the view switches to a software layer so the circle's shadow
		// layer is drawn.
		if (!isAtLeastP()) {
			// Disable HW acceleration for the view
			setLayerType(
					View.LAYER_TYPE_SOFTWARE,
					circlePaint
			)
		}
	}

	private fun setupProgressPaint() {
		gradientPaint = Paint()
				.apply {
					isAntiAlias = true
					style = Paint.Style.STROKE
					strokeWidth = gradientWidth
					strokeCap = Paint.Cap.ROUND
				}
		// The shader is attached to the freshly created paint; the previous paint's shader is
		// dropped with it.
		updateProgressShader()
	}

	private fun setupTickPaint() {
		tickPaint = Paint().apply {
			isAntiAlias = true
			style = Paint.Style.FILL_AND_STROKE
			strokeWidth = tickStrokeWidth
			color = Color.WHITE
		}
	}

	private fun setupTextPaint() {
		textPaint = Paint()
				.apply {
					textAlign = Paint.Align.LEFT
					typeface = this@OABigGaugeBackground.typeface
					color = textColor
					textSize = this@OABigGaugeBackground.textSize
				}
	}

	private fun setupDashPaint() {
		val min = minValue
		val max = maxValue
		val range = max - min
		val unitInDegrees = sweepAngle / range

		val (progressStartAngle, progressEndAngle) = getClampedMinMaxValues()
		val sweepShiftAngle = (progressEndAngle - progressStartAngle)
		// Length of the band along the centerline: the circumference, π times the arcRect width,
		// scaled by the band's share of 360 degrees.
		val shiftArcLength = PI * arcRect.width() * (unitInDegrees * sweepShiftAngle) / 360
		val numerator = (dashLength / 2 + shiftArcLength)
		val denominator = (dashLength + dashGap)
		// The gap is recomputed so that a whole number of dashes spans the band. For example, with
		// dashLength 2, dashGap 7 and a 60 px band: numerator 61, dashes floor((61 - 7) / 9) = 6,
		// gap (61 - 12) / 6 ≈ 8.17.
		val numberOfDashes = floor((numerator - dashGap) / (denominator))
		val gapLength = ((numerator) - (dashLength * numberOfDashes)) / numberOfDashes

		dashPaint = Paint().apply {
			isAntiAlias = true
			style = Paint.Style.STROKE
			pathEffect = DashPathEffect(
					floatArrayOf(
							dashLength,
							gapLength.toFloat()
					),
					dashLength
			)
			strokeWidth = gradientWidth / gradientWidthDiv
		}


		// Must follow the paint replacement above, otherwise the new dash paint would draw without
		// the indicator color.
		updateIndicatorShader()
	}

	private fun updateProgressShader() {
		val context = context
		gradientPaint.shader = SweepGradient(
				arcRect.centerX(),
				arcRect.centerY(),
				(gradientData.map { it.resolveColor(context) }.toIntArray()
						.takeIf { it.size >= 2 } ?: intArrayOf(
						Color.BLUE,
						Color.RED
				)),
				gradientData.map { it.position }.toFloatArray().takeIf { it.size >= 2 }
		).apply {
			// For some reason sweep gradient starts from 3 o'clock
			val matrix = Matrix()
			// Rotating 90 degrees about the center puts gradient position 0 straight down. The
			// ring, beginning at 125 degrees, therefore starts 35/360 of the way into the
			// gradient.
			matrix.preRotate(
					90f,
					arcRect.centerX(),
					arcRect.centerY()
			)
			setLocalMatrix(matrix)
		}
	}

	private fun updateIndicatorShader() {
		val (minProgress, maxProgress) = getClampedMinMaxValues()
		// Fraction of the rotated sweep where the scale begins: (125 - 90) / 360 ≈ 0.097.
		val startAt = (startAngle - 90f) / 360f
		val unitPercents = getUnitInDegrees() / 360f
		val stopAtStart = unitPercents * minProgress
		val center = (maxProgress - minProgress) / 2 + minProgress
		// All three stops share one color, so the band is painted in a single color, with stops at
		// the band's ends and midpoint. With 0..40, currentValue 20 and tolerance 2.5, the stops
		// are ≈ 0.450, 0.500 and 0.550. When max exceeds min, clamping keeps every stop between
		// 35/360 and 325/360.
		dashPaint.shader = SweepGradient(
				arcRect.centerX(),
				arcRect.centerY(),
				intArrayOf(
						tempIndicatorColor,
						tempIndicatorColor,
						tempIndicatorColor
				),
				floatArrayOf(
						startAt + stopAtStart,
						startAt + unitPercents * center,
						startAt + unitPercents * maxProgress
				)
		).apply {
			// For some reason sweep gradient starts from 3 o'clock
			val matrix = Matrix()
			matrix.preRotate(90f, arcRect.centerX(), arcRect.centerY())
			setLocalMatrix(matrix)
		}
	}

	private fun setDrawFilterToCanvas(canvas: Canvas?) {
		canvas?.drawFilter = drawFilter
	}

	@SuppressLint("ResourceType")
	private fun setTextColor(textAttr: TypedArray) {
		textColor =
				textAttr.getColorOrDefault(
						TextAppearanceIndex.TEXT_COLOR_INDEX,
						Color.BLACK
				)
	}

	private fun setTextDimension(textAttr: TypedArray) {
		textSize = textAttr.getDimension(
				TextAppearanceIndex.TEXT_DIMENSION,
				16f
		)
	}

	@SuppressLint("ResourceType")
	private fun setTextFont(textAttr: TypedArray) {
		val resourceId = textAttr.getResourceIdOrDefault(
				TextAppearanceIndex.TEXT_FONT_INDEX,
				0
		)
		if (resourceId != 0) {
			ResourcesCompat.getFont(
					context,
					resourceId
			)?.let { tf -> typeface = tf }
		}
	}

	override fun onDraw(canvas: Canvas) {
		setDrawFilterToCanvas(canvas)
		drawCircleBackground(canvas)
		drawBackgroundArc(canvas)
		drawNumbers(canvas)
		// Layers draw in the order disc, ring, labels, indicator, so each one paints over the
		// previous.
		if (currentValue != 0f) {
			drawValueIndicator(canvas)
		}
	}

	@SuppressLint("ResourceType")
	fun setStyle(@StyleRes id: Int) {
		// The attribute order must match TextAppearanceIndex, because values are read back by
		// position.
		context.obtainStyledAttributes(
				id,
				intArrayOf(
						android.R.attr.textSize,
						android.R.attr.textColor,
						android.R.attr.fontFamily
				)
		)
				.apply {
					// Missing attributes default to 16 px and black. The font stays unchanged if
					// none is given or it fails to load.
					setTextDimension(this)
					setTextColor(this)
					setTextFont(this)

					recycle()
				}
		// The text paint copies size, color and typeface when it is built, so it is rebuilt after
		// those fields change.
		setupTextPaint()
		invalidate()
	}

	private object TextAppearanceIndex {
		const val TEXT_DIMENSION: Int = 0
		const val TEXT_COLOR_INDEX: Int = 1
		const val TEXT_FONT_INDEX: Int = 2
	}

	companion object {}

	/**
	 * Runs after every property initializer because it is declared last; initAll relies on the
	 * paints and default values already existing.
	 */
	init {
		initAll()
	}
}
