/*
 * Vehicle status snapshot nested three levels deep, from Status categories down to Sections and
 * then Values.
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.domain.dto.map.MapLatLng
import org.joda.time.DateTime

/**
 * Besides the status list, every top-level field is nullable, including the position and both
 * timestamps.
 */
data class VehicleStatus(
    val cautionOverallCount: Int?,
    val locationAcquisitionDatetime: DateTime?,
    val occurrenceDate: DateTime?,
    val latLng: MapLatLng?,
    val status: List<Status>
) {
    data class Status(
        val category: String?,
        val displayOrder: Int?,
        val sections: List<Section>
    ) {
        data class Section(
            val section: String?,
            val values: List<Value>
        ) {
            /**
             * Both the numeric status and its text are nullable, so a Value can carry neither.
             */
            data class Value(
                val status: Int?,
                val value: String?
            )
        }
    }
}
