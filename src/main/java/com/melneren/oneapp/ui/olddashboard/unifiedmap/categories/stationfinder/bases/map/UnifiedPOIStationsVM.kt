/*
 * Drives one station category on the map. Camera moves and filter changes are pushed into
 * PoiUseCase, whose POI stream is combined with the selected station input and the category config
 * to build POIState values. Those states reach the screen through categoryEvent as loading and
 * loaded events, and errors raise a toast with a retry link. Nothing is emitted until applyConfig
 * starts the subscription, and reset cancels it while clearing selection, camera and button state.
 * Subclasses decide how search results become markers and whether the camera still lies inside the
 * searched area.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map

import androidx.lifecycle.viewModelScope
import app.bridevio.MapFilter
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.map.camera.MapCameraInfo.MapCameraInfoImpl
import app.mapsearch.SearchAreaExpander
import app.poi2.POISearchPosition
import app.resources3.StringResourceIds
import app.strings.StringResolver
import com.melneren.oneapp.ui.olddashboard.unifiedmap.PoiCategoryConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapConfig
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryVM
import job.SingleJobTracker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import map.PoiMarker
import map.poi.PoiUseCase
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.isTrue
import textlink.TextLink

@OptIn(ExperimentalCoroutinesApi::class)
abstract class UnifiedPOIStationsVM<Type : PoiMarker>(
    private val contextProvider: CoroutineDispatchers,
    private val useCase: PoiUseCase,
    private val mapPoiMapper: MarkerListMapper<Type>,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UnifiedCategoryVM(), PoiStationsCategory {

    companion object {}

    /**
     * Area factor from the config, used to widen the camera bounds before searching; it stays 1.0
     * until applyConfig sets it.
     */
    private var zoomLevel: Double = 1.0

    /**
     * Position of the last successful use-case state; reset() sets it back to null.
     */
    val cameraState = MutableStateFlow<POISearchPosition?>(null)

    /**
     * Current station input; its id is passed to mapStations as the selected station id, and
     * dismiss, clearSelection and reset all clear it.
     */
    private val categoryInput = MutableStateFlow<UnifiedCategoryContract.Input.Station?>(null)

    /**
     * While this is null, successful states still arrive but produce an empty marker list, so
     * clearSelection hides the markers without stopping the stream.
     */
    private val selectedCategory = MutableStateFlow<PoiCategoryConfig?>(null)

    /**
     * Mirrors the available flag of a charging filter; when true, an empty successful result
     * raises a no-results toast.
     */
    private val hasActiveFilters = ObservableFieldKt(false)

    /**
     * Raw button flag: set true on an error or when the camera leaves the searched area, and set
     * false when loading starts or on reset.
     */
    private val showSearchThisArea = MutableStateFlow(false)

    // a true value is only published after a one second delay
    private val showSearchThisAreaButtonState: StateFlow<Boolean> = showSearchThisArea.mapLatest {
        // mapLatest cancels a pending delay if false arrives within the second, so a quick reload
        // hides the button before it ever appears.
        if (it) delay(1000)
        it
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Receives the raw search filter and the selected id, or null when nothing is selected.
     */
    abstract fun mapStations(input: POISearch, selectedStationId: String?): List<Type>

    private val searchCategoryId = UnifiedMapSearchCategoryId.CHARGING_STATIONS

    private val subscriptions = SingleJobTracker()

    /**
     * Only an explicit false shows the search-this-area button; true and null leave the flag
     * unchanged.
     */
    abstract fun isCameraWithinSearchArea(cameraInfo: MapCameraInfoImpl): Boolean?

    override fun onLatestCameraInfo(latestCameraInfo: MapCameraInfoImpl) {
        latestCameraInfo?.let { useCase.updatePosition(it.toCameraState()) }
        // Unlike onCameraInfo, this path also calls refresh after updating the position.
        useCase.refresh()
    }

    override fun onFiltersChanged(filters: MapFilter) {
        (filters as? MapFilter.ChargingStationsFilter)?.let { stationsFilter ->
            hasActiveFilters.set(stationsFilter.available)
        }
        // Filters of any type are forwarded, but only charging filters update hasActiveFilters;
        // other types keep its last value.
        useCase.setFilters(filters)
    }

    private fun MapCameraInfoImpl.toCameraState(): POISearchPosition {
        // The search bounds are the visible corners widened by zoomLevel, which holds the config
        // area factor, while precision is taken from the map's actual current zoom.
        val extendedSearchArea = SearchAreaExpander.expand(
            SearchAreaExpander.SearchArea(northWestCorner, southEastCorner),
            zoomLevel
        )

        return POISearchPosition(
            nwCorner = extendedSearchArea.nwCorner,
            seCorner = extendedSearchArea.seCorner,
            precision = POISearchPosition.Precision.fromZoomLevel(currentZoom.value)
        )
    }

    override fun dismiss() {
        categoryInput.value = null
    }

    override fun applyConfig(config: UnifiedMapConfig, category: PoiCategoryConfig) {
        // Despite its name, zoomLevel stores the area factor that toCameraState applies.
        zoomLevel = config.mapAreaFactor
        selectedCategory.value = category
        observeUseCase()
    }

    private fun observeUseCase() {
        subscriptions.track(
            launchSubscribeState(
                {
                    combine(
                        useCase.observePois(type),
                        categoryInput.asStateFlow(),
                        selectedCategory.asStateFlow()
                    ) { state, newStationInput, category ->
                        when {
                            // On success, markers are built and the camera position is recorded as
                            // a side effect of mapping each emission.
                            !state.hasError() -> {
                                val safeSelectedStationId = newStationInput?.id
                                val apiStations = mapStations(state.filter, safeSelectedStationId)
                                // This block runs again after any change to the use-case state,
                                // the selected station or the category, once observePois has
                                // emitted at least once.
                                POIState(
                                    if (category != null) mapPoiMapper.convertAll(apiStations) else emptyList(),
                                    emptyList(),
                                    false
                                ).also {
                                    cameraState.value = state.position
                                }
                            }

                            else -> POIState(emptyList(), state.errors, state.isLoading)
                        }
                    }
                },
                SubscribeStateConfig(contextProvider),
                object : ServiceErrorHandler<POIState>(serviceCallback) {

                    // Logs the errors and shows an error toast whose retry link refreshes the use
                    // case. It also offers the search-this-area button as a second way to recover.
                    override fun onError(errors: List<Resource.Error<*>>, state: POIState?) {
                        errors.logErrors(javaClass)
                        defaultToastEvent.value = OAToast(
                            OAToast.Type.ERROR,
                            DialogTextModel(StringResourceIds.error_error_occurred),
                            OAToast.Links(
                                resourceProvider,
                                TextLink(
                                    stringProvider.getLabel(StringResourceIds.error_retry)
                                ) { retry() }
                            )
                        )
                        showSearchThisArea.value = true
                    }

                    private fun retry() {
                        useCase.refresh()
                    }
                },
                { newState ->
                    if (newState.poiMarkers.isEmpty() && hasActiveFilters.get().isTrue()) {
                        // This toast appears only when filtering by availability left no markers;
                        // the loaded event below is still sent with the empty list.
                        defaultToastEvent.value = OAToast(
                            OAToast.Type.ERROR,
                            DialogTextModel(StringResourceIds.chargingnetwork_availablenow_noresults)
                        )
                    }
                    categoryEvent.setValue(UnifiedCategoryContract.State2.OnStationsLoaded(newState))
                },
                { isLoading, _ ->
                    categoryEvent.setValue(UnifiedCategoryContract.State2.OnLoading(isLoading))
                    // When a load starts, the raw flag is cleared at once, and mapLatest drops any
                    // true that is still waiting out its delay.
                    if (isLoading) showSearchThisArea.value = false
                }
            )
        )
    }

    private fun clearSelection() {
        // The use case is reset first, and both inputs are then cleared so that any later emission
        // maps to no markers.
        useCase.reset()
        selectedCategory.value = null
        categoryInput.value = null
    }

    override fun onInput(input: UnifiedCategoryContract.Input) {
        // Other input kinds are ignored and keep the previous station input.
        if (input !is UnifiedCategoryContract.Input.Station) return
        categoryInput.value = input
    }

    override fun onCameraInfo(cameraInfo: MapCameraInfoImpl) {
        // Visibility is checked before the new position reaches the use case; no refresh is
        // requested here.
        checkSearchAreaVisibility(cameraInfo)
        useCase.updatePosition(cameraInfo.toCameraState())
    }
    private fun checkSearchAreaVisibility(cameraInfo: MapCameraInfoImpl) {
        if (isCameraWithinSearchArea(cameraInfo) == false) {
            showSearchThisArea.value = true
        }
    }
    /**
     * Returns the delayed search-this-area button flag.
     */
    override fun observeLoading(): StateFlow<Boolean> = showSearchThisAreaButtonState
    override fun reset() {
        clearSelection()
        cameraState.value = null
        showSearchThisArea.value = false
        // After cancelling, applyConfig must run again before new states are published.
        subscriptions.cancelActive()
    }
    override fun getLastInput(): UnifiedCategoryContract.Input? {
        // Null after dismiss or reset, or when no station input has arrived.
        return categoryInput.value
    }
}
