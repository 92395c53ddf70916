/*
 * Picks the composable for the dashboard item at an index according to the item's kind, running
 * inside a lazy list item scope.
 */
package oneapp.app.ui.rewards

import app.util4.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.DashboardItemContent(index: Int, items: List<RewardsViewModel.State.Item>) {
    // Index must lie within items, or the lookup throws; an InfoBottomSheet item draws nothing and
    // only calls AnalyticsTracker.track().
    when (val item = items[index]) {
        is RewardsViewModel.State.Item.TotalPoints -> PointsRow(state = item)
        is RewardsViewModel.State.Item.PendingTasks -> RewardsSection(state = item)
        is RewardsViewModel.State.Item.CompletedTasks -> ItemsRow(state = item)
        is RewardsViewModel.State.Item.ViewMore -> InfoMessage(state = item)
        is RewardsViewModel.State.Item.InfoBottomSheet -> AnalyticsTracker.track()
    }
}
