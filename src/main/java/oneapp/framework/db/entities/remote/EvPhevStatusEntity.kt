/*
 * Room keeps one row of charging and energy status for each vin, holding fuel and battery levels,
 * charging state and times. Three ranges and the next charging event are flattened into prefixed
 * columns, while the schedule list is held only in memory.
 */
package oneapp.framework.db.entities.remote

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import oneapp.utilsnative.extensions.empty
import org.joda.time.DateTime

@Entity
data class EvPhevStatusEntity(
    @PrimaryKey var vin: String = String.empty(),
    var fuelLevel: Int? = null,
    var batteryLevel: Int? = null,
    var chargingStatus: String? = null,
    var remainingChargeTime: Int? = null,
    @Embedded(prefix = "evrange") var evRange: RangeEmbedded? = null,
    @Embedded(prefix = "fuelrange") var fuelRange: RangeEmbedded? = null,
    @Embedded(prefix = "evrangewithac") var evRangeWithAc: RangeEmbedded? = null,
    var canSetNextChargingEvent: Boolean? = null,
    @Embedded(prefix = "nextchargingevent") var nextChargingEvent: NextChargingEventEmbedded? = null,
    @Ignore var chargingSchedules: List<EvPhevChargingScheduleEntity> = emptyList(),
    var chargingTime: DateTime? = null
) {

    /**
     * Room adds the embed prefix to each column name, so the same class yields distinct columns
     * such as evrangeunit and fuelrangeunit.
     */
    data class RangeEmbedded(
        var unit: String? = null,
        var value: Double? = null
    )

    data class NextChargingEventEmbedded(
        var type: String? = null,
        var weekDay: Int? = null,
        var startTime: DateTime? = null,
        var endTime: DateTime? = null
    )
}
