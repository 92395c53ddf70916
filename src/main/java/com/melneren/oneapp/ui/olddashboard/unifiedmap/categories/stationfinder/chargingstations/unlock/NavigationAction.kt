/*
 * Names the navigation actions available within the station unlock flow.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

enum class NavigationAction {
    BATTERY_STATUS,
    RETRY,
    ENTER_MANUAL,
    RETURN,
}
