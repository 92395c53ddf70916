/*
 * Drives the trip map. setTrip places start and end markers, draws the decoded route and fits the
 * camera to it, then asks for an anchored bottom sheet. Once map objects are added, or a marker is
 * clicked or long-pressed, it asks for the sheet to collapse. Every sheet change goes out as an
 * UpdateBottomSheetBehavior event on a single event stream, and each new request replaces the last
 * one.
 */
package com.melneren.oneapp.ui.insurance.ui.ubi.details

import androidx.annotation.VisibleForTesting
import app.map.MapCamera
import com.melneren.oneapp.ui.insurance.ui.ubi.details.UsageBasedInsuranceTripMapContract.Event
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import app.context.CoroutineDispatchers
import map2.GeoDecoder
import app.res.DrawableIds
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.map3.Animation2
import app.map3.MapObject
import app.map.marker.MapMarkerInfo
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utils.bases.binding.SingleLiveEvent
import app.resources2.DimenResources
import tripmap.toTripMapModel
import app.ubi.trips.UbiTrip

class UsageBasedInsuranceTripMapVM(
    private val geoJsonDecoder: GeoDecoder,
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder
) : BaseMapViewModel(contextProvider, sharePreferenceManager),
    UsageBasedInsuranceTripMapContract {

    override val events = SingleLiveEvent<Event>()

    /**
     * Markers are set before routes, and the ANCHORED request comes last. If onObjectsAdded fires
     * later, its COLLAPSED request replaces this one.
     */
    override fun setTrip(tripItem: UbiTrip) {
        configureTripPoints(tripItem)
        configureGeoPoints(tripItem)
        setBottomSheetState(BottomSheetState.ANCHORED)
    }

    /**
     * The added objects are not inspected. Any batch of added objects, including an empty list,
     * collapses the sheet.
     */
    override fun onObjectsAdded(objects: List<MapObject>) {
        setBottomSheetState(BottomSheetState.COLLAPSED)
    }

    /**
     * The base handling runs first, and only then is the collapse requested.
     */
    override fun onMarkerLongPressed() {
        super.onMarkerLongPressed()
        setBottomSheetState(BottomSheetState.COLLAPSED)
    }

    override fun onMarkerClicked() {
        super.onMarkerClicked()
        setBottomSheetState(BottomSheetState.COLLAPSED)
    }

    @VisibleForTesting
    fun setBottomSheetState(state: BottomSheetState) {
        // Writing value directly means the request is delivered only when called from the thread
        // where assigning the event's value is allowed.
        events.value = UsageBasedInsuranceTripMapContract.Event.UpdateBottomSheetBehavior(state)
    }

    /**
     * The list may end up holding zero, one or two markers. A trip with no start or end location
     * still calls setMarkers with an empty list.
     */
    private fun configureTripPoints(tripItem: UbiTrip) {
        val markersList = mutableListOf<MapMarkerInfo>()
        // The start marker is an 18 by 18 icon at z-index 3. The end marker uses z-index 4, so it
        // is drawn over the start marker when they overlap.
        tripItem.start?.location?.let { geoPoint ->
            markersList.add(
                MapMarkerInfo.MapMarkerInfoBuilder().setPosition(geoPoint).setIcon(
                    icon = MapIcon.Builder(DrawableIds.oa_ic_trip_start).setSize(
                        MapIconSize.DimenSize(
                            DimenResources.dimen_18,
                            DimenResources.dimen_18
                        ).build()
                    ).build()
                ).setZIndex(3).build()
            )
        }
        // The end marker is 18 wide and 24 tall, with a destination anchor instead of the default
        // one.
        tripItem.end?.location?.let { geoPoint ->
            markersList.add(
                MapMarkerInfo.MapMarkerInfoBuilder().setPosition(geoPoint).setIcon(
                    icon = MapIcon.Builder(DrawableIds.oa_ic_trip_end).setSize(
                        MapIconSize.DimenSize(
                            DimenResources.dimen_18,
                            DimenResources.dimen_24
                        ).build()
                    ).setAnchor(MapIconAnchor.DESTINATION_ICON).build()
                ).setZIndex(4).build()
            )
        }
        setMarkers(markersList)
    }

    private fun configureGeoPoints(tripItem: UbiTrip) {
        // The trip's route is decoded through the injected decoder. The same model is used both as
        // the only route and as the source of points for the camera bounds.
        val map = tripItem.toTripMapModel(geoJsonDecoder)
        setRoutes(listOf(map))
        // The camera is fitted to every point of the route with an ease animation rather than
        // centred on a marker.
        emitMarkerAction(
            MapCamera.CameraOperation.BoundsLocation(map.points, Animation2.Ease()))
    }

    companion object
}
