/*
 * Holds an electric or hybrid vehicle's charge snapshot: fuel and battery levels, ranges, charging
 * state, the next charging event and the charging schedules. The nested enums turn backend strings
 * into constants through their fromBackendName lookups, and each lookup returns null when nothing
 * matches. Most fields are nullable, but chargingSchedules and each schedule's days are non-null
 * lists.
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.domain.dto.bases.Day
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

data class EvPhevStatus(
    val fuelLevel: Int?,
    val batteryLevel: Int?,
    val chargingStatus: ChargingStatus?,
    val remainingChargeTime: Int?,
    val evRange: Range?,
    val fuelRange: Range?,
    val evRangeWithAc: Range?,
    val canSetNextChargingEvent: Boolean?,
    val nextChargingEvent: NextChargingEvent?,
    val chargingSchedules: List<ChargingSchedule>,
    val chargingTime: DateTime?,
) {
    data class Range(
        val unit: String?,
        val value: Double?,
    )

    enum class ChargingStatus(val backendName: String) {
        NONE("none"),
        PLUGGED("plugged"),
        CHARGING("charging"),
        CHARGING_COMPLETED("chargeComplete"), ;

        companion object {
            /**
             * This searches entries with ==, so matching is exact and case-sensitive. A null or
             * unknown input such as "Charging" returns null instead of throwing as valueOf would.
             */
            fun fromBackendName(backendName: String?): ChargingStatus? {
                return entries.find { it.backendName == backendName }
            }
        }
    }

    data class NextChargingEvent(
        val type: NextChargingEventType?,
        val weekDay: Day?,
        val startTime: DateTime?,
        val endTime: DateTime?,
    )

    enum class ChargingScheduleType(val backendName: String) {
        START_ONLY("startOnly"),
        START_END("startEnd"), ;

        companion object {
            fun fromBackendName(backendName: String?): ChargingScheduleType? {
                // Unlike the other two lookups here, this one compares through the
                // equalsIgnoreCase extension instead of ==, and it returns null when no entry
                // matches.
                return entries.find {
                    it.backendName equalsIgnoreCase backendName
                }
            }
        }
    }

    enum class NextChargingEventType(val backendName: String) {
        START_ONLY("startOnly"),
        END_ONLY("endOnly"), ;

        companion object {
            fun fromBackendName(backendName: String?): NextChargingEventType? {
                // The match is exact, so null or "endonly" yields null.
                return entries.find { it.backendName == backendName }
            }
        }
    }

    data class ChargingSchedule(
        val id: Int?,
        val enabled: Boolean?,
        val type: ChargingScheduleType?,
        val startTime: DateTime?,
        val endTime: DateTime?,
        val days: List<Day>,
    )
}
