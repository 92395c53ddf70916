/*
 * Shows a single destination marker for the latest map input and publishes it through the category
 * event as a loaded-stations state. onInput and dismiss only write the lastInput flow. The
 * collector started by applyConfig reads that flow on the IO context, builds the state, and
 * switches to the main context to set the event. With collectLatest, a newer input cancels work
 * still running for an older one. reset calls cancelActive on the tracker that holds this
 * collector job.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.mappoi.map

import androidx.lifecycle.viewModelScope

import app.context.CoroutineDispatchers
import app.map.marker.MapMarkerInfo
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import job.SingleJobTracker
import app.res.DrawableIds
import app.resources2.DimenResources

import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract.State2
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract.Input
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryVM
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.POIState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.bases.binding.SingleLiveEvent

class MapPoiVM(
    private val contextProvider: CoroutineDispatchers
) : UnifiedCategoryVM() {

    private val loading = MutableStateFlow(false)
    /**
     * Null means no input yet or dismissed; as a StateFlow it ignores a write equal to the current
     * value, so repeating the same input sends no new event.
     */
    private val lastInput = MutableStateFlow<Input?>(null)
    private val jobTracker = SingleJobTracker()

    override val categoryEvent: SingleLiveEvent<State2> = SingleLiveEvent()

    override fun applyConfig(config: UnifiedMapConfig, category: PoiCategoryConfig) {
        // Config and category are not read; the launched job is handed to the tracker so reset can
        // cancel it.
        jobTracker.track(
            viewModelScope.launch(contextProvider.ioContext) {
            // Shows a destination marker for the latest input, or no markers when it has no position.
            lastInput.collectLatest { input ->
                val destination = when (input) {
                    is Input.MapPoi -> input.position
                    is Input.Location -> input.position
                    is Input.SearchResult -> input.result.location
                    is Input.Station -> null
                    null -> null
                }
                // Station inputs and null both land here, so the published state carries no
                // markers and clears the destination.
                val station = if (destination == null) {
                    POIState(emptyList(), emptyList(), false)
                } else {
                    val destinationMarker = MapMarkerInfo.MapMarkerInfoBuilder()
                        .setPosition(destination)
                        .setIcon(
                            MapIcon.Builder(DrawableIds.oa_ic_marker_selected_medium)
                                .setAnchor(MapIconAnchor.DESTINATION_ICON)
                                .setSize(MapIconSize.DimenSize(DimenResources.dimen_32, DimenResources.dimen_44).build())
                                .build()
                        )
                        .setZIndex(Int.MAX_VALUE)
                        .build()
                    // Exactly one marker goes in the first list, with an empty second list and a
                    // false flag.
                    POIState(listOf(destinationMarker), emptyList(), false)
                }
                // The event is set only after switching to the main context, never from the IO
                // context.
                withContext(contextProvider.mainContext) {
                    categoryEvent.value = State2.OnStationsLoaded(station)
                }
            }
        })
    }

    override fun dismiss() {
        // The running collector then publishes the empty state.
        lastInput.value = null
    }

    override fun observeLoading(): StateFlow<Boolean> = loading

    override fun onInput(input: Input) {
        lastInput.value = input
    }

    override fun reset() {
        jobTracker.cancelActive()
    }

    /**
     * Returns null after dismiss or before any input.
     */
    override fun getLastInput(): Input? = lastInput.value

    // Map POIs are not a search category.
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = null
}
