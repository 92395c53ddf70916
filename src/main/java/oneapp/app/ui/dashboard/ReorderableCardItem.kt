/*
 * Draws one dashboard card row inside a reorderable list and lifts it with an animated shadow
 * while it is dragged. The title is a string resource chosen by the card for the given type, and
 * head-icon clicks pass through a CardClickHandler to the optional callback.
 */
package oneapp.app.ui.dashboard

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import org.burnoutcrew.reorderable.ReorderableLazyListState
import oneapp.domain.internal.dashboard.DashboardCard
import oneapp.domain.internal.vehicle.DAType
import app.theme.AppTheme
import app.theme.getString

/**
 * Reorderable dashboard card item that is lifted with a shadow while dragged.
 */
internal class ReorderableCardItem(
    private val card: DashboardCard,
    private val type: DAType,
    private val onCardClick: ((DashboardCard) -> Unit)?,
    private val reorderableState: ReorderableLazyListState
) {
    @Composable
    fun BoxScope.Content(dragging: Boolean) {
        // Elevation animates between 0 dp at rest and 16 dp while dragging, so the shadow fades in
        // and out instead of jumping.
        val elevation = animateDpAsState(
            targetValue = if (dragging) 16.dp else 0.dp,
            label = "dragAnimation"
        )
        val modifier = Modifier
            .shadow(elevation.value)
            .background(AppTheme.colors.background)
        val title = getString(card.getCardTitleRes(type))
        // Remembered per onCardClick, so the wrapper is rebuilt only when the callback itself
        // changes, not on every recomposition.
        val onClick = remember(onCardClick) { CardClickHandler(onCardClick) }
        // The row is always shown as draggable and visible, and the reorder state is handed on so
        // the row can take part in dragging.
        cardRowLayout(
            modifier = modifier,
            isDraggable = true,
            isVisible = true,
            cardName = title,
            card = card,
            onHeadIconClick = onClick,
            reorderableState = reorderableState
        )
    }
}
