/*
 * This is a one-entry row for public charging history. Its nullable text id goes through orZero
 * when it is mapped.
 */
package oneapp.app.ui.brilelix.ui.base.adapter.helper

import app.res.DrawableIds
import app.resources3.StringResourceIds

enum class WelviVia(
    val text: Int? = null,
    val icon: Int
) {
    SET_CHARGING_HISTORY(StringResourceIds.chargingnetwork_batterystatus_public_charging_history_description, DrawableIds.oa_ic_electric)
}
