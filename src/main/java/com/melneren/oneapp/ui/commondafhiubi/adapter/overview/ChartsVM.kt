package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.charts.ChartItemWrapper
import com.melneren.oneapp.databinding.ItemCommonChartsCarouselBinding
import com.melneren.oneapp.ui.commondafhiubi.charts.ChartTypeEnum
import com.melneren.oneapp.ui.commondafhiubi.charts.viewpager.ChartPageAdapter
import app.tallevik.TalleVikProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import oneapp.design.widgets.recyclerpager.PagerListener
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.listeners.SwipeDirection
import oneapp.utilsnative.extensions.logThrowable
import oneapp.utilsnative.extensions.safeLet
import app.resources.LayoutIds
import app.result.RefreshableAdapter
import app.rowlist.RowItem

/**
 * Item view model for the chart carousel row; it tracks the shown page and reports chart type
 * changes and taps to the row's item action.
 */
@StabilityInferred(parameters = 0)
class ChartsVM(
    private val talleVikProvider: TalleVikProvider
) : ItemBaseVM(), ScoreCardViewModel {
    /**
     * Always set through the pager listener or setCurrentPage; onPageSelected clamps it to the
     * last chart.
     */
    @VisibleForTesting
    var pageIndex = 0
    /**
     * Stays null until a page is selected. A change is reported only when the chart type differs
     * from this value.
     */
    var selectedChartType: ChartTypeEnum? = null

    override val layoutId = LayoutIds.item_common_chart

    private val carouselLayoutId = LayoutIds.item_common_charts_carousel

    private val initialScale = ObservableFloat(TOTAL_SCALE)
    private val peekFraction = ObservableFloat(PEEK_NEIGHBOR_SCALE)

    private val adapterField =
        ObservableField<RefreshableAdapter<ChartItemWrapper>>()
    private val scrollPositionField =
        ObservableFieldKt(SCROLL_TO_START)

    /**
     * Listener for pager events: requested positions, swipes and page selection.
     */
    private val pageChangeListener = object : PagerListener {
        // Moves at most one page per request, never jumping straight to the target. A request for
        // the current page re-scrolls to it.
        override fun onPageIndexChanged(position: Int) {
            // Move one page towards the requested position
            val target = when {
                position > pageIndex -> nextIndex
                position < pageIndex -> prevIndex
                else -> pageIndex
            }
            scrollToWithDelay(target)
        }

        // Example: index 7 with 5 charts gives pageIndex 4. The chart type is dispatched only on
        // change, so reselecting a page is silent.
        override fun onPageSelected(index: Int, fromInitialize: Boolean) {
            adapterField.get()?.items2?.let { chartList ->
                pageIndex = minOf(index, chartList.size - 1)

                val currentChartType = adapterField.get()?.items2?.get(pageIndex)?.item?.chartState?.chartType
                if (selectedChartType != currentChartType) {
                    selectedChartType = currentChartType
                    notifyChartTypeChanged(selectedChartType)
                }
            }
        }

        // RIGHT advances and LEFT goes back. Any other direction scrolls back to the current page.
        override fun onSwipe(direction: SwipeDirection) {
            when {
                direction == SwipeDirection.RIGHT -> {
                    scrollToWithDelay(nextIndex)
                }
                direction == SwipeDirection.LEFT -> {
                    scrollToWithDelay(prevIndex)
                }
                else -> scrollToWithDelay(pageIndex)
            }
        }
    }
    /**
     * Exposed to the layout as the pager listener.
     */
    override val tripCategory = ObservableFieldKt<PagerListener>(pageChangeListener)

    /**
     * Returns the peek fraction (0.03) used for the neighbouring pages, not a progress value.
     */
    override val progress: ObservableFloat get() = peekFraction

    /**
     * Returns the full scale (1).
     */
    override val score get() = initialScale

    override val chartData:
            ObservableField<RefreshableAdapter<ChartItemWrapper>> get() = adapterField

    override val subtitle: ObservableFieldKt<Int> get() = scrollPositionField

    /**
     * Example: pageIndex 2 with 5 items gives 3. The result is 0 when no adapter is set yet.
     */
    private val nextIndex: Int
        get() = minOf((adapterField.get()?.items2?.size ?: 0) - 1, pageIndex + 1).coerceAtLeast(0)

    /**
     * Never below 0, so LEFT on the first page stays on page 0.
     */
    private val prevIndex: Int
        get() = maxOf(0, pageIndex - 1)

    /**
     * Only when the current chart is empty and at least one chart has chart data, we will scroll to the first non-empty chart.
     * Otherwise, scroll to current chart anyway.
     *
     * Examples
     * a) Current chart has chart data, scroll to this current chart.
     * b) Current chart is empty and all chart are empty, scroll to this current chart.
     * c) Current chart is empty and some other charts have chart data, scroll to the first non-empty chart.
     */
    private fun findIndexToScroll(chartVPData: List<ChartItemWrapper>): Int {
        // Index of the first chart with data, or 0 if there is none
        val firstChartIndex = chartVPData.indexOfFirst {
            it.item.chartState.chartData != null
        }.coerceAtLeast(0)

        // Jump to that chart only when the current one is empty and another chart has data
        val toScrollTo = if (isEmptyChartSet(chartVPData)) {
            firstChartIndex
        } else {
            pageIndex.coerceAtMost(chartVPData.size - 1)
        }

        return toScrollTo
    }

    /**
     * Check if at least one chart has data
     */
    private fun hasAnyChartData(chartVPData: List<ChartItemWrapper>) =
        chartVPData.isNotEmpty() && chartVPData.any {
            it.item.chartState.chartData != null
        }

    /**
     * Check if current chart has no data
     */
    private fun isCurrentChartEmpty(chartVPData: List<ChartItemWrapper>): Boolean {
        // Clamped because the new list may be shorter than the last page shown. Example: pageIndex
        // 4 with 3 charts checks index 2. Callers pass a non-empty list.
        val newPageIndex: Int = pageIndex.coerceAtMost(chartVPData.size - 1)
        return (chartVPData[newPageIndex].item.chartState.chartData == null)
    }

    /**
     * Check if the current chart is empty while at least one chart has data
     */
    private fun isEmptyChartSet(chartVPData: List<ChartItemWrapper>) =
        isCurrentChartEmpty(chartVPData) && hasAnyChartData(chartVPData)

    /**
     * Setting the index first makes the request below resolve against it. With position 0, the
     * request scrolls to page 0.
     */
    private fun setCurrentPage(position: Int) {
        pageIndex = position
        pageChangeListener.onPageIndexChanged(0)
    }

    /**
     * The write is delayed by 100 ms via the coroutine delay. Each call launches its own delayed
     * write, so the last call to finish wins.
     */
    private fun scrollToWithDelay(destination: Int) {
        viewModelScope.launch {
            delay(SCROLL_DELAY)
            scrollPositionField.setWithoutCompare(destination)
        }
    }

    fun getItemType(): Int {
        return carouselLayoutId
    }

    override fun bind(data: CommonItemWrapper) {
        super.bind(data)
        val item = data.item
        // Other item types leave the previous charts and listener untouched.
        if (item !is OverviewItem.ChartsItem) return

        // The row's wrapper, sent with chart taps and chart type changes.
        wrapper = data
        tripCategory.set(pageChangeListener)
        prepareAdapterData(item.charts)
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemCommonChartsCarouselBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context),
            carouselLayoutId,
            pParent,
            false
        )

        binding.setViewModel(this)
        adapterField.set(
            ChartPageAdapter(
                layoutId,
                talleVikProvider
            ).apply {
                // Arrow taps page locally. Any other non-null tag is forwarded as a RowItem with
                // this holder's position. Collection stops when viewModelScope is cancelled.
                FlowRecyclerView.onItemClick(this)
                    .onEach { rowItem ->
                        when (rowItem.tag) {
                            "arrow_right_tag" -> scrollToWithDelay(nextIndex)
                            "arrow_left_tag" -> scrollToWithDelay(prevIndex)
                            else -> {
                                rowItem.tag?.let {
                                    // This runs only for non-null tags, so a tag-less click is
                                    // ignored.
                                    safeLet(this@ChartsVM.actionCallback, this@ChartsVM.holder) { action, holder ->
                                        action.bind(RowItem(holder.getSize(), this@ChartsVM.wrapper, rowItem.tag))
                                    }
                                }
                            }
                        }
                    }
                    .launchIn(viewModelScope)
            }
        )

        return binding
    }

    /**
     * The payload is ignored. Every bind resets to page 0 and reports the row as handled.
     */
    override fun shouldUpdate(data: CommonItemWrapper, payload: CommonOverviewAdapter.OverviewPayload): Boolean {
        bind(data)
        setCurrentPage(0)
        return true
    }

    fun notifyChartTypeChanged(chartType: ChartTypeEnum?) {
        safeLet(actionCallback, holder) { action, holder ->
            action.bind(RowItem(holder.getSize(), wrapper, chartType))
        }
    }

    /**
     * Hands the charts to the adapter and, once it has refreshed, scrolls to the page chosen by [findIndexToScroll].
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun prepareAdapterData(chartVPData: List<ChartItemWrapper>) {
        // An empty list keeps the adapter's current charts and scroll position.
        if (chartVPData.isEmpty()) return

        // Nothing happens before createBinding has created the adapter.
        adapterField.get()?.let { chartsAdapter ->
            val indexToScroll = findIndexToScroll(chartVPData)

            // The index is fixed before the list changes, from the pageIndex at this moment. If
            // the refresh fails, the error is only logged and no scroll happens.
            viewModelScope.launch {
                try {
                    chartsAdapter.refreshAsync()
                    scrollPositionField.setWithoutCompare(indexToScroll)
                } catch (throwable: Throwable) {
                    logThrowable(this.javaClass, throwable)
                }
            }
            // The refresh is launched before the list is replaced, so the scroll waits for the
            // refresh started here.
            chartsAdapter.setList(chartVPData)
        }
    }

    companion object {
        private const val TOTAL_SCALE = 1f
        private const val PEEK_NEIGHBOR_SCALE = 0.03f

        /**
         * Initial scroll position value, held until the first scroll request.
         */
        private const val SCROLL_TO_START = -1
        private const val SCROLL_DELAY = 100L
    }
}
