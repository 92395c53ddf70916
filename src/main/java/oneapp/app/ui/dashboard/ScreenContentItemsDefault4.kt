/*
 * Item content for a lazy list of fixed cards: each index renders a static card item, titled by
 * the card's string resource for the vehicle type.
 */
package oneapp.app.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.theme.getString
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

class ScreenContentItemsDefault4(val `$items`: List<Any>, val `$daType`: DAType) {
	@Composable
	operator fun invoke(p1: LazyItemScope, p2: Int) {
		// Any entry that is not a DashboardCard fails this cast.
		val card = `$items`[p2] as DashboardCard
		staticCardItem(getString(card.getCardTitleRes(`$daType`)), card)
	}
}
