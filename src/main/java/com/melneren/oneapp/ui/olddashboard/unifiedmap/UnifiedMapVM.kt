/*
 * Backs the unified map screen on top of BaseMapViewModel, which owns the markers, camera actions
 * and user location. Callbacks from the search field, the search fragment, the category chips and
 * the map update one SearchFieldState flow. They also emit Event2 values on a shared flow that the
 * screen acts on. Incoming vehicle, destination and station states are turned into markers. The
 * last vehicle location and the last idle camera are kept in atomic references, so later events
 * can carry them. Until configure runs, the default config applies and the search field offers no
 * category chips.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap

import android.view.View
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsScreenData
import analytics3.RegionalSettings
import app.chips.ChipModel
import app.context.CoroutineDispatchers
import app.map.MapCamera
import app.map.camera.MapCameraInfo
import app.map3.MapObject
import app.map3.Animation2
import chips.RegularTopIconChip
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.albelio.AlbeLioActions
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.bases.map.UnifiedCategoryContract
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.POIState
import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchFragment
import com.melneren.oneapp.ui.olddashboard.unifiedmap.vehiclelocation.VehicleLocationContract
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import locations.LocationDetails
import locations.hasCoordinates
import map.PoiMarker
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.design.widgets.input.OASearchField
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.dto.unifiedmap.poi.PlaceSearch
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.extensions.emitInScope

/**
 * The map tab's view model: the map itself (markers, camera, user location) comes from
 * BaseMapViewModel; this adds the search field state and the map events for the screen.
 */
class UnifiedMapVM(
    private val contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder,
    private val analyticsProvider: RegionalSettings,
) : BaseMapViewModel(contextProvider, sharePreferenceManager), IUnifiedMapVM {

    /**
     * Starts as the default config; configure replaces it, and showAlbeLio reads its
     * albeLioEnabled flag.
     */
    private val config = AtomicReference(UnifiedMapConfig.default)
    /**
     * Set only by onMapReady and never reset here, so isMapReady stays true from then on.
     */
    private val mapReady = AtomicBoolean(false)
    /**
     * Kept from showVehicleLocation and attached to POI-click and destination events; null when
     * the last state was not a vehicle location.
     */
    private val vehicleLocation = AtomicReference<VehicleLocationContract.LocationState2.VehicleLocation?>()
    /**
     * The last camera from onCameraIdleCallback; null until the camera has first settled, and sent
     * as it is in OnSearchThisAreaClick events.
     */
    private val cameraInfo = AtomicReference<MapCameraInfo.MapCameraInfoImpl?>()

    /**
     * Each callback changes only its own fields through update, so edits to other fields made at
     * the same time are kept.
     */
    private val mutableUiState = MutableStateFlow(
        SearchFieldState(
            text = null,
            shouldHideKeyboard = false,
            categories = emptyList(),
            loading = false,
            selectedCategory = null,
        )
    )
    override val uiStateFlow: StateFlow<SearchFieldState> = mutableUiState

    /** Whether the map is at rest (nothing loading): the search-area button shows only then. */
    private val mutableIdle = MutableStateFlow(true)
    /**
     * Carries the inverse of loading: setLoading writes !isLoading, so true means the map is idle.
     */
    override val loadingFlow: StateFlow<Boolean> = mutableIdle

    // Without replay, an event emitted while the screen does not collect is dropped.
    private val mutableEvents = MutableSharedFlow<IUnifiedMapVM.Event2>()
    override val eventFlow: SharedFlow<IUnifiedMapVM.Event2> = mutableEvents

    /**
     * Read at call time, so each event carries the position current when it is emitted.
     */
    override val latestUserLocationState: MapViewModelContract.LatestUserLocationState
        get() = locationState.value

    override val searchNavigation: UnifiedMapSearchFragment.SearchCallback = object : UnifiedMapSearchFragment.SearchCallback {
        /**
         * The chosen place is shown on the map with its details: a search result as it came, another place by its
         * position. The camera moves to it, so a chosen category can search its stations there.
         */
        override fun onSelected(metadata: PlaceSearch?) {
            // The field shows the chosen name and hides the keyboard; a null selection clears the
            // text.
            mutableUiState.update { it.copy(text = metadata?.name?.value, shouldHideKeyboard = true) }
            // Only a place with a location moves the camera.
            metadata?.location?.let { emitMarkerAction(MapCamera.CameraOperation.PointLocation(it, animationType = Animation2.Normal())) }
            // With no metadata, or a non-search-result place without location, input is null and
            // the method returns without an event, after the text update and any camera move.
            val input = when (metadata) {
                is PlaceSearch.SearchResult -> UnifiedCategoryContract.Input.SearchResult(metadata)
                else -> metadata?.location?.let { UnifiedCategoryContract.Input.Location(it) }
            } ?: return
            emitEvent(IUnifiedMapVM.Event2.OnCategoryPoiClick(input, vehicleLocation.get(), latestUserLocationState))
        }

        override fun onDismissed() {
            emitEvent(IUnifiedMapVM.Event2.Dismiss)
        }

        override fun onCancelled() {
            // Cancel clears the text and hides the keyboard but keeps the chosen category.
            clearSearch()
        }

        override fun onMyDestinationSelected(type: AlbeLioType, metadata: PlaceSearch?, id: String) {
            // Only the id is forwarded; type and metadata are not used here.
            emitEvent(
                IUnifiedMapVM.Event2.OnMyDestinationLocationClick(
                    locationId = id,
                    userLocationState = latestUserLocationState,
                    vehicleLocationState = vehicleLocation.get(),
                )
            )
        }
    }

    override val searchField: OASearchField.SearchFieldCallback = object : OASearchField.SearchFieldCallback {
        override fun onQueryTextChanged(newText: String) {
            // Typing resets shouldHideKeyboard so the keyboard stays open.
            mutableUiState.update { it.copy(text = newText, shouldHideKeyboard = false) }
        }

        override fun onSubmit(query: String) {
            // Submitting only puts the query into the field and hides the keyboard; no event is
            // emitted.
            onSearchResult(query)
        }
    }

    /**
     * The map content is padded by the search field's bottom edge, so nothing is drawn under it.
     */
    override val layoutChangeListener: View.OnLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                // Only a changed bottom edge applies new padding, so layout passes that leave it
                // alone do nothing.
                applyPaddingOffset(bottom)
            }
        }

    override val searchFieldListener: OASearchField.CategoryListener = object : OASearchField.CategoryListener {
        override fun onCategoryChanged(category: ChipModel?) {
            // Unchecking gives a null chip, which resolves to a null config and so to
            // OnPOICategoryUnselect.
            mutableUiState.update { it.copy(selectedCategory = category) }
            // Chip id 2 resolves to HYDROGEN_STATIONS before PoiCategoryConfig.fromCategory is
            // asked; an unknown id reaches it as null.
            val categoryConfig = PoiCategoryConfig.fromCategory(UnifiedMapSearchCategoryId.fromId(category?.id))
            emitEvent(
                categoryConfig?.let { IUnifiedMapVM.Event2.OnPOICategorySelect(it) }
                    ?: IUnifiedMapVM.Event2.OnPOICategoryUnselect
            )
            // A chosen category searches its stations in the area the map shows.
            if (categoryConfig != null) emitEvent(IUnifiedMapVM.Event2.OnSearchThisAreaClick(cameraInfo.get()))
        }
    }

    /**
     * The search field offers the categories the config enables, in PoiCategoryConfig's order.
     */
    override fun configure(config: UnifiedMapConfig) {
        // Stored before the chips are built, so showAlbeLio sees the new flags.
        this.config.set(config)
        val categories = PoiCategoryConfig.entries.filter {
            // The when is used as a value, so it must cover every PoiCategoryConfig entry; a new
            // entry needs a branch here.
            when (it) {
                PoiCategoryConfig.CHARGING_STATIONS -> config.toyotaChargingNetworkEnabled
                PoiCategoryConfig.HYDROGEN_STATIONS -> config.hydrogenFuelChargingEnabled
            }
        }.map {
            // Chip ids are the search category ids that onCategoryChanged and selectedCategoryId
            // decode; every chip starts unchecked.
            RegularTopIconChip(
                id = it.category.id,
                imageResId = it.icon,
                nameResId = it.label,
                isChecked = false
            )
        }
        // Only the chip list changes; a previously selected chip stays in selectedCategory.
        mutableUiState.update { it.copy(categories = categories) }
    }

    override fun setLoading(isLoading: Boolean) {
        // One call drives both flows: idle gets the inverse, the search field gets isLoading
        // itself.
        mutableIdle.value = !isLoading
        mutableUiState.update { it.copy(loading = isLoading) }
    }

    override fun setFiltersVisible(shouldProceed: Boolean) {
        // false does nothing; no event hides the dialog.
        if (shouldProceed) {
            emitEvent(IUnifiedMapVM.Event2.ShowFiltersDialog)
        }
    }

    /** The search-area button's click: the chosen category searches its stations in the area the map shows. */
    override fun onMapReady() {
        mapReady.set(true)
        // The camera may still be null here if it has not gone idle yet.
        emitEvent(IUnifiedMapVM.Event2.OnSearchThisAreaClick(cameraInfo.get()))
    }

    override fun isMapReady(): Boolean = mapReady.get()

    /**
     * Replaces the destination markers with those of the given locations that have coordinates.
     */
    override fun updateAlbeLio(
        state: AlbeLioActions.LocationsUpdate.DestinationsLocations?,
        withCameraAction: Boolean
    ) {
        // type = null clears all destination markers first, so locations dropped from the state
        // also leave the map.
        removeAlbeLioMarker(type = null)
        // Home and work come first, then favourites; entries without coordinates are dropped, and
        // a null state leaves an empty list, so nothing is drawn and the camera does not move.
        val destinations = state?.locations?.let { listOf(it.home, it.work) + it.favList }
            .orEmpty()
            .filter { it.hasCoordinates() }
        // return@forEach skips only an entry whose location is null; a missing id becomes empty
        // and a missing type becomes GENERAL.
        destinations.forEach { details ->
            createOrUpdateAlbeLioMarker(
                details.location ?: return@forEach,
                details.id.orEmpty(),
                details.locationType ?: AlbeLioType.GENERAL
            )
        }
        if (withCameraAction) {
            // Fits the camera around all remaining destinations.
            moveCameraTo(destinations)
        }
    }

    override fun showVehicleLocation(state: VehicleLocationContract.LocationState2?, withCameraAction: Boolean) {
        // Any other state, including null, drops the stored location and the car marker.
        if (state is VehicleLocationContract.LocationState2.VehicleLocation) {
            vehicleLocation.set(state)
            createOrUpdateCarMarker(state.location)
            if (withCameraAction) {
                emitMarkerAction(MapCamera.CameraOperation.PointLocation(state.location, animationType = Animation2.Normal()))
            }
        } else {
            vehicleLocation.set(null)
            removeCarMarker()
        }
    }

    override fun showStationFinder(state: POIState?) {
        // A null state sets an empty list, clearing the station markers.
        setMarkers(state?.poiMarkers.orEmpty())
    }

    override fun onSearchClicked() {
        // The search fragment gets the selected category, or null for an unlimited search, and no
        // preset query.
        emitEvent(IUnifiedMapVM.Event2.Search(selectedCategoryId(), null))
    }

    override fun onSearchCleared() {
        // Unlike clearSearch, this also drops the category and tells the screen to unselect it.
        mutableUiState.update { it.copy(text = null, selectedCategory = null) }
        emitEvent(IUnifiedMapVM.Event2.OnPOICategoryUnselect)
    }

    override fun clearSearch() {
        mutableUiState.update { it.copy(text = null, shouldHideKeyboard = true) }
    }

    /**
     * True while the text is not blank or a category is chosen; whitespace alone counts as
     * inactive.
     */
    override fun isSearchActive(): Boolean =
        !mutableUiState.value.text.isNullOrBlank() || mutableUiState.value.selectedCategory != null

    /**
     * Without an enabled location service the user's position is unknown, so the last one is
     * dropped.
     */
    override fun setUserLocationServiceState(state: IUnifiedMapVM.UserLocationServiceState) {
        // Any state but ENABLED wipes the position; ENABLED keeps whatever BaseMapViewModel holds.
        if (state != IUnifiedMapVM.UserLocationServiceState.ENABLED) {
            setLocationState(MapViewModelContract.LatestUserLocationState(null))
        }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus emits the same Search event as a click; losing focus does nothing.
        if (hasFocus) {
            onSearchClicked()
        }
    }

    override fun onSearchResult(result: String) {
        mutableUiState.update { it.copy(text = result, shouldHideKeyboard = true) }
    }

    override fun showAlbeLio(state: AlbeLioActions.LocationsUpdate.DestinationsLocations?, withCameraAction: Boolean) {
        // When disabled, all destination markers are removed whatever the state holds.
        if (config.get().albeLioEnabled) {
            updateAlbeLio(state, withCameraAction)
        } else {
            removeAlbeLioMarker(type = null)
        }
    }

    /**
     * The details sheet belongs to the destinations' own view model (AlbeLioActions); the map
     * shows their markers and moves to them.
     */
    override fun showAlbeLioDetails(state: AlbeLioActions.LocationsUpdate.DestinationsLocations?, withCameraAction: Boolean) {
        // Unlike showAlbeLio, this skips the albeLioEnabled check.
        updateAlbeLio(state, withCameraAction)
    }

    override fun onScreenResumed() {
        analyticsProvider.logScreen(
            AnalyticsScreenData(
                analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MapRoute)
            )
        )
    }

    /** The camera at rest: the chosen category checks its search area against it. */
    override fun onCameraIdleCallback(cameraInfo: MapCameraInfo.MapCameraInfoImpl) {
        // Stored first, so a later category choice or onMapReady sends this camera.
        this.cameraInfo.set(cameraInfo)
        emitEvent(IUnifiedMapVM.Event2.OnCameraPositionUpdate(cameraInfo))
    }

    /** A tapped station marker opens that station's details. */
    override fun onObjectsAdded(objects: List<MapObject>) {
        // The first marker whose payload is a PoiMarker wins; other objects are ignored, and with
        // no match nothing is emitted.
        val station = objects.firstNotNullOfOrNull { (it as? MapObject.Marker)?.info?.takeIf { info -> info.payload is PoiMarker } } ?: return
        emitEvent(
            IUnifiedMapVM.Event2.OnCategoryPoiClick(
                UnifiedCategoryContract.Input.Station(station.markerId), vehicleLocation.get(), latestUserLocationState
            )
        )
    }

    /**
     * A null chip or an id with no enum entry gives null.
     */
    private fun selectedCategoryId(): UnifiedMapSearchCategoryId? =
        UnifiedMapSearchCategoryId.fromId(mutableUiState.value.selectedCategory?.id)

    private fun moveCameraTo(destinations: List<LocationDetails>) {
        val points = destinations.mapNotNull { it.location }
        // With no points there is nothing to fit, so no camera action is sent.
        if (points.isNotEmpty()) {
            emitMarkerAction(MapCamera.CameraOperation.BoundsLocation(points, Animation2.Normal()))
        }
    }

    private fun emitEvent(event: IUnifiedMapVM.Event2) {
        // Every event of this view model reaches the shared flow through this one path.
        mutableEvents.emitInScope(event, viewModelScope, contextProvider)
    }
}
