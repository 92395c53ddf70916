/*
 * A compound gauge view that inflates its layout, finds a circular background view and five text
 * views, and then reads styled attributes into them. The attributes set the background's range,
 * step, tolerance, colours and outline, and the appearance of each text view. At runtime, gradient
 * stops and the indicator value go straight to the background. Upper and lower numbers are stored
 * and rendered through replaceable ValueFormatter objects, using a TimeFormatter fetched from the
 * hosting component's scope on every render. Views must be inflated before attributes are read,
 * because reading writes into the found views.
 */
package oneapp.design.widgets.biggauge

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import app.progress.ColorStop
import app.res.LayoutIds
import app.res.StyleIds
import app.res.StyleableIds
import app.res.ViewIds
import app.resources2.DimenResources
import app.koin2.getScope
import oneapp.design.widgets.text.OATextView
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getDimen
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getFloatOrDefault
import oneapp.utils.extensions.getStringByKey
import oneapp.utils.extensions.getIntOrDefault
import oneapp.utils.extensions.getResourceIdOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utilsnative.extensions.isNotBlank

@StabilityInferred(parameters = 0)
class OABigGauge(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Nullable because findViewById may find no match; every use goes through ?. so a missing view
     * is skipped without error.
     */
    private var background: OABigGaugeBackground? = null
    private var upperDescription: OATextView? = null
    private var upperValue: OATextView? = null
    private var subscriptUnitView: OATextView? = null
    private var lowerDescription: OATextView? = null
    private var lowerValueView: OATextView? = null

    /**
     * Last non-null values passed to the setters, kept so a formatter change can re-render them;
     * the setters never reset them to null.
     */
    private var upperTextValue: Float? = null
    private var lowerTextValue: Float? = null
    private val defaultStyle = StyleIds.OA_BigGauge_Brand_Default

    /**
     * Inflation must come first: readAttributes writes into the views that inflateViews looks up.
     */
    init {
        inflateViews(context)
        readAttributes(context, attrs)
    }

    private fun applyStyleAttribute(
        attrs: TypedArray,
        @StyleableRes id: Int,
        applyStyle: (Int) -> Unit
    ) {
        // A resource id of 0 means the attribute is absent, so no style is applied.
        attrs.getResourceIdOrDefault(id, 0)
            .takeIf { it != 0 }
            ?.let { applyStyle(it) }
    }

    // Resolves the TimeFormatter from the dependency scope of the hosting component
    private fun getTimeFormatter(): TimeFormatter {
        // Only one wrapper level is unwrapped; if that base context is not a ComponentCallbacks,
        // the cast throws.
        val componentCallbacks: ComponentCallbacks = when (val context = context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }

        // Nothing is cached, so the scope lookup runs on every value render.
        return componentCallbacks.getScope().get(TimeFormatter::class, null, null)
    }

    private fun applyIndicatorAttributes(attrs: TypedArray) = with(attrs) {
        background?.minValue = getIntOrDefault(StyleableIds.OABigGauge_indicatorMinValue, 0)
        // With no attributes set, the scale runs from 0 to 40 in steps of 5.
        background?.maxValue = getIntOrDefault(StyleableIds.OABigGauge_indicatorMaxValue, 40)
        background?.step = getIntOrDefault(StyleableIds.OABigGauge_step, 5)
        // The unit string, including this default, is passed on as a string key and resolved
        // through getStringByKey.
        setSubscriptUnit(getStringOrNull(context, StyleableIds.OABigGauge_subscriptUnit) ?: "\u00B0C")
        background?.tolerance =
            getFloatOrDefault(StyleableIds.OABigGauge_tolerance, 2.5f)
        background?.circleBackgroundColor = getColorOrDefault(
            StyleableIds.OABigGauge_circleBackgroundColor,
            Color.WHITE
        )
        // Alpha 153 of 255 gives the indicator about 60% opacity, whatever colour the attribute
        // supplies.
        background?.tempIndicatorColor = ColorUtils.setAlphaComponent(
            getColorOrDefault(StyleableIds.OABigGauge_currentTemperatureIndicatorColor, Color.BLACK),
            153
        )
        background?.gradientWidthDiv =
            getInt(StyleableIds.OABigGauge_outlineWidthDivider, 2)
        background?.gradientWidth = getDimensionOrDefault(
            StyleableIds.OABigGauge_outlineWidth,
            context.getDimen(DimenResources.dimen_16)
        )
        // The default is an ARGB value: black with alpha 0x1a.
        background?.shadowColor =
            getColorOrDefault(StyleableIds.OABigGauge_shadowColor, 0x1a000000.toInt())
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor no attributes are applied, and the views keep their layout
        // defaults.
        if (isInEditMode) return

        // defaultStyle is the defStyleRes fallback for any attribute the XML leaves unset; the
        // TypedArray is recycled only after both passes have read it.
        context.obtainStyledAttributes(
            attrs,
            StyleableIds.OABigGauge,
            0,
            defaultStyle
        )
            .also {
                applyIndicatorAttributes(it)
                applyTextStyles(it)
            }.recycle()
    }

    /**
     * with(this) supplies the receiver that the OABigGauge extension helpers below need; each of
     * the five styles is optional and applied on its own.
     */
    private fun applyTextStyles(attrs: TypedArray) = with(this) {
        applyStyleAttribute(
            attrs,
            StyleableIds.OABigGauge_descriptionStyle
        ) { applyDescriptionStyle(it) }

        applyStyleAttribute(
            attrs,
            StyleableIds.OABigGauge_upperValueStyle
        ) { applyUpperValueStyle(it) }

        applyStyleAttribute(
            attrs,
            StyleableIds.OABigGauge_subscriptUnitStyle
        ) { applySubscriptUnitStyle(it) }

        applyStyleAttribute(
            attrs,
            StyleableIds.OABigGauge_lowerValueStyle
        ) { applyLowerValueStyle(it) }

        applyStyleAttribute(
            attrs,
            StyleableIds.OABigGauge_numbersStyle
        ) { applyNumbersStyle(it) }
    }

    /**
     * One style covers both description labels.
     */
    private fun OABigGauge.applyDescriptionStyle(@StyleRes style: Int) {
        applyTextAppearance(upperDescription, style)
        applyTextAppearance(lowerDescription, style)
    }

    private fun OABigGauge.applyUpperValueStyle(@StyleRes style: Int) {
        applyTextAppearance(upperValue, style)
    }

    private fun OABigGauge.applySubscriptUnitStyle(@StyleRes style: Int) {
        applyTextAppearance(subscriptUnitView, style)
    }

    private fun OABigGauge.applyLowerValueStyle(@StyleRes style: Int) {
        applyTextAppearance(lowerValueView, style)
    }

    /**
     * The numbers style goes to the background view, which draws the scale numbers itself, not to
     * a text view.
     */
    private fun OABigGauge.applyNumbersStyle(@StyleRes style: Int) {
        background?.setStyle(style)
    }

    private fun inflateViews(context: Context) {
        LayoutInflater.from(context).inflate(LayoutIds.oa_big_gauge, this, true)

        background =
                findViewById(ViewIds.Big_Gauge_Background)
        upperDescription =
                findViewById(ViewIds.Upper_Value_Description)
        upperValue =
                findViewById(ViewIds.Upper_Value_Text)
        subscriptUnitView =
                findViewById(ViewIds.Subscript_Unit_Text)
        lowerDescription =
                findViewById(ViewIds.Lower_Value_Description)
        lowerValueView =
                findViewById(ViewIds.Lower_Value_Text)
    }

    private fun applyTextAppearance(textView: OATextView?, @StyleRes resId: Int) {
        textView?.let {
            TextViewCompat.setTextAppearance(it, resId)
        }
    }

    private fun setSubscriptUnit(value: String) {
        // A blank key leaves the current unit text unchanged.
        if (value.isNotBlank()) {
            subscriptUnitView?.text = context.getStringByKey(value)
        }
    }

    fun setGradientData(gradientData: List<ColorStop>) {
        background?.gradientData = gradientData
    }

    fun setIndicatorValue(value: Float) {
        background?.currentValue = value
    }

    fun setLowerDescription(id: String) {
        this.lowerDescription?.text = context.getStringByKey(id)
    }

    /**
     * Replacing the formatter re-renders the stored value; if none has been set yet, the formatter
     * is given null.
     */
    var upperValueFormatter: ValueFormatter = ValueFormatter.NumberFormatter
        set(value) {
            field = value
            setUpperTextValue(upperTextValue)
        }

    var lowerValueFormatter: ValueFormatter = ValueFormatter.NumberFormatter
        set(value) {
            field = value
            setLowerTextValue(lowerTextValue)
        }

    /**
     * Unlike the upper value, a null here still reaches the formatter and replaces the shown text,
     * but the stored value is kept for a later formatter change.
     */
    fun setLowerTextValue(value: Float?) {
        if (value != null) {
            lowerTextValue = value
        }

        lowerValueView?.let {
            // The third argument flags a fractional value: 21.5 rem 1 = 0.5 gives true, and 21.0
            // gives false; for null, the comparison null != 0f also gives true.
            it.text = lowerValueFormatter.format(value, getTimeFormatter(), value?.rem(1) != 0f)
        }
    }


    fun setUpperDescription(id: String) {
        upperDescription?.text = context.getStringByKey(id)
    }

    fun setUpperTextValue(value: Float?) {
        // Null with no stored value hides the unit and shows the formatter's null output. Null
        // after a value has been stored changes nothing, so the last value stays on screen.
        if (value == null && upperTextValue == null) {
            subscriptUnitView?.visibility = GONE
            upperValue?.text = upperValueFormatter.format(null, getTimeFormatter(), false)
        } else if (value != null) {
            subscriptUnitView?.visibility = VISIBLE
            upperTextValue = value
            // Example: 22.5 % 1 = 0.5, so the formatter is told the value has a fraction; 22.0
            // gives false.
            upperValue?.text = upperValueFormatter.format(value, getTimeFormatter(), value % 1 != 0f)
        }
    }

    companion object
}
