package oneapp.design.widgets.rangeselector

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider
import evreza.range.SelectedRange
import evreza.range.SelectedRangeListener

/**
 * Two-thumb slider over a list of ranges: each step is one entry of the list, in list order. The
 * start values may be bound before the list; they are applied once the list arrives.
 */
class OARangeSelector(context: Context, attrs: AttributeSet?) : RangeSlider(context, attrs) {

    private var ranges: List<SelectedRange<*>> = emptyList()
    private var minStart: SelectedRange<*>? = null
    private var maxStart: SelectedRange<*>? = null
    private var finalValueListener: RangeSlider.OnSliderTouchListener? = null

    fun setData(data: List<SelectedRange<*>>) {
        ranges = data
        // A slider needs valueTo above valueFrom, so a single entry still gets two steps.
        valueFrom = 0f
        valueTo = data.lastIndex.coerceAtLeast(1).toFloat()
        stepSize = 1f
        applyStartValues()
    }

    /**
     * A null or unknown start value puts the thumb at the end of the list.
     */
    fun setMaxStartValue(range: SelectedRange<*>?) {
        maxStart = range
        applyStartValues()
    }

    /**
     * A null or unknown start value puts the thumb at the start of the list.
     */
    fun setMinStartValue(range: SelectedRange<*>?) {
        minStart = range
        applyStartValues()
    }

    /**
     * The listener gets the entries from the lower thumb to the upper one, both included, each
     * time the user lets go of a thumb. It replaces an earlier listener.
     */
    fun setOnRangeSeekbarFinalValueListener(listener: SelectedRangeListener) {
        finalValueListener?.let { removeOnSliderTouchListener(it) }
        val touchListener = object : RangeSlider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: RangeSlider) {}

            override fun onStopTrackingTouch(slider: RangeSlider) {
                listener.onRangeSelected(selectedRanges())
            }
        }
        finalValueListener = touchListener
        addOnSliderTouchListener(touchListener)
    }

    private fun applyStartValues() {
        if (ranges.isEmpty()) return
        val min = indexOf(minStart) ?: 0
        val max = indexOf(maxStart) ?: ranges.lastIndex
        values = listOf(minOf(min, max).toFloat(), maxOf(min, max).toFloat())
    }

    /**
     * Entries match on their value, so an equal range from another list still finds its step.
     */
    private fun indexOf(range: SelectedRange<*>?): Int? =
        range?.let { wanted -> ranges.indexOfFirst { it.msgResId == wanted.msgResId }.takeIf { it >= 0 } }

    private fun selectedRanges(): List<SelectedRange<*>> {
        if (ranges.isEmpty()) return emptyList()
        val thumbs = values
        val from = thumbs.first().toInt().coerceIn(0, ranges.lastIndex)
        val to = thumbs.last().toInt().coerceIn(from, ranges.lastIndex)
        return ranges.subList(from, to + 1)
    }
}
