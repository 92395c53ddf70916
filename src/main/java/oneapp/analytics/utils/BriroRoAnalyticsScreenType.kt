/*
 * Names BriroRo screens as relative paths under settings and status, with disclaimer and stop
 * pages nested below them.
 */
package oneapp.analytics.utils

import oneapp.utilsnative.extensions.empty

enum class BriroRoAnalyticsScreenType(val screen: String) {
    /**
     * The dashboard takes String.empty as its screen instead of a named path.
     */
    DASHBOARD(String.empty),
    SETTINGS("settings"),
    SETTINGS_VIEW_DISCLAIMER("settings/view-disclaimer"),
    SETTINGS_ACCEPT_DISCLAIMER("settings/accept-disclaimer"),
    STATUS("status"),
    STATUS_VIEW_DISCLAIMER("status/view-disclaimer"),
    STATUS_STOP("status/stop"),
    STATUS_STOP_VIEW_DISCLAIMER("status/stop/view-disclaimer")
}
