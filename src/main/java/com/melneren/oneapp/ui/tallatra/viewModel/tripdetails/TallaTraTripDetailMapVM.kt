/*
 * Draws a trip on the map and keeps the map in step with whichever bottom sheet is open. showTrip
 * stores the trip, sets the legend, places start, end and behavior markers, draws the route lines
 * and frames the camera on the whole path. For hybrids the line is split into EV and non-EV runs.
 * Three atomic references hold the state that later calls depend on: the current trip, the sheet
 * that owns the map offset, and the behavior marker drawn as selected. selectBehavior and
 * restoreDetailsView swap marker icons in place by markerId and move the camera.
 */
package com.melneren.oneapp.ui.tallatra.viewModel.tripdetails

import androidx.annotation.VisibleForTesting
import app.bratenia.filterBehaviors
import app.bratenia.getBehaviourSelectorIcon
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import app.resources2.DimenResources
import app.context.CoroutineDispatchers
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import map2.ToggleStyle
import app.map.MapCamera
import com.melneren.oneapp.ui.tallatra.viewModel.tripdetails.ITallaTraTripDetailMapVM.BottomContentType
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.map.marker.MapMarkerInfo
import app.map3.Animation2
import app.map3.MapColorSpec
import app.map3.MapObject
import app.route.MapRoute
import app.route.RouteLine
import app.route.RouteMapSettings
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.vehicle.DAType
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.bases.binding.SingleLiveEvent
import app.res.AttrIds
import app.res.DrawableIds
import app.resources3.StringResourceIds

class TallaTraTripDetailMapVM(
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder,
) : BaseMapViewModel(
    contextProvider,
    sharePreferenceManager
), ITallaTraTripDetailMapVM {
    /**
     * Null until the first showTrip; restoreDetailsView reads it to frame the whole trip again.
     */
    private val currentTrip = AtomicReference<TripItem>()
    /**
     * Starts as TRIP_DETAILS. selectBehavior and restoreDetailsView switch it, and
     * onSheetOffsetChanged compares against it.
     */
    private val bottomContentType = AtomicReference(BottomContentType.TRIP_DETAILS)
    /**
     * Its markerId is the behavior's locationKey, which is how later calls find the marker again
     * to swap its icon.
     */
    private val selectedMarker = AtomicReference<MapMarkerInfo>()

    override val uiEvent = SingleLiveEvent<ITallaTraTripDetailMapVM.MapEvent>()

    override fun showTrip(tripItem: TripItem, daType: DAType, constantSpeedScoreEnabled: Boolean) {
        // Stored before drawing so that restoreDetailsView can frame the trip later.
        currentTrip.set(tripItem)

        // Only HYBRID gets the EV/non-EV toggle legend; every other type gets
        // ToggleStyle.Disabled.
        updateLegend(daType == DAType.HYBRID)

        addTripMarkers(tripItem, constantSpeedScoreEnabled)
        addRoutesByType(tripItem, daType)
        showTripPath(tripItem)
    }

    private fun addRoutesByType(
        trip: TripItem,
        daType: DAType,
    ) {
        // Only HYBRID splits the line by EV state; DA, EV and H2 all get a single default-colored
        // line.
        when (daType) {
            DAType.HYBRID -> addHybridRoutes(trip)
            DAType.DA -> addSingleRoute(trip)
            DAType.EV -> addSingleRoute(trip)
            DAType.H2 -> addSingleRoute(trip)
        }
    }

    // Splits the route into segments wherever the EV state of consecutive points changes
    private fun addHybridRoutes(trip: TripItem) {
        // EV runs use evRouteColor at width 4.0, and the rest use defaultRouteColor at width 2.0,
        // matching the colors in the legend that updateLegend sets.
        val highlightingMapSettings = RouteMapSettings.Builder(
            MapColorSpec.AttrBuilder(AttrIds.evRouteColor).build(),
        ).apply {
            setRouteLine(
                RouteLine.Width(4.0).build(),
            )
        }.build()

        val defaultMapSettings =
            RouteMapSettings
                .Builder(
                    MapColorSpec.AttrBuilder(AttrIds.defaultRouteColor).build(),
                ).apply {
                    setRouteLine(
                        RouteLine.Width(2.0).build(),
                    )
                }.build()

        val routes = mutableListOf<MapRoute>()

        // With no route points, setRoutes gets an empty list and no line is drawn, even if
        // tripStart and tripEnd are known.
        if (trip.route.isEmpty()) {
            setRoutes(routes)
            return
        }

        val coordinates = ArrayList<MapLatLng>()

        // tripStart leads the first segment, so the line starts at the trip's start location
        // rather than at the first route point.
        trip.tripStart?.location?.let { coordinates.add(it) }

        // Example with points A,B non-EV, C,D EV, E non-EV, start S and end T: at B the next point
        // C differs, giving [S,A,B,C] in default style; at D, E differs, giving [C,D,E] in EV
        // style; E is last, giving [E,T] in default style.
        trip.route.forEachIndexed { index, point ->
            val currentPoint = point
            val nextPoint = trip.route.getOrNull(index + 1)

            coordinates.add(currentPoint.location)

            val isHighlighted = isHighlighted(currentPoint)
            // The style comes from the point that opens the segment, so a closing segment keeps
            // the old state's color up to the boundary point.
            val currentMapSettings = if (isHighlighted) highlightingMapSettings else defaultMapSettings

            val isLastPoint = currentPoint == trip.route.last()
            // The last segment gets tripEnd and is always emitted, whatever EV state it has.
            if (isLastPoint && coordinates.isNotEmpty()) {
                trip.tripEnd?.location?.let { coordinates.add(it) }
                routes.add(
                    MapRoute(
                        UUID.randomUUID().toString(),
                        coordinates,
                        currentMapSettings,
                    ),
                )
                coordinates.clear()
            } else if (nextPoint != null && isHighlighted(nextPoint) != isHighlighted(currentPoint)) {
                // The boundary point goes into this segment and, on the next iteration, also
                // starts the next one, so adjacent segments touch and leave no gap.
                coordinates.add(nextPoint.location)
                routes.add(
                    MapRoute(
                        UUID.randomUUID().toString(),
                        coordinates,
                        currentMapSettings,
                    ),
                )
                coordinates.clear()
            }
        }
        setRoutes(routes)
    }

    private fun isHighlighted(point: TripItem.RoutePoint): Boolean = point.ev

    /**
     * Draws one polyline: tripStart, then every route point in order, then tripEnd, in the default
     * style. An empty route passes an empty list.
     */
    private fun addSingleRoute(trip: TripItem) {
        val mapSettings =
            RouteMapSettings
                .Builder(
                    MapColorSpec.AttrBuilder(AttrIds.defaultRouteColor).build(),
                ).apply {
                    setRouteLine(
                        RouteLine.Width(2.0).build(),
                    )
                }.build()

        val routes = mutableListOf<MapRoute>()

        if (trip.route.isNotEmpty()) {
            val coordinates = mutableListOf<MapLatLng>()

            trip.tripStart?.location?.let { coordinates.add(it) }
            coordinates.addAll(trip.route.map { it.location })
            trip.tripEnd?.location?.let { coordinates.add(it) }

            routes.add(
                MapRoute(
                    UUID.randomUUID().toString(),
                    coordinates,
                    mapSettings,
                ),
            )
        }
        setRoutes(routes)
    }

    private fun showTripPath(trip: TripItem) {
        // Bounds use startPoint and endPoint, the marker positions, rather than the tripStart and
        // tripEnd locations used for the lines, so the start and end markers stay in view.
        val routePoints = trip.route.map { it.location }.toMutableList()
        trip.startPoint?.let { routePoints.add(it) }
        trip.endPoint?.let { routePoints.add(it) }
        emitMarkerAction(
            MapCamera.CameraOperation.BoundsLocation(routePoints, Animation2.Normal()),
        )
    }

    /**
     * If any added object is a marker whose payload is a BehaviorItem, the first one found is sent
     * as BehaviorMarkerClick. Otherwise Reset is emitted.
     */
    override fun onObjectsAdded(objects: List<MapObject>) {
        val behaviorMarker =
            objects.firstOrNull {
                it is MapObject.Marker && it.info.payload is TripItem.BehaviorItem
            }

        if (behaviorMarker != null) {
            val behavior = (behaviorMarker as MapObject.Marker).info.payload as TripItem.BehaviorItem
            uiEvent.value = ITallaTraTripDetailMapVM.MapEvent.BehaviorMarkerClick(behavior)
        } else {
            resetContent()
        }
    }

    /**
     * Long press and click both run the base handling first and then emit Reset.
     */
    override fun onMarkerLongPressed() {
        super.onMarkerLongPressed()
        resetContent()
    }

    override fun onMarkerClicked() {
        super.onMarkerClicked()
        resetContent()
    }

    @VisibleForTesting
    fun resetContent() {
        uiEvent.value = ITallaTraTripDetailMapVM.MapEvent.Reset
    }

    /**
     * While BEHAVIOR_DETAILS is set, offsets tagged TRIP_DETAILS are dropped, and the reverse, so
     * two sheets never both drive setOffset.
     */
    override fun onSheetOffsetChanged(offset: Double, from: BottomContentType) {
        if (bottomContentType.get() == from) setOffset(offset)
    }

    override fun selectBehavior(behavior: TripItem.BehaviorItem) {
        bottomContentType.set(BottomContentType.BEHAVIOR_DETAILS)

        // Works on a copy of the markers currently shown and then replaces entries by markerId.
        val markers = observeSelectedItems().value.toMutableList()
        val markersToReplace = mutableListOf<MapMarkerInfo>()
        // A marker that was already selected goes back into the list with its unselected icon,
        // before the new selection is added.
        if (selectedMarker.get() != null) {
            rebuildMarker(selectedMarker.get())?.let { marker -> markersToReplace.add(marker) }
            // If the behavior has no selected icon, nothing is added and selectedMarker keeps its
            // previous value.
            createSelectedMarker(behavior)?.let {
                markersToReplace.add(it)
                selectedMarker.set(it)
            }
        } else {
            createSelectedMarker(behavior)?.let {
                markersToReplace.add(it)
                selectedMarker.set(it)
            }
        }

        // Old copies of the swapped markers are removed before the new versions are appended, so
        // only the icons change.
        markers.removeIf { marker ->
            markersToReplace.any { it.markerId == marker.markerId }
        }
        markers.addAll(markersToReplace)

        setMarkers(markers)

        // Centers the camera on the selected marker's position.
        selectedMarker.get()?.let {
            emitMarkerAction(
                MapCamera.CameraOperation.PointLocation(
                    location = it.position,
                    animationType = Animation2.Normal()
                ),
            )
        }
    }

    override fun restoreDetailsView() {
        // Hands offset ownership back to the trip sheet before redrawing anything.
        bottomContentType.set(BottomContentType.TRIP_DETAILS)
        val markers = observeSelectedItems().value.toMutableList()

        // The selected marker is redrawn unselected and the trip is framed again. setMarkers runs
        // only when a marker was selected and could be rebuilt.
        selectedMarker.get()?.let { marker ->
            rebuildMarker(marker)?.let {
                markers.removeIf { trip -> trip.markerId == it.markerId }
                markers.add(it)
                setMarkers(markers)
            }
        }

        currentTrip.get()?.let { showTripPath(it) }
    }

    /**
     * Returns null for any marker without a BehaviorItem payload, such as the start or end marker,
     * so those are never swapped.
     */
    private fun rebuildMarker(marker: MapMarkerInfo): MapMarkerInfo? =
        (marker.payload as? TripItem.BehaviorItem)?.let {
            createBehaviorMarker(it, isSelected = false)
        }

    /**
     * The end marker (z 4, 18x24, destination anchor) draws above the start marker (z 3, 18x18),
     * and both draw above behavior markers at z 1. All of them are set in a single setMarkers
     * call.
     */
    private fun addTripMarkers(trip: TripItem, constantSpeedScoreEnabled: Boolean) {
        val tripStartEndMarkers = mutableListOf<MapMarkerInfo>()

        trip.startPoint?.let {
            tripStartEndMarkers.add(
                MapMarkerInfo
                    .MapMarkerInfoBuilder()
                    .setPosition(it)
                    .setIcon(
                        MapIcon
                            .Builder(DrawableIds.oa_ic_trip_start)
                            .setSize(
                                MapIconSize
                                    .DimenSize(DimenResources.dimen_18, DimenResources.dimen_18)
                                    .build(),
                            ).build(),
                    ).setZIndex(3)
                    .build(),
            )
        }
        trip.endPoint?.let {
            tripStartEndMarkers.add(
                MapMarkerInfo
                    .MapMarkerInfoBuilder()
                    .setPosition(it)
                    .setIcon(
                        MapIcon
                            .Builder(DrawableIds.oa_ic_trip_end)
                            .setSize(
                                MapIconSize
                                    .DimenSize(DimenResources.dimen_18, DimenResources.dimen_24)
                                    .build(),
                            ).setAnchor(MapIconAnchor.DESTINATION_ICON)
                            .build(),
                    ).setZIndex(4)
                    .build(),
            )
        }
        val behavioralMarkers = createBehaviorMarkers(trip.behaviours, constantSpeedScoreEnabled)
        tripStartEndMarkers.addAll(behavioralMarkers)
        setMarkers(tripStartEndMarkers)
    }

    /**
     * A behavior whose locationKey matches the selected markerId is drawn selected, so redrawing
     * the trip keeps the current selection. Behaviors without an icon are dropped.
     */
    private fun createBehaviorMarkers(
        behaviors: Collection<TripItem.BehaviorItem>,
        constantSpeedScoreEnabled: Boolean,
    ): Collection<MapMarkerInfo> {
        val filteredBehaviors = behaviors.filterBehaviors(constantSpeedScoreEnabled)

        return filteredBehaviors.mapNotNull { behavior ->
            createBehaviorMarker(behavior, isSelected = behavior.locationKey == selectedMarker.get()?.markerId)
        }
    }

    private fun createSelectedMarker(behavior: TripItem.BehaviorItem) = createBehaviorMarker(behavior, isSelected = true)

    /**
     * Returns null when getBehaviourSelectorIcon has no icon for this state. Using locationKey as
     * markerId and the behavior as payload is what lets the swap logic and onObjectsAdded match
     * markers back to behaviors.
     */
    private fun createBehaviorMarker(
        behavior: TripItem.BehaviorItem,
        isSelected: Boolean,
    ): MapMarkerInfo? {
        val markerBuilder = MapMarkerInfo
            .MapMarkerInfoBuilder()
            .setPosition(behavior.timedLocation.location)
        return behavior.getBehaviourSelectorIcon(isSelected)?.let { iconDrawableMod ->
            markerBuilder.setMarkerId(behavior.locationKey)
            markerBuilder.setIcon(
                MapIcon
                    .Builder(iconDrawableMod)
                    .setSize(
                        MapIconSize
                            .DimenSize(DimenResources.dimen_32, DimenResources.dimen_32)
                            .build(),
                    ).build(),
            )
            markerBuilder.setZIndex(1)
            // Behavior markers can be grouped into clusters and are clickable, unlike the start
            // and end markers.
            markerBuilder.setClustered(true)
            markerBuilder.setClickable(true)
            markerBuilder.setPayloadObject(behavior)
            markerBuilder.build()
        }
    }

    /**
     * The legend labels and color attributes match those that addHybridRoutes uses for EV and
     * non-EV segments.
     */
    private fun updateLegend(isHybrid: Boolean) {
        val mapToggleStyle =
            if (isHybrid) {
                ToggleStyle.Enabled(
                    activeText = StringResourceIds.drivepulse_energy_map_ev_label,
                    activeColorAttr = AttrIds.evRouteColor,
                    normalText = StringResourceIds.drivepulse_energy_map_non_ev_label,
                    normalColorAttr = AttrIds.defaultRouteColor,
                )
            } else {
                ToggleStyle.Disabled
            }
        setMapStyle(mapToggleStyle)
    }

    companion object
}
