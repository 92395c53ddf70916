/*
 * Maps eight charging-related constants to string keys, where some keys differ from their constant
 * names.
 */
package oneapp.framework.optimizely.models

enum class CalmeLioVariables(val key: String) {
    SMART_CHARGING("smart_charging"),
    /**
     * The key text here does not follow the constant name.
     */
    HOME_CHARGING_SERVICE_CARD("show_dashboard_card"),
    FIND_OUT_MORE("show_find_out_more"),
    SHOW_CHARGING_POWER_SLIDER("show_charging_power_slider"),
    SHOW_CHARGING_HISTORY("show_charging_history"),
    SHOW_FIRMWARE_UPDATE("show_firmware_update"),
    UK_REGULATIONS("uk_regulations"),
    CHARGER_LOCATION_LIST("charger_location_list")
}
