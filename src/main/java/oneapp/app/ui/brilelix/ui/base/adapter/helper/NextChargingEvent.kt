/*
 * These are the next-charging row states. NEXT_CHARGE_EVENT has no label id, so its row needs
 * topText to show any text.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.resources3.StringResourceIds

enum class NextChargingEvent(val text: Int? = null) {
    SET_EVENT(StringResourceIds.chargemanagement_next_charging_event_set_listview),
    NEXT_CHARGE_EVENT,
    DISABLED_BY_SMART_CHARGING(StringResourceIds.calmelio_disabled_by_smart_charging)
}
