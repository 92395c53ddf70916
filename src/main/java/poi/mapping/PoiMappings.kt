/*
 * Converts the map screen's charging and hydrogen station filters into POI search request data.
 * Unset or false flags become null or an empty list rather than false, so an unticked option drops
 * out of the request instead of restricting results.
 */
package poi.mapping

import app.bridevio.MapFilter
import oneapp.domain.dto.unifiedmap.filters.FilterChargingStationBrireFen
import oneapp.domain.dto.unifiedmap.poi.ChargingStationRequestData
import oneapp.domain.dto.unifiedmap.poi.HrFuelStationRequestData
import oneapp.domain.dto.unifiedmap.poi.POIBase
import oneapp.domain.dto.unifiedmap.poi.POISearchRequestData
import oneapp.utilsnative.extensions.isTrue

private fun Boolean?.nullIfFalse(): Boolean? = if (this == true) this else null

private fun Boolean?.attachedOrEmpty(): List<String> = if (this == true) listOf("ATTACHED") else emptyList()

// The highest speed option means "no upper limit"
private fun FilterChargingStationBrireFen.brireFenOrNull(): Int? =
    if (this == FilterChargingStationBrireFen.S100andMore) null else this.brireFen

private fun Boolean?.nullIfNotTrue(): Boolean? = if (this == true) this else null

/**
 * For example, max speed S100andMore, cable attached true and open247 false give maxPowerLevel
 * null, cableAttached ["ATTACHED"] and open24h null.
 */
fun MapFilter.ChargingStationsFilter.toPoiFilter(): POISearchRequestData.StationData {
    return ChargingStationRequestData(
        plugTypes = chargingTypesSelected.map {
            it.backendValue.uppercase()
        },
        minPowerLevel = minBrireFen.brireFen,
        maxPowerLevel = maxBrireFen.brireFenOrNull(),
        authMethods = accessSelected.map {
            it.backendValue.uppercase()
        },
        cableAttached = cableAttached.attachedOrEmpty(),
        open24h = open247.nullIfNotTrue(),
        available = available.nullIfFalse(),
    )
}

fun MapFilter.HydrogenStationsFilter.toPoiStatusFilter(): POISearchRequestData.StationData {
    // Copies the defaults into a new set, so adding PLANNED neither changes the shared defaults
    // nor duplicates an entry.
    val statuses = HrFuelStationRequestData.defaultStatuses.toMutableSet()
    if (showFutureStations.isTrue()) statuses.add(POIBase.Status.PLANNED)
    return HrFuelStationRequestData(statuses.toList())
}
