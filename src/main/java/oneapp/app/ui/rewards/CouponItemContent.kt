/*
 * Shows a pending-tasks item's tasks through TaskList in a lazy list row, with the content sized
 * to 95 percent of the list's width.
 */
package oneapp.app.ui.rewards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CouponItemContent(
    private val item: RewardsViewModel.State.Item.PendingTasks,
    private val modifier: Modifier
) {

    @Composable
    fun LazyItemScope.ItemContent() {
        // Only contentModifier carries the supplied modifier; TaskList itself gets a bare
        // Modifier.
        TaskList(
            modifier = Modifier,
            allTasks = item.tasks,
            contentModifier = modifier.fillParentMaxWidth(fraction = 0.95f)
        )
    }
}
