/*
 * Describes one navigation bar entry by id, icon, title and badge. Badge changes return new items
 * instead of changing this one.
 */
package navbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import oneapp.design.widgets.navbar.state.NavBarBadge

open class NavBarItem(
        val id: Int,
        @DrawableRes
        val imageRes: Int,
        @StringRes
        val titleRes: Int = 0,
        val badgeConfig: NavBarBadge = NavBarBadge.DISABLED
) {

    /**
     * Always builds a plain NavBarItem, so a subclass instance loses its own type and any extra
     * state.
     */
    fun withBadgeDisabled(): NavBarItem = NavBarItem(id, imageRes, titleRes, NavBarBadge.DISABLED)

    fun withBadgeEnabled(): NavBarItem = NavBarItem(id, imageRes, titleRes, NavBarBadge.ENABLED)
}
