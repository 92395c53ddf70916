/*
 * Immutable record of one accident; every field is required except the optional title.
 */
package app.accident

import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng
import org.joda.time.DateTime

data class Accident(
    val accidentId: String,
    val vehicle: AccidentVehicle,
    val severity: AccidentSeverity,
    val location: MapLatLng,
    val recordedAt: DateTime,
    val title: String?
)
