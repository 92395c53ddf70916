/*
 * Turns hydrogen station POI wrappers into map markers for the station finder map. convert reads
 * the wrapper's location and picks a drawable from its markerType, then builds a MapMarkerInfo
 * that carries the wrapper as its payload. The result is null when the station has no location or
 * its type has no style, such as IGNORE.
 */
package app.hydrogen.map

import androidx.annotation.VisibleForTesting
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper
import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.bases.map.MarkerListMapper.DrawableWithSize
import app.resources2.DimenResources
import app.mapicon.MapIcon
import app.mapicon.MapIconSize
import app.map.marker.MapMarkerInfo
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.map.POIType
import oneapp.mapdata.icon.MapIconAnchor
import oneapp.utilsnative.extensions.letBoth
import app.res.DrawableIds

internal class HydrogenMarkerFactory : MarkerListMapper<HydrogenStationsPOIWrapper>() {

    override fun convert(order: Int, item: HydrogenStationsPOIWrapper): MapMarkerInfo? {
        val location: MapLatLng? = item.poi.latLng
        val style: DrawableWithSize? = getMarkerStyle(item.markerType)
        // Builds the marker only when the station has a location
        return letBoth(location, style) { latLng, markerStyle -> buildMarkerOptions(item, latLng, markerStyle) }
    }

    /**
     * Every styled type uses the same 32 by 44 dimens and differs only in drawable, by colour and
     * selection. For example, AVAILABLE gives the green fuel icon. Any other type returns null.
     */
    @VisibleForTesting
    fun getMarkerStyle(type: POIType): DrawableWithSize? = when (type) {
        POIType.AVAILABLE -> DrawableWithSize(DrawableIds.oa_ic_marker_green_fuel, DimenResources.dimen_32, DimenResources.dimen_44)
        POIType.UNAVAILABLE -> DrawableWithSize(DrawableIds.oa_ic_marker_red_fuel, DimenResources.dimen_32, DimenResources.dimen_44)
        POIType.IN_CONSTRUCTION -> DrawableWithSize(DrawableIds.oa_ic_marker_grey_fuel, DimenResources.dimen_32, DimenResources.dimen_44)
        POIType.AVAILABLE_SELECTED -> DrawableWithSize(DrawableIds.oa_ic_marker_green_fuel_selected, DimenResources.dimen_32, DimenResources.dimen_44)
        POIType.UNAVAILABLE_SELECTED -> DrawableWithSize(DrawableIds.oa_ic_marker_red_fuel_selected, DimenResources.dimen_32, DimenResources.dimen_44)
        POIType.IN_CONSTRUCTION_SELECTED -> DrawableWithSize(DrawableIds.oa_ic_marker_grey_fuel_selected, DimenResources.dimen_32, DimenResources.dimen_44)
        else -> null
    }

    /**
     * The marker id is set only when the POI has an id. Markers are clustered and clickable at
     * z-index 1, and the wrapper is stored as the payload so click handling gets the station back.
     */
    private fun buildMarkerOptions(item: HydrogenStationsPOIWrapper, latLng: MapLatLng, style: DrawableWithSize?): MapMarkerInfo? {
        return style?.let {
            MapMarkerInfo.MapMarkerInfoBuilder()
                .apply {
                    item.poi.id?.let { id -> setMarkerId(id) }
                    setZIndex(1)
                    setPosition(latLng)
                    setPayloadObject(item)
                    setClustered(true)
                    setClickable(true)
                    // The icon is anchored with DESTINATION_ICON and sized from the style's width
                    // and height dimens.
                    setIcon(MapIcon.Builder(it.drawable).setAnchor(MapIconAnchor.DESTINATION_ICON).setSize(MapIconSize.DimenSize(style.width, style.height).build()).build())
                }.build()
        }
    }

    companion object
}
