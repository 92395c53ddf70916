/*
 * Notified when the filter menu state changes, with flags for user action and forced refresh.
 */
package app.tabs3

import jalnonia.FilterMenuState

fun interface TabRefreshListener {
    fun onMenuStateChanged(
        menuState: FilterMenuState?,
        afterUserAction: Boolean,
        forceRefresh: Boolean,
    )
}
