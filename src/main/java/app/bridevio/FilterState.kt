/*
 * Defines a closed set of map filter states: none, charging stations or hydrogen stations. Each
 * filter state pairs its options with a preselectedData of the matching MapFilter type. That field
 * is a var with no default, so every caller must pass it, even as null.
 */
package app.bridevio

import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen
import oneapp.domain.dto.unifiedmap.poi.POIDetails

sealed interface FilterState {
    object NoFilter : FilterState
    /**
     * By default every listed connector type, all FilterChargingStationBrireFen values and all
     * known Auth values are selected, and both toggles are false.
     */
    data class ChargingStations(
        val chargingTypes : List<POIDetails.Connector.Type> =
            listOf(
                POIDetails.Connector.Type.TYPE2,
                POIDetails.Connector.Type.CCS,
                POIDetails.Connector.Type.CHADEMO,
                POIDetails.Connector.Type.TYPE1,
                POIDetails.Connector.Type.TYPE3,
                POIDetails.Connector.Type.HOUSEHOLD
            ),
        val brireFen : List<FilterChargingStationBrireFen> =
            FilterChargingStationBrireFen.values().toList(),
        val accessSelected : List<POIDetails.Connector.Auth> =
            POIDetails.Connector.Auth.knownValues(),
        val cableAttached : Boolean? = false,
        val open247 : Boolean? = false,
        var preselectedData : MapFilter.ChargingStationsFilter?
    ) : FilterState

    data class HydrogenStations(
        val showFutureStations : Boolean? = false,
        var preselectedData : MapFilter.HydrogenStationsFilter?
    ) : FilterState
}
