/*
 * Room relation that loads an EV/PHEV status row together with every charging schedule whose
 * vehicleVin matches the status vin.
 */
package ev.phev.status

import androidx.room.Embedded
import androidx.room.Relation
import oneapp.framework.db.entities.remote.EvPhevChargingScheduleEntity
import oneapp.framework.db.entities.remote.EvPhevStatusEntity

/**
 * When embedded is null, toStatusEntity returns null and the loaded schedules are discarded.
 */
data class EvPhevStatusRelation(
    @Embedded val embedded: EvPhevStatusEntity?,
    @Relation(
        parentColumn = "vin",
        entityColumn = "vehicleVin",
    )
    val chargingSchedules: List<EvPhevChargingScheduleEntity>,
) {
    /** Returns the embedded status with the related charging schedules attached. */
    fun toStatusEntity(): EvPhevStatusEntity? = embedded?.copy(chargingSchedules = chargingSchedules)
}
