/*
 * Loads the cached charging-station filters and copies them into the state this view model holds.
 * initialize first shows the active-filter count of the current resultData. It then starts a
 * tracked subscription to loadFiltered for CHARGING_STATIONS. Each emitted result whose data is a
 * ChargingStationsFilter is stored as the preselected entry data and copied field by field into
 * resultData. The indicator is then refreshed and an OnFilterUpdated event is posted. reset
 * cancels that subscription.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.filters

import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.filters.UnifiedCategoryFiltersVM
import app.context.CoroutineDispatchers
import app.usecase3.UnifiedMapFiltersResult
import app.usecase3.UnifiedMapFiltersUseCase
import job.SingleJobTracker
import app.bridevio.FilterState.ChargingStations
import app.bridevio.MapFilter.ChargingStationsFilter
import oneapp.domain.dto.unifiedmap.filters.UnifiedMapFiltersResultType
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState

class ChargingStationsFiltersVM(
    private val contextProvider: CoroutineDispatchers,
    private val getCachedFiltersMap: UnifiedMapFiltersUseCase
) : UnifiedCategoryFiltersVM<ChargingStations, ChargingStationsFilter>(),
    UnifiedCategoryFiltersContract {

    /**
     * Starts with no preselection. handleFilterData changes preselectedData on this same object
     * instead of replacing it.
     */
    override var entryData: ChargingStations = ChargingStations(preselectedData = null)

    override var resultData: ChargingStationsFilter = ChargingStationsFilter()

    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = UnifiedMapSearchCategoryId.CHARGING_STATIONS

    /**
     * Holds the load job so that reset can cancel it.
     */
    private val jobTracker = SingleJobTracker()

    private fun getPreselectedFilterData() {
        jobTracker.track(
            launchSubscribeState(
                function = { getCachedFiltersMap.loadFiltered(UnifiedMapFiltersResultType.CHARGING_STATIONS) },
                config = SubscribeStateConfig(contextProvider = contextProvider),
                errorHandler = logOnlyErrorHandler(),
                onStateUpdate = { result -> handleFilterData(result) }
            ))
    }

    private fun handleFilterData(filtersResult: UnifiedMapFiltersResult) {
        (filtersResult.data as? ChargingStationsFilter)?.let {
            entryData.preselectedData = it
            // Only the seven listed fields come from the loaded filter; any other field of
            // resultData keeps its current value.
            resultData = resultData.copy(
                chargingTypesSelected = it.chargingTypesSelected,
                minBrireFen = it.minBrireFen,
                maxBrireFen = it.maxBrireFen,
                accessSelected = it.accessSelected,
                cableAttached = it.cableAttached,
                open247 = it.open247,
                saveFiltersAsDefault = it.saveFiltersAsDefault )
            updateFilterIndicator(filtersResult.data?.getActiveCount() ?: 0)

            events.setValue(UnifiedCategoryFiltersContract.UnifiedCategoryFiltersEvent.OnFilterUpdated(filtersResult.data))
        }
    }

    /**
     * Keeps every other field of the current entryData and replaces only preselectedData.
     */
    override fun createEntryData(resultData: ChargingStationsFilter): ChargingStations {
        return entryData.copy(preselectedData = resultData)
    }

    override fun createResultData(resultData: ChargingStationsFilter): ChargingStationsFilter {
        // The parameter has the same name as the property, so this. is needed to copy from the
        // held state rather than from the argument.
        return this.resultData.copy(
            chargingTypesSelected = resultData.chargingTypesSelected,
            minBrireFen = resultData.minBrireFen,
            maxBrireFen = resultData.maxBrireFen,
            accessSelected = resultData.accessSelected,
            cableAttached = resultData.cableAttached,
            open247 = resultData.open247,
            saveFiltersAsDefault = resultData.saveFiltersAsDefault
        )
    }

    override fun initialize() {
        // The indicator is shown from the current state right away, because the cached load
        // finishes later and updates it again.
        updateFilterIndicator(resultData.getActiveCount())
        getPreselectedFilterData()
    }

    override fun reset() {
        // Only stops the load; entryData and resultData keep what they already hold.
        jobTracker.cancelActive()
    }

}
