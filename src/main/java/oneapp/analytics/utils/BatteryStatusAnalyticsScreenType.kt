/*
 * Names battery-status screens as slash-separated paths whose first segment is phev or ev. Deeper
 * segments lead to the disclaimer, charging-schedule, upcoming-charging, charging-time and
 * smart-charging pages.
 */
package oneapp.analytics.utils

enum class BatteryStatusAnalyticsScreenType(val screen: String) {
    PHEV("phev"),
    EV("ev"),

    // Disclaimer flow
    PHEV_DISCLAIMER("phev/view-disclaimer"),

    // Charging modes
    PHEV_CHARGING_SCHEDULE("phev/charging-schedule"),
    /**
     * The add and modify screens extend the schedule path by one segment; for example,
     * ev/charging-schedule plus /add gives ev/charging-schedule/add.
     */
    PHEV_CHARGING_SCHEDULE_ADD("phev/charging-schedule/add"),
    PHEV_CHARGING_SCHEDULE_MODIFY("phev/charging-schedule/modify"),
    EV_CHARGING_SCHEDULE("ev/charging-schedule"),
    EV_CHARGING_SCHEDULE_ADD("ev/charging-schedule/add"),
    EV_CHARGING_SCHEDULE_MODIFY("ev/charging-schedule/modify"),
    EV_UPCOMING_CHARGING("ev/upcoming-charging"),
    PHEV_UPCOMING_CHARGING("phev/upcoming-charging"),
    EV_CHARGING_TIME("ev/charging-time"),
    PHEV_CHARGING_TIME("phev/charging-time"),
    EV_SMART_CHARGING("ev/smart-charging"),
    PHEV_SMART_CHARGING("phev/smart-charging"),
    /**
     * These constant names end in _LIST, while their paths end in smart-charging/charger-list.
     */
    EV_SMART_CHARGING_LIST("ev/smart-charging/charger-list"),
    PHEV_SMART_CHARGING_LIST("phev/smart-charging/charger-list")
}
