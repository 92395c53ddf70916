/*
 * Shows a completed-tasks item's tasks through TaskList in a lazy list row, with the content sized
 * to 95 percent of the list's width.
 */
package oneapp.app.ui.rewards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RewardItemContent(
    private val item: RewardsViewModel.State.Item.CompletedTasks,
    private val modifier: Modifier
) {

    @Composable
    fun LazyItemScope.ItemContent() {
        // The supplied modifier reaches only the content; TaskList itself gets a bare Modifier.
        TaskList(
            modifier = Modifier,
            allTasks = item.tasks,
            contentModifier = modifier.fillParentMaxWidth(fraction = 0.95f)
        )
    }
}
