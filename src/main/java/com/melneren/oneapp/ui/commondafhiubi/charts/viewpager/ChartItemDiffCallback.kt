package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager

import androidx.compose.runtime.internal.StabilityInferred
import app.charts.ChartItemWrapper
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

@StabilityInferred(1)
class ChartItemDiffCallback : UniversalDiffCallback<ChartItemWrapper>()  {

    /**
     * Always returns a set, never null. When the chart state is unchanged the set is empty, and the
     * adapter then rebinds nothing.
     */
    override fun getChangePayload(oldItem: ChartItemWrapper, newItem: ChartItemWrapper): Any? {
        val payloads = mutableSetOf<String>()
        if (oldItem.item.chartState != newItem.item.chartState) {
            payloads.add("ChartContent")
        }
        return payloads
    }

    companion object
}
