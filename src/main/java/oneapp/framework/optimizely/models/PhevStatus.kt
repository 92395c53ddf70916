/*
 * Repeats the four names and keys of BatteryStatus as a separate enum type.
 */
package oneapp.framework.optimizely.models

enum class PhevStatus(val key: String) {
    ShowSchedule("show_schedule"),
    ShowNextCharge("show_next_charge"),
    ShowChargeTime("show_charge_time"),
    PublicWelviVia("public_charging_history"),
}
