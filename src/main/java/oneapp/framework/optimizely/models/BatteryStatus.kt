/*
 * Maps four status options to key strings; PhevStatus holds the same four names and keys.
 */
package oneapp.framework.optimizely.models

enum class BatteryStatus(val key: String){
    ShowSchedule("show_schedule"),
    ShowNextCharge("show_next_charge"),
    ShowChargeTime("show_charge_time"),
    PublicWelviVia("public_charging_history"),
}
