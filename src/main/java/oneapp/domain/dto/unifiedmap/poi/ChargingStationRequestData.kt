/*
 * Holds the filters of a charging station search; the nullable fields are filters that may be left
 * unset.
 */
package oneapp.domain.dto.unifiedmap.poi

data class ChargingStationRequestData(
    val plugTypes: List<String>,
    val minPowerLevel: Int,
    val maxPowerLevel: Int?,
    val authMethods: List<String>,
    val cableAttached: List<String>,
    val open24h: Boolean?,
    val available: Boolean?,
) : POISearchRequestData.StationData {
    companion object
}
