/*
 * Holds a chart page's binding and its view model, and forwards item updates to that view model
 * when a page only needs its data refreshed.
 */
package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import app.charts.ChartItemWrapper
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels.BaseChartPageVM
import oneapp.design.widgets.universalrecycler.BindingViewHolder

@StabilityInferred(1)
class ChartPageVH(binding: ViewDataBinding, viewModel: BaseChartPageVM) : BindingViewHolder<ChartItemWrapper>(binding, viewModel) {

    fun bindData(data: ChartItemWrapper) {
        // Other view model types ignore the update.
        if (viewModel is BaseChartPageVM) {
            viewModel.bind(data)
        }
    }
}
