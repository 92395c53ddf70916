/*
 * Binding adapters that give OARangeSelector its ranges, its final-value listener and its starting
 * minimum and maximum selections.
 */
package app.binding2

import androidx.databinding.BindingAdapter
import evreza.range.SelectedRange
import evreza.range.SelectedRangeListener
import oneapp.design.widgets.rangeselector.OARangeSelector

object RangeSelectorBindings {

    @JvmStatic
    @BindingAdapter("rangeSelectorData")
    fun OARangeSelector.bindRangeSelectorData(model: List<SelectedRange<*>>?) {
        // Null data is ignored, so the previously set ranges stay in place.
        model?.let { setData(it) }
    }

    @JvmStatic
    @BindingAdapter("rangeSelectorFinalCallback")
    fun OARangeSelector.bindRangeFinalCallback(callback: SelectedRangeListener?) {
        // A null callback is skipped and any earlier listener stays attached.
        callback?.let { setOnRangeSeekbarFinalValueListener(it) }
    }

    @JvmStatic
    @BindingAdapter("rangeMaxValue")
    fun OARangeSelector.bindRangeMaxValue(rangeMaxValue: SelectedRange<*>?) {
        // Unlike the data and the callback, the start values are forwarded even when they are
        // null.
        setMaxStartValue(rangeMaxValue)
    }

    @JvmStatic
    @BindingAdapter("rangeMinValue")
    fun OARangeSelector.bindRangeMinValue(rangeMinValue: SelectedRange<*>?) {
        setMinStartValue(rangeMinValue)
    }
}
