/*
 * Names climate-schedule screens as relative paths. The list screen uses String.empty, and the
 * accept-disclaimer screens are nested under add or modify.
 */
package oneapp.analytics.utils

import oneapp.utilsnative.extensions.empty

enum class ClimateScheduleAnalyticsScreenType(val screen: String) {
    LIST(String.empty),
    ADD("add"),
    MODIFY("modify"),

    // Disclaimer flow
    VIEW_DISCLAIMER("view-disclaimer"),
    ADD_ACCEPT_DISCLAIMER("add/accept-disclaimer"),
    MODIFY_ACCEPT_DISCLAIMER("modify/accept-disclaimer");
}
