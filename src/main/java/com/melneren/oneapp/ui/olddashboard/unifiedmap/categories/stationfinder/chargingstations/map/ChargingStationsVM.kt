/*
 * Supplies charging-station markers to the map on top of a shared POI stations view model.
 * mapStations turns a search result into marker wrappers. Items at duplicate locations are first
 * moved east by a fixed longitude offset so their markers do not stack. Items that are not
 * charging stations are dropped, the selected one is flagged, and IGNORE markers are removed.
 * isCameraWithinSearchArea compares the camera with the last searched area in cameraState.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.map

import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.UnifiedPOIStationsVM
import app.context.CoroutineDispatchers
import app.map.camera.MapCameraInfo.MapCameraInfoImpl
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POISearch
import oneapp.domain.dto.unifiedmap.poi.POISearch.POISearchItem
import map.poi.PoiUseCase
import app.info.ResourceResolver
import app.poi2.POISearchPosition.Precision
import app.map.chargingstations.ChargingStationsMapItem
import app.map.chargingstations.ChargingStationsPOIWrapper
import app.map.chargingstations.findDuplicateLocations
import app.strings.StringResolver

class ChargingStationsVM(
    contextProvider: CoroutineDispatchers,
    useCase: PoiUseCase,

    mapPoiMapper: MarkerListMapper<ChargingStationsPOIWrapper>,

    stringProvider: StringResolver,
    resourceProvider: ResourceResolver

) : UnifiedPOIStationsVM<ChargingStationsPOIWrapper>(
    contextProvider,
    useCase,
    mapPoiMapper,
    stringProvider,
    resourceProvider
), ChargingStationsMapItem {

    companion object {
        /**
         * In degrees of longitude; for example, a duplicate at lng 13.4000 is moved to 13.4015.
         */
        private const val DUPLICATE_LOCATION_LNG_OFFSET = 0.0015
    }

    override val type: POIBase.StationType = POIBase.StationType.ChargingStation

    private val categoryId = UnifiedMapSearchCategoryId.CHARGING_STATIONS
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = categoryId

    // Shifts the item's longitude by a fixed offset
    private fun POISearchItem.offsetLongitude(): POISearchItem {
        // Changes the item in place and returns that same item, so the object inside
        // poiSearch.items also carries the shifted position.
        this.latLng = MapLatLng(
            this.latLng.lat,
            this.latLng.lng + DUPLICATE_LOCATION_LNG_OFFSET
        )
        return this
    }

    override fun isCameraWithinSearchArea(cameraInfo: MapCameraInfoImpl): Boolean? {
        // Returns null, meaning unknown, until a search position has been recorded.
        val lastSearchPosition = cameraState.value ?: return null
        return when {
            // A zoom change that lands in another precision level counts as outside, even if the
            // bounds would still fit.
            Precision.fromZoomLevel(cameraInfo.currentZoom.value) != lastSearchPosition.precision -> {
                false
            }
            // The four edge checks require the camera rectangle to lie inside the searched one.
            // For example, a camera north edge at lat 52.7 against a searched north edge at 52.6
            // gives false.
            cameraInfo.northWestCorner.lat > lastSearchPosition.nwCorner.lat -> {
                false
            }
            cameraInfo.northWestCorner.lng < lastSearchPosition.nwCorner.lng -> {
                false
            }
            cameraInfo.southEastCorner.lat < lastSearchPosition.seCorner.lat -> {
                false
            }
            cameraInfo.southEastCorner.lng > lastSearchPosition.seCorner.lng -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun mapStations(poiSearch: POISearch, selectedStationId: String?): List<ChargingStationsPOIWrapper> {
        // The duplicate set is computed once, before any item is shifted.
        val duplicateLocations = poiSearch.items.findDuplicateLocations()
        val mappedList = poiSearch.items
            .mapNotNull { dataItem ->
                if (duplicateLocations.contains(dataItem)) {
                    // The shift happens before the type check, so duplicates of other types are
                    // moved too, even though they are dropped next.
                    dataItem.offsetLongitude()
                }
                if (dataItem.type == POIBase.StationType.ChargingStation) {
                    // Marks the wrapper as selected only when its id equals selectedStationId.
                    ChargingStationsPOIWrapper(dataItem.id == selectedStationId, dataItem)
                } else {
                    null
                }
            }
            .filterNot { it.markerType == POIType.IGNORE }
        return mappedList
    }
}
