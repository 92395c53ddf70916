/*
 * Converts the accident-detail network response into the app's AccidentDetails model. Nested crash
 * and speed objects that are null stay null, and backend strings go through each enum's
 * fromBackendValue.
 */
package oneapp.framework.transformations

import app.accident.AccidentDetails
import app.accident.AccidentCrashDetails
import app.accident.AccidentSpeedDetails
import oneapp.domain.dto.acn.AccidentImpactDirection
import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.units.UnitType
import oneapp.framework.network.models.AccidentDetailsResponse

fun AccidentDetailsResponse.toAccidentDetails() = AccidentDetails(
    accidentId = accidentId,
    vehicle = vehicle?.toVehicle(),
    crashDetails = crashDetails?.toCrashDetails(),
    recordedAt = recordedAt,
    title = title,
    description = description
)

/**
 * Positions without an index are dropped and the rest are ordered ascending by index, so indices
 * 3, null, 1 yield points for 1 then 3. Entries that MapLatLng.invoke returns null for are
 * skipped, and a missing list becomes empty.
 */
fun AccidentDetailsResponse.AccidentCrashDetails.toCrashDetails() = AccidentCrashDetails(
    location = MapLatLng.invoke(lat = location?.lat, lng = location?.lng),
    speed = speed?.toSpeed(),
    severity = AccidentSeverity.fromBackendValue(severity),
    impactDirection = AccidentImpactDirection.fromBackendValue(impactDirection),
    positions = positions?.filterNot { it.position == null }
        ?.sortedBy { it.position }
        ?.mapNotNull { MapLatLng.invoke(it.lat, it.lng) }
        ?: emptyList(),
)

/**
 * The raw unit string is first resolved to a UnitType and then narrowed to its speed unit.
 */
fun AccidentDetailsResponse.AccidentCrashDetails.AccidentSpeed.toSpeed() = AccidentSpeedDetails(
    value = value,
    unit = UnitType.fromBackendValue(unit).getSpeedUnit()
)
