/*
 * Maps accident list records and their vehicles to domain models, returning null instead of
 * throwing when a required field is absent.
 */
package oneapp.framework.transformations

import app.accident.Accident
import app.accident.AccidentVehicle
import oneapp.domain.dto.acn.AccidentSeverity
import oneapp.domain.dto.map.MapLatLng
import oneapp.framework.network.models.AccidentsResponse

fun AccidentsResponse.AccidentResponse.toAccidentSummary(): Accident? = try {
    Accident(
        accidentId = accidentId!!,
        vehicle = vehicle?.toVehicle()!!,
        severity = AccidentSeverity.fromBackendValue(severity)!!,
        location = MapLatLng.invoke(location?.lat, location?.lng)!!,
        recordedAt = recordedAt!!,
        title = title
    )
} catch (e: Exception) {
    // Records with missing required fields are dropped
    null
}

/**
 * If vin, model or year is null, the vehicle maps to null. toAccidentSummary's
 * vehicle?.toVehicle()!! then throws as well, so the whole accident is dropped.
 */
fun AccidentsResponse.AccidentResponse.AccidentVehicle.toVehicle(): AccidentVehicle? = try {
    AccidentVehicle(
        vin = vin!!,
        model = model!!,
        year = year!!
    )
} catch (e: Exception) {
    null
}
