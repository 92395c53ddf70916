package oneapp.framework.db.entities.remote

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import oneapp.domain.dto.bases.Day
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

/**
 * Class for EvPhevChargingSchedule entity.
 * @property id         Schedule id
 * @property vehicleVin Unique vehicle identifier (vin number)
 * @property enabled    Indicates if the schedule is enabled (true) or disabled (false)
 * @property type       Schedule type
 * @property startTime  Schedule start time
 * @property endTime    Schedule end time
 * @property days       Days of the week when the schedule repeats
 */
@Entity(
        primaryKeys = ["vehicleVin", "id"],
        indices = [Index(value = ["vehicleVin"])],
        foreignKeys = [(ForeignKey(
                entity = EvPhevStatusEntity::class,
                parentColumns = ["vin"],
                childColumns = ["vehicleVin"],
                onUpdate = ForeignKey.CASCADE,
                onDelete = ForeignKey.CASCADE))]
)
/**
 * Keyed by vehicle and id together, so the same id may repeat across vehicles. Each row needs an
 * EvPhevStatusEntity with a matching vin; deleting that status row deletes its schedules, and
 * changing its vin carries them along.
 */
data class EvPhevChargingScheduleEntity(
    var id: Int = 0,
    var vehicleVin: String = String.empty,
    var enabled: Boolean? = null,
    var type: String? = null,
    var startTime: DateTime? = null,
    var endTime: DateTime? = null,
    var days: List<Day> = emptyList()
)
