/*
 * Three-valued enum: NONE plus two vehicle schedule disclaimer variants.
 */
package oneapp.domain.dto.privorio

enum class DisableSchedulesDisclaimerType {
    NONE,
    VEHICLE_WITH_DISABLE_SCHEDULE_CAPABILITIES_DISCLAIMER,
    VEHICLE_WITH_CHARGING_SCHEDULES_LIMITED_FUNCTIONALITY_DISCLAIMER,
}
