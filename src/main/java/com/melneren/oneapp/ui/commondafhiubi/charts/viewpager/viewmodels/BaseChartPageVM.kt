package com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.viewmodels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import fenvinia.ChartConfig as ChartState
import ui.chart.ChartConfig
import chart.bar.model.BarDataSeries
import chart.bar.model.BarLabelConfig
import chart.bar.model.BarLimitLine
import app.charts.ChartItemWrapper
import com.github.mikephil.charting.data.BarEntry
import com.melneren.oneapp.databinding.ItemCommonChartBinding
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import oneapp.design.widgets.universalrecycler.RecyclerUIViewModel
import oneapp.domain.dto.chart.ChartPeriodType
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import app.resources3.StringResourceIds
import jalnonia.TripsSummary.DateRange

/**
 * Base for every chart page. Subclasses supply the formatters and formatValue; this class holds
 * the observable state the item layout binds to.
 */
abstract class BaseChartPageVM : RecyclerUIViewModel<ChartItemWrapper>(), BarChartViewModel {

    companion object {}

    override val layoutId = LayoutIds.item_common_chart
    private var currentData: ChartItemWrapper? = null
    private var titleRes = ObservableFieldKt<Int?>()
    private var subtitle = ObservableFieldKt<String?>()
    private var chartSummary = ObservableFieldKt<BarLabelConfig?>()
    private var legendItemsField = ObservableFieldKt<List<BarDataSeries>?>()
    private var selectedIndexField = ObservableFieldKt<Int?>()
    private var emptyMessageRes = ObservableFieldKt<Int?>(StringResourceIds.no_data_available)
    private val progressVisible: ObservableBoolean = ObservableBoolean(false)
    private var chartConfigField = ChartState()

    private val axisLabels: ObservableFieldKt<List<BarLimitLine>?> = ObservableFieldKt()
    private val chartMaxValue: ObservableFieldKt<Float> = ObservableFieldKt()

    private var chartState = ObservableFieldKt<ChartConfig?>()

    private val forwardEnabled: ObservableBoolean = ObservableBoolean()
    private val backwardEnabled: ObservableBoolean = ObservableBoolean()
    private val navigationLocked: ObservableBoolean = ObservableBoolean()
    private val chartScale: ObservableFieldKt<Float> = ObservableFieldKt()
    private val periodTypeField = ObservableFieldKt<ChartPeriodType>()

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemCommonChartBinding>(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        // The inflated layout reads all of its values through this view model, so without this
        // call the bound views stay empty.
        binding.setViewModel(this)
        return binding
    }

    override val dataAvailableState: ObservableBoolean get() = progressVisible

    /**
     * Data counts as present only when the state last passed to setState (or the default one) has
     * non-null chartData.
     */
    override val isDataAvailable: Boolean get() = getChartConfig2().chartData != null

    override val labelColor: ObservableFieldKt<Int?> get() = emptyMessageRes

    override val unitLabel: ObservableFieldKt<String?> get() = subtitle

    override val chartConfig: ObservableFieldKt<ChartConfig?> get() = chartState

    override val legendItems: ObservableFieldKt<List<BarLimitLine>?> get() = axisLabels

    override val dataSets: ObservableFieldKt<List<BarDataSeries>?> get() = legendItemsField

    override val chartData: ObservableFieldKt<BarLabelConfig?> get() = chartSummary

    override val isLegendVisible: ObservableBoolean get() = navigationLocked

    override val isLoading: ObservableBoolean get() = forwardEnabled

    override val isRefreshing: ObservableBoolean get() = backwardEnabled

    override val selectedIndex: ObservableFieldKt<Int?> get() = titleRes

    /**
     * safeLet runs the lambda only when both the item action and the holder are non-null;
     * otherwise nothing is emitted.
     */
    override fun onValueChanged() {
        safeLet(actionCallback, holder, { action, holder -> emitCurrentItemInfo(action, holder) })
    }

    override val periodType: ObservableFieldKt<ChartPeriodType> get() = periodTypeField

    override fun reload(){
        safeLet(actionCallback, holder, { action, holder -> emitCurrentItemData(action, holder) })
    }

    override fun shiftPeriod(forward: Boolean) {
        safeLet(actionCallback, holder, { action, holder -> navigateAdjacent(forward, action, holder) })
    }

    /**
     * Always reports the bind as handled, whatever the payload.
     */
    override fun shouldUpdate(data: ChartItemWrapper, payload: Any): Boolean {
        bind(data)
        return true
    }

    fun getChartConfig2(): ChartState = chartConfigField

    fun getSelectedIndex2(): ObservableFieldKt<Int?> = selectedIndexField

    override fun buildBarEntries(input: List<Float>, mode: ChartTypeEnum?): ArrayList<BarEntry> =
        BarChartViewModel.BarChartViewModelDefaults.convertValues(this, input, mode)

    override fun setState(config: ChartState) {
        this.chartConfigField = config
    }

    /**
     * The flags come from the period position. Not latest enables isLoading, and not earliest
     * enables isRefreshing. isLegendVisible is true only for a period that is both latest and
     * earliest. currentData is stored last, so events fired before the first bind send nothing.
     */
    override fun bind(data: ChartItemWrapper) {
        BarChartViewModel.BarChartViewModelDefaults.bindState(this, data.item.chartState)
        isLoading.set(!data.item.chartState.isLast)
        isRefreshing.set(!data.item.chartState.isFirst)
        isLegendVisible.set(data.item.chartState.isLast && data.item.chartState.isFirst)
        periodType.set(periodTypeOf(data.item.chartState.period))
        currentData = data
    }

    // The state carries no period type; it follows DateRange.fromOverviewDate, where a yearly
    // period gives Months, a monthly one Days and a daily one no range.
    private fun periodTypeOf(period: DateRange?): ChartPeriodType = when (period) {
        is DateRange.Months -> ChartPeriodType.YEARLY
        is DateRange.Days -> ChartPeriodType.MONTHLY
        null -> ChartPeriodType.DAILY
    }

    // Sends the current item to the row action, tagged with the arrow that was tapped.
    private fun navigateAdjacent(forward: Boolean, action: RowBinder<in ChartItemWrapper>, holder: ItemCounter) {
        val item = currentData ?: return
        action.bind(
            RowItem(
                holder.getSize(),
                item,
                if (forward) "arrow_right_tag"
                else "arrow_left_tag"
            )
        )
    }

    /**
     * currentData is read once, so both RowItem arguments come from the same snapshot. Before any
     * bind nothing is sent.
     */
    private fun emitCurrentItemData(action: RowBinder<in ChartItemWrapper>, holder: ItemCounter) {
        val item = currentData ?: return
        action.bind(
            RowItem(
                holder.getSize(),
                item,
                item.item
            )
        )
    }

    /**
     * Same snapshot rule as emitCurrentItemData: both arguments come from one read, and nothing is
     * sent before the first bind.
     */
    private fun emitCurrentItemInfo(action: RowBinder<in ChartItemWrapper>, holder: ItemCounter) {
        val item = currentData ?: return
        action.bind(
            RowItem(
                holder.getSize(),
                item,
                item.item
            )
        )
    }

}
