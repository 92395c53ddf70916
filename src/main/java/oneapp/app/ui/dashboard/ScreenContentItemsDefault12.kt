/*
 * Item content for a lazy list of cards that can be added. Each row is a card row that animates
 * when its position changes, is titled for the vehicle type, and sends the tapped card to the add
 * handler through its head icon.
 */
package oneapp.app.ui.dashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.getString
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType

class ScreenContentItemsDefault12(val `$items`: List<Any>, val `$daType`: DAType, val `$onCardAddClick`: Function1<DashboardCard, Unit>) {
	@OptIn(ExperimentalFoundationApi::class)
	@Composable
	operator fun invoke(p1: LazyItemScope, p2: Int) {
		// Assumes every entry is a DashboardCard; any other item throws ClassCastException.
		val card = `$items`[p2] as DashboardCard
		// remember, keyed on the handler, keeps one lambda instance across recompositions until
		// the handler changes.
		cardRowLayout(with(p1) { Modifier.animateItemPlacement() }, false, false, cardName = getString(card.getCardTitleRes(`$daType`)), card = card, onHeadIconClick = remember(`$onCardAddClick`) { { clicked: DashboardCard -> `$onCardAddClick`.invoke(clicked) } })
	}
}
