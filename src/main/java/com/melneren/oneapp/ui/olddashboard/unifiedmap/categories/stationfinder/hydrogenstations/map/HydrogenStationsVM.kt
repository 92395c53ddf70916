/*
 * Shows hydrogen fuel stations as map markers, built on a shared POI stations view model that
 * provides the camera state, the use case and the marker mapping. It reports a fixed search
 * category and station type, decides whether the current camera still lies inside the last
 * searched area, and turns search results into marker wrappers that carry a selected flag.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.hydrogenstations.map

import app.map.camera.MapCameraInfo.MapCameraInfoImpl
import com.melneren.oneapp.ui.olddashboard.unifiedmap.UnifiedMapSearchCategoryId
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.UnifiedPOIStationsVM
import app.context.CoroutineDispatchers
import app.hydrogen.map.HydrogenStationMarker
import app.hydrogen.map.HydrogenStationsPOIWrapper
import app.info.ResourceResolver
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POISearch
import app.strings.StringResolver
import map.poi.PoiUseCase

class HydrogenStationsVM(
    contextProvider: CoroutineDispatchers,
    useCase: PoiUseCase,
    mapPoiMapper: MarkerListMapper<HydrogenStationsPOIWrapper>,
    stringProvider: StringResolver,
    resourceProvider: ResourceResolver
) : UnifiedPOIStationsVM<HydrogenStationsPOIWrapper>(
    contextProvider,
    useCase,
    mapPoiMapper,
    stringProvider,
    resourceProvider
), HydrogenStationMarker {
    private val categoryId = UnifiedMapSearchCategoryId.HYDROGEN_STATIONS
    override fun getSearchCategoryId(): UnifiedMapSearchCategoryId? = categoryId
    /**
     * The station type is HrFuelStation, the same value that mapStations keeps.
     */
    override val type: POIBase.StationType = POIBase.StationType.HrFuelStation

    // Inside only when the visible camera area lies within the last searched area.
    override fun isCameraWithinSearchArea(cameraInfo: MapCameraInfoImpl): Boolean? {
        // This returns null rather than false when no search area has been recorded yet.
        return cameraState.value?.let {
            when {
                // For example, with a searched area from north-west (50.0, 8.0) to south-east
                // (49.0, 9.0), a camera whose north-west latitude is 50.2 reaches past the north
                // edge, so the result is false.
                cameraInfo.northWestCorner.lat > it.nwCorner.lat -> false
                cameraInfo.northWestCorner.lng < it.nwCorner.lng -> false
                cameraInfo.southEastCorner.lat < it.seCorner.lat -> false
                cameraInfo.southEastCorner.lng > it.seCorner.lng -> false
                else -> true
            }
        }
    }

    /**
     * Items of any other station type are dropped, and each kept item is wrapped with a flag that
     * is true only when its id equals selectedStationId.
     */
    override fun mapStations(input: POISearch, selectedStationId: String?): List<HydrogenStationsPOIWrapper> {
        return input.items
            .mapNotNull { poi ->
                when {
                    poi.type == POIBase.StationType.HrFuelStation -> {
                        // A null selectedStationId marks no station as selected.
                        val isSelected = poi.id == selectedStationId
                        HydrogenStationsPOIWrapper(isSelected, poi)
                    }
                    else -> null
                }
            }
            .filter { poi -> poi.markerType != POIType.IGNORE }
    }

}
