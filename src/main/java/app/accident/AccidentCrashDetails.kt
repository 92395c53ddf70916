/*
 * Crash specifics for an accident; every field may be null except positions, which is a list of
 * map coordinates.
 */
package app.accident

import oneapp.domain.dto.acn.AccidentImpactDirection
import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng

data class AccidentCrashDetails(
    val location: MapLatLng?,
    val speed: AccidentSpeedDetails?,
    val severity: AccidentSeverity?,
    val impactDirection: AccidentImpactDirection?,
    val positions: List<MapLatLng>
)
