/*
 * Defines the fixed set of bottom navigation tabs, each a singleton NavBarItem pairing a view id
 * with a drawable icon.
 */
package navigation.tabs

import androidx.annotation.DrawableRes
import app.res.DrawableIds
import app.resources.ViewIds
import navbar.NavBarItem

sealed class BottomNavTab(
	id: Int,
	@DrawableRes imageRes: Int
) : NavBarItem(id, imageRes) {

	companion object {
		/**
		 * Builds a new list on each read. Its order, vehicle first and support last, differs from
		 * the declaration order below.
		 */
		val allTabs: List<BottomNavTab>
			get() = listOf(VehicleTab, MapTab, NotificationTab, ProfileTab, SupportTab)
	}

	object NotificationTab : BottomNavTab(
		id = ViewIds.notificationPage,
		imageRes = DrawableIds.oa_ic_notification
	)

	object ProfileTab : BottomNavTab(
		id = ViewIds.profilePage,
		imageRes = DrawableIds.oa_ic_user
	)

	object SupportTab : BottomNavTab(
		id = ViewIds.supportPage,
		imageRes = DrawableIds.oa_ic_support
	)

	object MapTab : BottomNavTab(
		id = ViewIds.mapPage,
		imageRes = DrawableIds.oa_ic_location
	)

	object VehicleTab : BottomNavTab(
		id = ViewIds.vehiclePage,
		imageRes = DrawableIds.oa_ic_car
	)
}
