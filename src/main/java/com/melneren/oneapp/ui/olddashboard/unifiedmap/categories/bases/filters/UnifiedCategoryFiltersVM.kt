/*
 * Generic base for category filter view models, holding the state that seeds the filter sheet
 * (entryData) and the last applied filter (resultData). openFilterBottomSheet logs analytics and
 * asks the view to open the sheet with this object as callback; the sheet's result comes back
 * through onFilterUpdated, which rebuilds both values and emits the indicator and update events.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters

import app.bridevio.FilterState
import app.bridevio.MapFilter
import com.melneren.oneapp.base.vm.UIViewModel
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.utils.bases.binding.SingleLiveEvent
import analytics.AnalyticsEventData

abstract class UnifiedCategoryFiltersVM<EntryData: FilterState, ResultData: MapFilter> : UIViewModel(),
    UnifiedCategoryFiltersContract {

    private val eventLiveData = SingleLiveEvent<UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent>()

    abstract var entryData: EntryData

    abstract var resultData: ResultData

    abstract fun createEntryData(resultData: ResultData): EntryData
    abstract fun createResultData(resultData: ResultData): ResultData

    override fun onFilterUpdated(resultData: MapFilter) {
        // Results of another filter type are not meant for this category
        if (resultData::class.java != this.resultData::class.java) return

        // Entry state is rebuilt from the incoming filter before resultData is replaced, and both
        // are derived from that same incoming value.
        entryData = createEntryData(resultData as ResultData)
        this.resultData = createResultData(resultData as ResultData)

        val activeCount = resultData.getActiveCount()
        // Emitted before OnFilterUpdated, so observers get FiltersSelected or NoFiltersSelected
        // first; for example two active filters give FiltersSelected, and zero gives
        // NoFiltersSelected.
        updateFilterIndicator(activeCount)
        events.setValue(UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.OnFilterUpdated(resultData))
    }

    open val events get() = eventLiveData

    open fun openFilterBottomSheet() {
        logOpenFiltersEvent()
        events.setValue(
            UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.OpenFilterBottomSheet(
                entryData =  entryData,
                callback =  this,
                category =  getSearchCategoryId() ?: return
            )
        )
    }

    open fun updateFilterIndicator(selectedFiltersCount: Int) {
        if (selectedFiltersCount > 0) {
            events.setValue(UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.FiltersSelected)
        } else {
            events.setValue(UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.NoFiltersSelected)
        }
    }

    private fun logOpenFiltersEvent() {
        logEventAction.value = AnalyticsEventData(
            analyticsEvent = AnalyticsEvent.MapAction,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MapRoute),
            assetType = VehicleAnalyticsFlow.AssetType.ChargingStationMap.type,
            actionType = ActionType.OpenSearchFilters.id
        )
    }
}
