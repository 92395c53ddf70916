package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.res.DrawableIds
import app.resources3.StringResourceIds

enum class ChargingSchedule(
    val text: Int,
    val icon: Int
) {
    CREATE_SCHEDULE(StringResourceIds.chargemanagement_charging_schedules_add_listview, DrawableIds.oa_ic_clock),
    LIST_SCHEDULE(StringResourceIds.chargemanagement_charging_schedules_list_listview, DrawableIds.oa_ic_clock),
    /**
     * Uses the calmelio string shared with NextChargingEvent; every entry shows the clock
     * icon.
     */
    DISABLED_BY_SMART_CHARGING(StringResourceIds.calmelio_disabled_by_smart_charging, DrawableIds.oa_ic_clock)
}
