/*
 * Item content for a reorderable lazy list. Each card is wrapped in a ReorderableItem tied to the
 * shared reorder state. Its content gets the dragging flag and is drawn by ReorderableCardItem,
 * using the card, vehicle type and remove handler.
 */
package oneapp.app.ui.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

class ScreenContentItemsDefault8(val `$items`: List<Any>, val `$reorderableState`: ReorderableLazyListState, val `$daType`: DAType, val `$onCardRemoveClick`: Function1<DashboardCard, Unit>) {
	@Composable
	operator fun invoke(p1: LazyItemScope, p2: Int) {
		val card = `$items`[p2] as DashboardCard
		// The card itself is passed as the reorderable item's key.
		p1.ReorderableItem(`$reorderableState`, card, content = { isDragging -> with(ReorderableCardItem(card, `$daType`, `$onCardRemoveClick`, `$reorderableState`)) { Content(isDragging) } })
	}
}
