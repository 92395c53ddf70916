/*
 * Pairs each battery and range row with a string resource id for its label and a drawable id for
 * its icon. toBatteryInformationItem resolves the label and shows the caller's value as right
 * text.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.res.DrawableIds
import app.resources3.StringResourceIds

enum class BatteryInformation(
    val text: Int,
    val icon: Int
) {
    EV_RANGE              (StringResourceIds.chargemanagement_ev_range,               DrawableIds.oa_ic_battery),
    EV_RANGE_WITH_AC      (StringResourceIds.chargemanagement_ev_range_with_ac,       DrawableIds.oa_ic_ev_fan),
    FUEL_RANGE            (StringResourceIds.chargemanagement_fuel_range,             DrawableIds.oa_ic_ev_fuel),
    TOTAL_RANGE_WITH_AC   (StringResourceIds.chargemanagement_total_range_with_ac,    DrawableIds.oa_ic_ev_navigate),
}
