/*
 * Keeps the map state for an area-limit screen: one area circle and one user-location marker.
 * drawAreaCircle rebuilds the circle from a given center, or from the previous circle's center
 * when none is given, then asks the camera to fit the circle's bounding corners.
 * updateUserLocation merges a location pin into the current marker list under a lock and records
 * the latest location state. Whenever the base class reports added map objects, an ObjectsRendered
 * event is posted for the view to react to.
 */
package com.melneren.oneapp.ui.olddashboard.arealimit

import map.area.MapAreaCircle
import map.area.MapAreaCircleStyle
import app.map.MapCamera
import com.melneren.oneapp.base.vm.map.BaseMapViewModel
import com.melneren.oneapp.base.vm.map.MapViewModelContract
import com.melneren.oneapp.util.GeoOffsetCalculator
import app.context.CoroutineDispatchers
import mapconfig.MapConfig
import app.mapicon.MapIcon
import app.map3.Animation2
import app.map3.MapColorSpec
import app.map3.MapObject
import app.map.marker.MapMarkerInfo
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.units.DistanceUnit
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.utils.bases.binding.SingleLiveEvent
import app.resources.ColorIds
import app.resources.DrawableIds

/**
 * Area-limit map screen state: one circle plus the user's location pin. The map config is set
 * once at construction, with its defaults.
 */
class AreaLimitMapVM(
    contextProvider: CoroutineDispatchers,
    sharePreferenceManager: PreferenceHolder,
) : BaseMapViewModel(contextProvider, sharePreferenceManager), AreaLimitView {

    /**
     * Backing event source; the public events getter returns this same instance.
     */
    private val _events = SingleLiveEvent<AreaLimitView.ViewEvent>()
    val events: SingleLiveEvent<AreaLimitView.ViewEvent>
        get() = _events

    init {
        setMapConfig(
            MapConfig()
        )
    }

    /**
     * Returns an unbuilt builder, so the caller must call build(). The fixed id "user.loc.id" is
     * what updateUserLocation searches for to find and replace the existing pin.
     */
    private fun createUserLocationPin(latLng: MapLatLng): MapMarkerInfo.MapMarkerInfoBuilder {
        return MapMarkerInfo.MapMarkerInfoBuilder()
            .setMarkerId("user.loc.id")
            .setPosition(latLng)
            .setIcon(
                MapIcon.Builder(
                    iconResId = DrawableIds.map_current_loc_pin,
                ).build()
            )
    }

    /**
     * Posts the event for every callback, including an empty list, and ignores which objects were
     * added.
     */
    override fun onObjectsAdded(objects: List<MapObject>) {
        _events.postValue(
            AreaLimitView.ViewEvent.ObjectsRendered
        )
    }

    fun drawAreaCircle(
        center: MapLatLng?,
        radiusInMeters: Double,
    ) {
        // The circle is found by its fixed id, which is the same id every new circle below is
        // given.
        val currentCircle = observeSegments().value.firstOrNull {
            it.id == "area.circle.id"
        }

        // With no new center and no earlier circle there is nothing to draw, so neither the
        // circles nor the camera change.
        if (center == null && currentCircle == null) {
            return
        }
        // An explicit center wins; otherwise the previous circle keeps its position and only its
        // radius changes.
        val circleCenter = center ?: currentCircle?.center ?: MapLatLng.empty()

        val newCircle = MapAreaCircle(
            id = "area.circle.id",
            center = circleCenter,
            radius = radiusInMeters,
            style = MapAreaCircleStyle(
                circleColor = MapColorSpec.ColorBuilder(
                    colorResId = ColorIds.dark_blue_grey_10
                ).build(),
                opacity = 1.0
            ),
            unit = DistanceUnit.M
        )
        // The list holds only the new circle.
        setCircles(listOf(newCircle))
        // Fit the camera to the corners of the circle's bounding box
        val southEastPoint = GeoOffsetCalculator.offsetSouthEast(
            center = newCircle.center,
            radius = radiusInMeters
        )
        val northWestPoint = GeoOffsetCalculator.offsetNorthWest(
            center = newCircle.center,
            radius = radiusInMeters
        )
        // The south-east and north-west corners are opposite corners of the box, so fitting to
        // them frames the whole circle with a normal animation.
        emitMarkerAction(
            MapCamera.CameraOperation.BoundsLocation(
                bounds = listOf(southEastPoint, northWestPoint),
                animationType = Animation2.Normal(),
            )
        )
    }

    fun updateUserLocation(latLng: MapLatLng) {
        // Every call locks the same object, so two concurrent calls cannot both read the old
        // markers and overwrite each other's result.
        synchronized(observeSelectedItems()) {
            val newPin = createUserLocationPin(latLng).build()
            // This works on a new list, so the markers' current value is left untouched until
            // setMarkers runs.
            val currentPins = observeItems().value.toMutableList()

            val existingPin: MapMarkerInfo? = currentPins.firstOrNull {
                it.markerId == "user.loc.id"
            }
            if (existingPin != null) {
                // Check positions; if same ==> don't recreate it in UI
                if (!existingPin.position.isSame(newPin.position))  {
                    // Removing and re-adding moves the pin to the end of the list.
                    currentPins.remove(existingPin)
                    currentPins.add(newPin)
                }
            } else {
                currentPins.add(newPin)
            }
            // Called even when the pin was not replaced, with the same contents.
            setMarkers(currentPins)
            // The location state is updated on every call, even when the pin's position is
            // unchanged.
            setLocationState(MapViewModelContract.LatestUserLocationState(latLng))
        }
    }

    companion object
}
