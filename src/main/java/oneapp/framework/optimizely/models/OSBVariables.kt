/*
 * Maps five constants to keys; every key except SHOW_HISTORY's starts with osb.
 */
package oneapp.framework.optimizely.models

enum class OSBVariables(val key: String) {
    SERVICE_TYPE("osb_service_type"),
    OSB_SLIDER("osb_slider"),
    OSB_ALERT_DAYS("osb_alert_days"),
    SHOW_HISTORY("show_history"),
    OSB_LOCAL_SERVICE_URL("osb_local_service_url")
}
