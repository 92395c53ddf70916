/*
 * Holds the state of the hydrogen filter sheet as a HydrogenStationsFilter in an AtomicReference,
 * whose showFutureStations and saveFiltersAsDefault fields change through setEnabled and
 * setVisible. onEntrySelected seeds the filter and records its hash as the baseline. Each change
 * stores a copy and emits FilterToggled, which tells whether the hash now differs from that
 * baseline. onReady saves the filter to the cache or clears the cache, depending on
 * saveFiltersAsDefault, then emits FilterResultReceived with the final filter.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters

import app.bridevio.FilterState
import app.bridevio.MapFilter
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.filters.HydrogenStationFilterView.FilterEvent
import app.context.CoroutineDispatchers
import java.util.concurrent.atomic.AtomicReference
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import app.usecase3.FilterDataUseCase
import app.usecase3.NoArgUseCase

class HydrogenStationsFiltersBottomVM(
    private val contextProvider: CoroutineDispatchers,
    private val saveFilterToCacheUC: FilterDataUseCase,
    private val clearFiltersInCacheUC: NoArgUseCase,
) : UIViewModel(), HydrogenStationFilterView {

    private val eventLiveData: SingleLiveEvent<FilterEvent> = SingleLiveEvent()

    /**
     * Mirrors showFutureStations, while visibleState below mirrors saveFiltersAsDefault.
     */
    private val enabledState = ObservableFieldKt<Boolean>()

    private val visibleState = ObservableFieldKt<Boolean>()

    private val resultRef = AtomicReference(MapFilter.HydrogenStationsFilter())

    /**
     * Stays 0 until onEntrySelected sets it. For example, an entry with both flags off gives hash
     * h0. Switching one flag on stores a filter with hash h1, so FilterToggled(true) is sent.
     * Switching it back stores an equal filter whose hash is h0 again, so FilterToggled(false) is
     * sent.
     */
    private var initialHash: Int = 0

    override val events: SingleLiveEvent<FilterEvent> get() = eventLiveData

    override val enabledObservable: ObservableFieldKt<Boolean> get() = enabledState

    override val visibleObservable: ObservableFieldKt<Boolean> get() = visibleState

    override fun onReady() {
        // A null flag counts as false, so in that case the cached default is cleared.
        if (resultRef.get().saveFiltersAsDefault == true)
            updateFiltersInCache(resultRef.get())
        else{
            clearFiltersFromCache()
        }
        eventLiveData.value = FilterEvent.FilterResultReceived(resultRef.get())
    }

    override fun setEnabled(enabled: Boolean) {
        storeResult(resultRef.get().copy(showFutureStations = enabled))
    }

    override fun setVisible(visible: Boolean) {
        storeResult(resultRef.get().copy(saveFiltersAsDefault = visible))
    }

    // ReadyListener declares onCleared; the ViewModel's own clean-up stays as it is.
    public override fun onCleared() {
        super.onCleared()
    }

    /**
     * A null preselection falls back to the default filter. The baseline hash is set before
     * storing, so the FilterToggled sent here reports false.
     */
    override fun onEntrySelected(entryData: FilterState.HydrogenStations) {
        val preselectedData = entryData.preselectedData
            ?: MapFilter.HydrogenStationsFilter()
        initialHash = preselectedData.hashCode()
        storeResult(preselectedData)
        // Sync the observables with the entry data
        applyEntryToObservables(entryData)

    }

    /**
     * The FilterToggled sent here is true only if the default filter differs from the one the
     * sheet opened with. Both toggles are set back to false.
     */
    fun resetFilters() {
        storeResult(MapFilter.HydrogenStationsFilter())
        enabledObservable.setWithoutCompare(false)
        visibleObservable.setWithoutCompare(false)
    }

    private fun applyEntryToObservables(entryData: FilterState.HydrogenStations) {
        val preselected = entryData.preselectedData
        enabledState.set(preselected?.showFutureStations ?: false)
        visibleState.set(preselected?.saveFiltersAsDefault ?: false)
    }

    // Stores the result and reports whether it differs from the initial one
    private fun storeResult(data: MapFilter.HydrogenStationsFilter) {
        resultRef.set(data)
        emitFilterToggled(data.hashCode())
    }

    private fun emitFilterToggled(currHash: Int) {
        events.value = FilterEvent.FilterToggled(initialHash != currHash)
    }

    private fun updateFiltersInCache(resultData : MapFilter) {
        launchSubscribeState(
            function = {
                saveFilterToCacheUC.applyFilters(resultData)
            },
            config = SubscribeStateConfig(this@HydrogenStationsFiltersBottomVM.contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
    }

    private fun clearFiltersFromCache(){
        launchSubscribeState(
            function = {
                clearFiltersInCacheUC.invoke()
            },
            config = SubscribeStateConfig(this@HydrogenStationsFiltersBottomVM.contextProvider),
            errorHandler = logOnlyErrorHandler(),
        )
    }
}
