/*
 * Keeps the map-side state of the hydrogen filters: entryData, which opens the sheet, and
 * resultData, which the sheet returns, with methods that turn one into the other. initialize shows
 * the active count of resultData on the filter indicator and starts loading the cached hydrogen
 * filter. When that filter arrives, both states take its values, the indicator is refreshed and
 * OnFilterUpdated is emitted. reset cancels the tracked load.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters

import app.bridevio.FilterState
import app.bridevio.MapFilter
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import app.context.CoroutineDispatchers
import job.SingleJobTracker
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.usecase3.UnifiedMapFiltersResult
import app.usecase3.UnifiedMapFiltersUseCase

class HydrogenStationsFiltersVM(
    private val contextProvider: CoroutineDispatchers,
    private val getCachedFiltersMap: UnifiedMapFiltersUseCase,
) : UnifiedCategoryFiltersVM<FilterState.HydrogenStations, MapFilter.HydrogenStationsFilter>(),
    UnifiedCategoryFiltersContract {

    /**
     * Starts without a preselection until a cached filter or a result fills it in.
     */
    override var entryData: FilterState.HydrogenStations = FilterState.HydrogenStations(preselectedData = null)
    override var resultData: MapFilter.HydrogenStationsFilter = MapFilter.HydrogenStationsFilter()

    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = UnifiedMapSearchCategoryId.HYDROGEN_STATIONS

    private val jobTracker = SingleJobTracker()

    override fun createEntryData(resultData: MapFilter.HydrogenStationsFilter): FilterState.HydrogenStations {
        return entryData.copy(
             preselectedData = resultData,
        )
    }

    /**
     * Only the two fields the sheet edits are taken from the argument; any other fields keep the
     * values of the current resultData.
     */
    override fun createResultData(resultData: MapFilter.HydrogenStationsFilter): MapFilter.HydrogenStationsFilter {
        return this.resultData.copy(
            showFutureStations = resultData.showFutureStations,
            saveFiltersAsDefault = resultData.saveFiltersAsDefault,
        )
    }

    override fun initialize() {
        updateFilterIndicator(resultData.getActiveCount())
        loadPreselectedFilterData()
    }

    override fun reset() {
        jobTracker.cancelActive()
    }

    private fun loadPreselectedFilterData(){
        // Tracked so that reset can cancel the load.
        jobTracker.track(
            launchSubscribeState(
                function = { getCachedFiltersMap.loadFiltered(UnifiedMapFiltersResultType.HYDROGEN_STATIONS) },
                config = SubscribeStateConfig(this@HydrogenStationsFiltersVM.contextProvider),
                errorHandler = logOnlyErrorHandler(),
                onStateUpdate = ::applyFilterResult
            ),
        )
    }

    private fun applyFilterResult(state: UnifiedMapFiltersResult){
        // Data of another filter type, or no data at all, leaves both states and the indicator
        // unchanged.
        val filterData = state.data as? MapFilter.HydrogenStationsFilter ?: return
        // Changes the existing entryData object in place instead of replacing it with a copy.
        entryData.preselectedData = filterData
        resultData = resultData.copy(
            showFutureStations = filterData.showFutureStations,
            saveFiltersAsDefault = filterData.saveFiltersAsDefault
        )
        updateFilterIndicator(state.data?.getActiveCount() ?: 0)
        events.value = UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.OnFilterUpdated(state.data)
    }
}
