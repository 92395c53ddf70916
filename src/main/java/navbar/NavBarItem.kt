package navbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import oneapp.design.widgets.navbar.state.NavBarBadge

data class NavBarItem(
        val id: Int,
        @DrawableRes
        val imageRes: Int,
        @StringRes
        val titleRes: Int = 0,
        val badgeConfig: NavBarBadge = NavBarBadge.DISABLED
) {

    /**
     * Both badge toggles return a modified copy and leave this item unchanged.
     */
    fun withBadgeDisabled(): NavBarItem = copy(badgeConfig = NavBarBadge.DISABLED)

    fun withBadgeEnabled(): NavBarItem = copy(badgeConfig = NavBarBadge.ENABLED)
}
