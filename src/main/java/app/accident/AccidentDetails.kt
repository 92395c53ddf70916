/*
 * Accident view where every field may be null, including vehicle, crash details and timestamp.
 */
package app.accident

import org.joda.time.DateTime

data class AccidentDetails(
    val accidentId: String?,
    val vehicle: AccidentVehicle?,
    val crashDetails: AccidentCrashDetails?,
    val recordedAt: DateTime?,
    val title: String?,
    val description: String?
)
