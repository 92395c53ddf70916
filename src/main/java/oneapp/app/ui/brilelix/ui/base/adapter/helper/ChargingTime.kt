/*
 * SET_TIME carries a prompt label id, while TIME_EXISTS has none and relies on the time text the
 * caller supplies.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.res.DrawableIds
import app.resources3.StringResourceIds

enum class ChargingTime(
    val text: Int? = null,
    val icon: Int
) {
    SET_TIME(StringResourceIds.chargemanagement_charging_time_set_listview, DrawableIds.oa_ic_clock),
    TIME_EXISTS(icon = DrawableIds.oa_ic_clock)
}
