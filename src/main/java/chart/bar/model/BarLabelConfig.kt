/*
 * Groups label and marker settings for a bar chart into one data class; resolvedColor is its only
 * var and defaults to 0, so it can be set after construction while every other property stays
 * fixed.
 */
package chart.bar.model

import android.view.View
import formatter.AxisValueFormatter

/**
 * Holds label-related configuration.
 */
data class BarLabelConfig(
    val labelFormatter: AxisValueFormatter<*>,
    val textColor: Int?,
    var resolvedColor: Int = 0,
    val extraXLabelFormatter: ((value: Float) -> String)? = null,
    val extraYLabelFormatter: ((value: Float) -> String)? = null,
    val fixedMarkerPosition: Boolean = true,
    val asymptotesVisibility: Int = View.VISIBLE,
    val markerDataMultiplier: Int = 1
) {
    /**
     * Prints all eight properties, including the current value of resolvedColor, under the
     * OABarChartLabelConfig prefix.
     */
    override fun toString(): String =
        "OABarChartLabelConfig(labelFormatter=$labelFormatter, textColor=$textColor, resolvedColor=$resolvedColor" +
            ", extraXLabelFormatter=$extraXLabelFormatter, extraYLabelFormatter=$extraYLabelFormatter" +
            ", fixedMarkerPosition=$fixedMarkerPosition, asymptotesVisibility=$asymptotesVisibility" +
            ", markerDataMultiplier=$markerDataMultiplier)"
}
