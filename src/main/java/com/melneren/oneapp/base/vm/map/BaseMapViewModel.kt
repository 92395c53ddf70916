/*
 * Keeps the whole state of a map screen in flows that a map view collects. Each layer (padding,
 * markers, selected markers, history, circles, routes, config, camera, toggles, styles, buttons,
 * offset) has a private MutableStateFlow, exposed read-only through a contract method and replaced
 * by an open setter. Two SharedFlows without replay carry one-shot events: hidden car-info states
 * and camera operations. Marker edits copy the current list, change the copy in a viewModelScope
 * coroutine and write it back through updateMarkers or setMarkers. Map and camera callbacks only
 * forward to open no-op hooks, and a location button click waits for updateLocation when no
 * location is known yet.
 */
package com.melneren.oneapp.base.vm.map

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import app.context.CoroutineDispatchers
import app.map.MapButton
import app.map.MapCamera
import app.map.MapCameraIdleListener
import app.map.MapCameraPositionListener
import app.map.marker.MapMarkerInfo
import app.map.marker.MarkerInfoWindow
import app.map3.Animation2
import app.map3.MapObject
import app.mapdata.model.MapPaddingSize
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.poi.MapPoiInfo
import app.res.DrawableIds
import app.resources2.DimenResources
import com.melneren.oneapp.base.vm.UIViewModel
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import location2.MapLocation
import map.area.MapAreaCircle
import map.layers.DefaultMapLayersProvider
import app.route.MapRoute
import map2.ToggleStyle
import mapconfig.GpsToggleState
import mapconfig.MapConfig
import mapconfig.MapLayersProvider
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.framework.sources.preferences.old.PreferenceHolder
import app.map.camera.MapCameraInfo
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.mapdata.listeners.MapInteractionCallback
import oneapp.utils.extensions.emitInScope as emitIn
import com.melneren.oneapp.base.vm.map.MapViewModelContract.CarInfoState
import com.melneren.oneapp.base.vm.map.MapViewModelContract.CarInfoWindowConfig
import com.melneren.oneapp.base.vm.map.MapViewModelContract.LatestUserLocationState
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.isNotBlank

/**
 * The preference holder receives every location passed to updateLocation, and the dispatchers are
 * handed to emitIn for each event and camera-operation emission.
 */
open class BaseMapViewModel(
    private val contextProvider: CoroutineDispatchers,
    private val sharePreferenceManager: PreferenceHolder
) : UIViewModel(), MapViewModelContract {
    companion object {
        /**
         * createCarMarker sets this id. removeCarMarker removes only markers whose id equals it
         * exactly, while upsertMarker matches it ignoring case.
         */
        internal const val CAR_MARKER_ID = "car.marker.id"
        /**
         * SELECTED_MARKER_ID names the copy drawn above a selected marker by selectMarker.
         */
        internal const val SELECTED_MARKER_ID = "selected.marker.id"
        /**
         * Every destination marker id starts with this prefix followed by "_", which lets
         * removeAlbeLioMarker(null) remove all of them by prefix.
         */
        internal const val MY_DESTINATIONS_MARKER_ID = "my.destinations.marker.id"
    }

    // ------- Layer: Events -------
    private val mutableEvents = MutableSharedFlow<CarInfoState>()
    /**
     * Returns observable events
     */
    private val events: SharedFlow<CarInfoState> = mutableEvents

    // --------- Layer: Camera operations -------
    /**
     * Emits camera operations
     */
    private val mutableMarkerActions = MutableSharedFlow<MapCamera.CameraOperation>()
    /**
     * Returns observable camera operations
     */
    private val markerActions: SharedFlow<MapCamera.CameraOperation> = mutableMarkerActions

    // --------- Layer: UI elements -------
    /**
     * Contains map elements padding state
     */
    private val mutablePadding = MutableStateFlow<MapPaddingSize>(MapPaddingSize.getDefault())

    /**
     * Starts at MapPaddingSize.getDefault() and changes only through setPadding, either directly
     * or through setOffset and applyPaddingOffset.
     */
    override fun observeState(): StateFlow<MapPaddingSize> = mutablePadding

    // --------- Layer: Markers -------
    /**
     * Contains markers with data required to draw them
     */
    private val mutableMarkers = MutableStateFlow<List<MapMarkerInfo>>(emptyList())

    /**
     * Contains selected markers
     */
    private val mutableBaseMarkers = MutableStateFlow<List<MapMarkerInfo>>(emptyList())

    /**
     * Throughout this class a zIndex of Int.MAX_VALUE marks the single "top" (selected) marker.
     * selectMarker, setDefaultIcon and clearMarkers all find it by that value.
     */
    override fun observeItems(): StateFlow<List<MapMarkerInfo>> = mutableMarkers

    /**
     * Written only through setMarkers, which setDefaultIcon and clearMarkers call after editing a
     * copy of this list.
     */
    override fun observeSelectedItems(): StateFlow<List<MapMarkerInfo>> = mutableBaseMarkers

    // --------- Layer: Polylines -------
    private val mutablePolylines = MutableStateFlow<List<MapPoiInfo>>(emptyList())

    override fun observeHistory(): StateFlow<List<MapPoiInfo>> = mutablePolylines

    // ---------- Layer: Circles -------
    private val mutableCircles = MutableStateFlow<List<MapAreaCircle>>(emptyList())

    override fun observeSegments(): StateFlow<List<MapAreaCircle>> = mutableCircles

    // ---------- Layer: Route ----------
    private val mutableRoutes = MutableStateFlow<List<MapRoute>>(emptyList())

    override fun observeRoutes(): StateFlow<List<MapRoute>> = mutableRoutes

    // ---------- Layer: Config ----------
    /**
     * Contains map general config data
     */
    private val mutableMapConfig = MutableStateFlow(MapConfig())

    override fun observeUserLocation(): StateFlow<MapConfig> = mutableMapConfig

    // ---------- Layer: Camera -------
    /**
     * Contains camera settings
     */
    private val mutableCameraConfig = MutableStateFlow<MapLayersProvider>(DefaultMapLayersProvider())

    override fun observeCamera(): StateFlow<MapLayersProvider> = mutableCameraConfig

    // --------- Layer: Toggles -------
    private val mutableUiConfig = MutableStateFlow<GpsToggleState>(GpsToggleState.Disabled)

    override fun observeErrors(): StateFlow<GpsToggleState> = mutableUiConfig

    // --------- Layer: Styles -------
    /**
     * Contains toggle representation data
     */
    private val mutableMapStyle = MutableStateFlow<ToggleStyle>(ToggleStyle.Disabled)

    override fun observeMarkers(): StateFlow<ToggleStyle> = mutableMapStyle

    /**
     * Returns the same listener object on every call, because it reads a property created once
     * with the view model.
     */
    override fun getMapListener(): MapInteractionCallback = mapListener

    /**
     * Each map gesture goes to one hook: move begin to onMarkerLongPressed, move to
     * onMarkerDragged, move end to onMarkerClicked, click to onObjectsAdded and long click to
     * onObjectsRemoved. The uuid argument is not passed on.
     */
    private val mapListener = object : MapInteractionCallback {
        override fun onMoveBegin(uuid: UUID) {
            onMarkerLongPressed()
        }

        override fun onMove(uuid: UUID) {
            onMarkerDragged()
        }

        override fun onMoveEnd(uuid: UUID) {
            onMarkerClicked()
        }

        override fun onMapClick(objects: List<MapObject>) {
            onObjectsAdded(objects)
        }

        override fun onMapLongClick(objects: List<MapObject>) {
            onObjectsRemoved(objects)
        }
    }

    override fun getConfig(): MapCameraPositionListener = cameraUpdateCallback

    /**
     * Wraps a reference to onCameraUpdateCallback, so camera touch updates reach a subclass that
     * overrides that hook.
     */
    private val cameraUpdateCallback = MapCameraPositionListener(::onCameraUpdateCallback)

    override fun observeCameraState(): MapCameraIdleListener = cameraIdleCallback

    /**
     * Wraps a reference to onCameraIdleCallback in the same way, so a subclass override receives
     * idle camera info.
     */
    private val cameraIdleCallback = MapCameraIdleListener(::onCameraIdleCallback)

    // --------- Layer: Buttons -------
    /**
     * Contains moving button representation
     */
    private val mutableMovingState = MutableStateFlow<MapButton>(MapButton.EmptyButton)
    /**
     * Contains idle button representation
     */
    private val mutableIdleState = MutableStateFlow<MapButton>(MapButton.EmptyButton)
    /**
     * Contains stopped button representation
     */
    private val mutableStoppedState = MutableStateFlow<MapButton>(MapButton.EmptyButton)

    /**
     * Backed by the flow that setMovingState writes.
     */
    override fun observeLocationButtonState(): StateFlow<MapButton> = mutableMovingState

    /**
     * Backed by the flow that setIdleState writes.
     */
    override fun observeAlerts(): StateFlow<MapButton> = mutableIdleState

    /**
     * Backed by the flow that setStoppedState writes.
     */
    override fun observeFollowMode(): StateFlow<MapButton> = mutableStoppedState

    // --------- Layer: Offset -------
    /**
     * Contains the current offset
     */
    private val mutableZoomLevel = MutableStateFlow(0.0)

    /**
     * Holds the full Double passed to setOffset, while the padding receives only its truncated
     * Int.
     */
    override fun observeOffset(): StateFlow<Double> = mutableZoomLevel

    /**
     * Contains the latest user location
     */
    private val mutableLocationState = MutableStateFlow(LatestUserLocationState(null))

    /**
     * Returns last location state
     */
    val locationState: StateFlow<LatestUserLocationState> = mutableLocationState

    /**
     * Saves current car location updates
     */
    private val mutableCarLocation = MutableStateFlow<MapLatLng?>(null)

    /**
     * Returns car location state
     */
    private val carLocation: StateFlow<MapLatLng?> = mutableCarLocation

    /**
     * Set while a location button click waits for the first known location
     */
    val pendingLocationRequest = AtomicBoolean(false)

    /**
     * Replaces the whole padding; applyPaddingOffset later builds its copy from this value.
     */
    open fun setPadding(padding: MapPaddingSize) {
        mutablePadding.value = padding
    }

    open fun setCircles(circles: List<MapAreaCircle>) {
        mutableCircles.value = circles
    }

    override fun setRoutes(routes: List<MapRoute>) {
        mutableRoutes.value = routes
    }

    /**
     * Sets selected markers
     */
    override fun setMarkers(markers: List<MapMarkerInfo>) {
        // Replaces the whole list, so callers pass the complete edited list rather than a change.
        mutableBaseMarkers.value = markers
    }

    /**
     * Emits markers to draw
     */
    open suspend fun updateMarkers(markers: List<MapMarkerInfo>) {
        // Emitting on a StateFlow sets its value, and collectors are not notified when the new
        // list equals the current one.
        mutableMarkers.emit(markers)
    }

    open fun setToggleState(config: GpsToggleState) {
        mutableUiConfig.value = config
    }

    open fun setCameraConfig(config: MapLayersProvider) {
        mutableCameraConfig.value = config
    }

    open fun setMapConfig(config: MapConfig) {
        mutableMapConfig.value = config
    }

    open fun setMapStyle(config: ToggleStyle) {
        mutableMapStyle.value = config
    }

    open fun setMovingState(state: MapButton) {
        mutableMovingState.value = state
    }

    open fun setIdleState(state: MapButton) {
        mutableIdleState.value = state
    }

    open fun setStoppedState(state: MapButton) {
        mutableStoppedState.value = state
    }

    /**
     * Callback about device location's changing. See [LatestUserLocationState]
     * If new location exists and a location request is pending, [onUserLocationButtonClick] is triggered again.
     */
    override fun updateLocation(locationData: MapLocation) {
        // A null lastLocation still goes through the next steps and clears the stored location
        // state.
        val loc = locationData.lastLocation
        val last = LatestUserLocationState(loc)
        // The location is stored in preferences before the state flow is updated and before any
        // pending click is retried.
        sharePreferenceManager.appData2.setCurrentUserLocation(loc)
        setLocationState(last)
        // getAndSet clears the flag atomically, so one pending click leads to exactly one retry.
        // When the location is null the flag stays set for a later update.
        if (loc != null && pendingLocationRequest.getAndSet(false)) {
            // The retry passes false because it is not started by the user directly.
            onUserLocationButtonClick(false)
        }
    }

    /**
     * Protected so subclasses can set the location state without going through updateLocation and
     * its preference write.
     */
    protected fun setLocationState(state: LatestUserLocationState) {
        mutableLocationState.value = state
    }

    /**
     * Emits the default event and moves the camera to the last known location,
     * or remembers the request until a location arrives
     */
    override fun onUserLocationButtonClick(withUserInteraction: Boolean) {
        // The car info is hidden on every click, whether or not a location is known.
        emitDefaultEvent()
        val loc = locationState.value.location
        if (loc != null) {
            // The camera moves to the last known location with a normal animation and is sent
            // through the camera-operation flow that observeEvents returns.
            val operation = MapCamera.CameraOperation.PointLocation(loc, animationType = Animation2.Normal())
            mutableMarkerActions.emitIn(operation, viewModelScope, contextProvider)
        } else {
            // updateLocation picks this flag up and repeats the click once the first non-null
            // location arrives.
            pendingLocationRequest.set(true)
        }
    }

    override fun selectMarker(id: String) {
        // The check on id decides whether any work is launched.
        if (id != null) {
            // The list is read at call time. The coroutine edits this copy and later writes it
            // back.
            val list = observeItems().value.toMutableList()
            viewModelScope.launch {
                // The previous top copy is removed first, so at most one top marker exists and the
                // old copy is never matched by the search below.
                list.removeIf {
                    it.zIndex == Int.MAX_VALUE
                }
                // Matches by substring, and the first match in list order wins. For example, id
                // "HOME42" matches "my.destinations.marker.id_HOME42".
                val selected = list.firstOrNull { it.markerId.contains(id) }
                // With no match nothing is emitted, so the removal above is not applied and any
                // previous top copy stays drawn.
                if (selected != null) {
                    // The copy is added next to the original marker. The original stays in the
                    // list and the copy is drawn above it.
                    list.add(
                        MapMarkerInfo.MapMarkerInfoBuilder()
                            .copyFrom(selected)
                            .setMarkerId(SELECTED_MARKER_ID)
                            .setZIndex(Integer.MAX_VALUE)
                            .build()
                    )
                    updateMarkers(list)
                }
            }
        }
    }

    /**
     * Swaps the top marker between the two lists and gives it the new icon: from the selected list
     * to the drawn list if it is there, otherwise from the drawn list to the selected list.
     */
    override fun setDefaultIcon(iconResId: Int) {
        // Both lists are read at call time, and both are written back from these copies.
        val list = mutableBaseMarkers.value.toMutableList()
        val base = mutableMarkers.value.toMutableList()
        viewModelScope.launch {
            val selected = list.firstOrNull {
                it.zIndex == Int.MAX_VALUE
            }
            // A top marker in the selected list takes priority; the drawn list is searched only
            // when the selected list has none.
            if (selected != null) {
                val newMarker = MapMarkerInfo.MapMarkerInfoBuilder()
                    .copyFrom(selected)
                    .setIcon(buildMarkerIcon(iconResId))
                    .build()
                // The old entry is removed by equality and the copy with the new icon is added to
                // the other list. Both lists are then written back.
                list.remove(selected)
                base.add(newMarker)
                setMarkers(list)
                updateMarkers(base)
            } else {
                // When neither list holds a top marker, the method writes nothing back.
                val baseMarker = base.firstOrNull { it.zIndex == Int.MAX_VALUE }
                if (baseMarker != null) {
                    val newMarker = MapMarkerInfo.MapMarkerInfoBuilder()
                        .copyFrom(baseMarker)
                        .setIcon(buildMarkerIcon(iconResId))
                        .build()
                    base.remove(baseMarker)
                    list.add(newMarker)
                    setMarkers(list)
                    updateMarkers(base)
                }
            }

        }
    }

    /**
     * Removes the top marker, found by zIndex Int.MAX_VALUE, from both the drawn list and the
     * selected list.
     */
    override fun clearMarkers() {
        val toDelete = mutableMarkers.value.toMutableList()
        val toUpdate = mutableBaseMarkers.value.toMutableList()
        viewModelScope.launch {
            val mark = toDelete.removeIf {
                it.zIndex == Int.MAX_VALUE
            }
            // Each list is written back only when removeIf actually removed something, so
            // unchanged lists are not emitted again.
            if (mark) {
                updateMarkers(toDelete)
            }
            val base = toUpdate.removeIf {
                it.zIndex == Int.MAX_VALUE
            }
            if (base) {
                setMarkers(toUpdate)
            }
        }
    }

    /**
     * Updates offset and the map padding
     */
    override fun setOffset(offset: Double) {
        // The flow keeps the exact value; the padding receives the truncated Int, for example 12.7
        // becomes 12.
        mutableZoomLevel.value = offset
        applyPaddingOffset(offset.toInt())
    }

    open fun applyPaddingOffset(offset: Int) {
        // A StateFlow's replayCache holds its current value, so this block runs with the current
        // padding as the base of the copy.
        mutablePadding.replayCache.firstOrNull()?.let {
            val mapPaddingSize = MapPaddingSize.CopyBuilder(it, offset).build()
            setPadding(mapPaddingSize)
        }
    }

    /**
     * Adds or moves the car marker and saves the car location
     */
    override fun createOrUpdateCarMarker(
        location: MapLatLng,
        carInfoWindowConfig: CarInfoWindowConfig
    ) {
        viewModelScope.launch {
            // The builder gives the marker a position, the car icon, a vehicle z-index and, when
            // enabled, an info window.
            val marker = createCarMarker(location, carInfoWindowConfig)
            // An existing car marker at the same position is kept as it is, so only a move changes
            // the drawn list.
            val newMarkers = upsertMarker(marker.build())
            updateMarkers(newMarkers)
            // The car location is saved only after the markers have been emitted.
            mutableCarLocation.value = location
        }
    }

    /**
     * Removes the car marker and clears the car location
     */
    open fun removeCarMarker() {
        viewModelScope.launch {
            val updatedMarkers = observeItems().value.toMutableList()
            // Only ids that equal CAR_MARKER_ID exactly are removed.
            updatedMarkers.removeIf { it.markerId == CAR_MARKER_ID }
            updateMarkers(updatedMarkers)
            // Clears the saved car location after the marker list has been emitted.
            mutableCarLocation.value = null
        }
    }

    open fun createOrUpdateAlbeLioMarker(
        location: MapLatLng,
        locationId: String,
        type: AlbeLioType
    ) {
        viewModelScope.launch {
            // The marker id combines the type name and locationId, so one location can have one
            // marker per type.
            val markerInfo = createDestinationMarker(location, locationId, type).build()
            // As with the car marker, an existing marker whose position is unchanged is left as it
            // is.
            val newMarkers = upsertMarker(markerInfo)
            updateMarkers(newMarkers)
        }
    }

    open fun removeAlbeLioMarker(locationId: String) {
        // Blank ids are ignored and the list is not emitted.
        if (locationId.isNotBlank()) {
            viewModelScope.launch {
                val updatedMarkers = observeItems().value.toMutableList()
                // Destination ids have the form prefix + "_" + type name + locationId. For
                // example, type HOME with id "42" gives "my.destinations.marker.id_HOME42", which
                // this exact match against every type removes.
                updatedMarkers.removeIf { marker ->
                    AlbeLioType.values().any {
                        marker.markerId == MY_DESTINATIONS_MARKER_ID + "_${it.name}$locationId"
                    }
                }
                updateMarkers(updatedMarkers)
            }
        }
    }

    /**
     * Removes destination markers of the given type, or all destination markers when type is null
     */
    fun removeAlbeLioMarker(type: AlbeLioType? = null) {
        viewModelScope.launch {
            val updatedMarkers = observeItems().value.toMutableList()
            updatedMarkers.removeIf {
                // A null type removes every destination marker by prefix; a given type removes any
                // marker whose id contains its name anywhere, for example "HOME" in
                // "my.destinations.marker.id_HOME42".
                if (type == null) {
                    it.markerId.startsWith(MY_DESTINATIONS_MARKER_ID + "_")
                } else {
                    it.markerId.contains(type.name)
                }
            }
            updateMarkers(updatedMarkers)
        }
    }

    /**
     * These hooks do nothing here. mapListener and the two camera listeners call them, so a
     * subclass overrides them to react to map input.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onObjectsAdded(objects: List<MapObject>) = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onObjectsRemoved(objects: List<MapObject>) = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onMarkerClicked() = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onMarkerDragged() = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onMarkerLongPressed() = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onCameraIdleCallback(cameraInfo: MapCameraInfo.MapCameraInfoImpl) = Unit

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun onCameraUpdateCallback(cameraInfo: MapCameraInfo.MapCameraInfoTouch) = Unit

    /**
     * Returns observable car info events. See [CarInfoState]
     */
    override fun observeLatestLocation(): SharedFlow<CarInfoState> = events

    /**
     * Carries the camera operations from onUserLocationButtonClick and emitMarkerAction. It has no
     * replay, so an operation emitted while nothing collects is lost.
     */
    override fun observeEvents(): SharedFlow<MapCamera.CameraOperation> = markerActions

    /**
     * Emits a camera operation
     * @param action - operation the camera must perform
     */
    open fun emitMarkerAction(action: MapCamera.CameraOperation) {
        mutableMarkerActions.emitIn(action, viewModelScope, contextProvider)
    }

    /**
     * Builds a new list from the current drawn markers and returns it without emitting anything;
     * callers pass the result to updateMarkers.
     */
    private fun upsertMarker(marker: MapMarkerInfo): MutableList<MapMarkerInfo> {
        val newMarkers = mutableListOf<MapMarkerInfo>()
        newMarkers.addAll(observeItems().value)

        // Ids are compared ignoring case, so "CAR.MARKER.ID" would replace the car marker.
        val existingMarker = newMarkers.firstOrNull { it.markerId equalsIgnoreCase marker.markerId }
        if (existingMarker != null) {
            // When the position is unchanged the old marker is kept, so other changes at the same
            // position, such as new info window text, are not applied.
            if (!existingMarker.position.isSame(marker.position)) {
                newMarkers.remove(existingMarker)
                // A moved marker is appended at the end, which changes its place in the list
                // order.
                newMarkers.add(marker)
            }
        } else {
            // A marker with a new id is appended at the end.
            newMarkers.add(marker)
        }
        return newMarkers
    }

    private fun createCarMarker(
        location: MapLatLng,
        carInfoWindowConfig: CarInfoWindowConfig,
    ): MapMarkerInfo.MapMarkerInfoBuilder {
        // The z-index comes from DefaultMarkerOrder for VEHICLE, which keeps it apart from the
        // Int.MAX_VALUE value that marks the top marker.
        val builder = MapMarkerInfo.MapMarkerInfoBuilder()
            .setMarkerId(CAR_MARKER_ID)
            .setPosition(location)
            .setIcon(buildMarkerIcon(DrawableIds.oa_ic_car_location_pin))
            .setClickable(true)
            .setZIndex(DefaultMarkerOrder.indexFromEnd(DefaultMarkerOrder.VEHICLE))

        // Only the Enabled config adds an info window. Its text is the config's address, and it is
        // tied to the marker through the builder's current id, which is CAR_MARKER_ID.
        if (carInfoWindowConfig is CarInfoWindowConfig.Enabled) {
            val infoWindow = MarkerInfoWindow.MarkerInfoWindowBuilder(
                markerId = builder.currentMarkerId(),
                text = carInfoWindowConfig.address,
            ).build()
            builder.setInfoWindow(infoWindow)
        }

        return builder
    }

    private fun createDestinationMarker(
        location: MapLatLng,
        locationId: String,
        type: AlbeLioType
    ): MapMarkerInfo.MapMarkerInfoBuilder {
        // The id is prefix, "_", type name and locationId, which is the format both
        // removeAlbeLioMarker overloads match.
        val builder = MapMarkerInfo.MapMarkerInfoBuilder()
            .setMarkerId(MY_DESTINATIONS_MARKER_ID + "_${type.name}$locationId")
            .setPosition(location)

        // HOME and WORK get their own icons; every other type gets the favourite icon.
        val iconRes = when (type) {
            AlbeLioType.HOME -> DrawableIds.oa_ic_marker_home_medium
            AlbeLioType.WORK -> DrawableIds.oa_ic_marker_work_medium
            else -> DrawableIds.oa_ic_marker_favourite_medium

        }
        builder.setIcon(buildMarkerIcon(iconRes)).setClickable(true)
        // The z-index follows the same grouping as the icon, taken from DefaultMarkerOrder.
        val num = when (type) {
            AlbeLioType.HOME -> DefaultMarkerOrder.indexFromEnd(DefaultMarkerOrder.HOME)
            AlbeLioType.WORK -> DefaultMarkerOrder.indexFromEnd(DefaultMarkerOrder.WORK)
            else -> DefaultMarkerOrder.indexFromEnd(DefaultMarkerOrder.FAVORITE)
        }

        builder.setZIndex(num)
        return builder
    }

    /**
     * Every icon built here, whether for car, destination or setDefaultIcon markers, shares the
     * same anchor and the same two size dimensions.
     */
    private fun buildMarkerIcon(@DrawableRes iconResId: Int): MapIcon {
        return MapIcon.Builder(iconResId)
            .setAnchor(MapIconAnchor.DESTINATION_ICON)
            .setSize(
                MapIconSize.DimenSize(
                    DimenResources.dimen_32,
                    DimenResources.dimen_44,
                ).build()
            )
            .build()
    }


    private fun emitDefaultEvent() {
        // Hidden is the only car-info state this class emits. It goes out through emitIn with the
        // view-model scope and the dispatchers.
        mutableEvents.emitIn(CarInfoState.Hidden, viewModelScope, contextProvider)
    }
}
