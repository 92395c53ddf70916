/*
 * Maps five banner settings, for server outage, planned maintenance, a custom message and
 * maintenance dates, to keys.
 */
package oneapp.framework.optimizely.models

enum class CriticalInfoBanerVariables(val key: String) {
    SERVER_DOWN("is_server_down"),
    MAINTENANCE("is_maintenance_planned"),
    CUSTOM_MESSAGE("custom_message"),
    MAINTENANCE_END_DATE("maintenance_end_date"),
    MAINTENANCE_BEGIN_DATE("maintenance_begin_date")
}
