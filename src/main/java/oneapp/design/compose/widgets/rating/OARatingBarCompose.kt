/*
 * Draws a row of star icons and reports a new rating through onRatingChanged, either when a star
 * is tapped or while a horizontal drag moves across the row. The row's measured size and the last
 * rating reached by dragging are kept in remembered state. The drag handler reads both, turns the
 * pointer's x position into a star number with ratingAt, and reports on every move and again when
 * the drag ends. Tap and drag handling apply only when enabled is true.
 */
package oneapp.design.compose.widgets.rating

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import app.res.DrawableIds
import app.theme.AppTheme
import app.theme.DesignTokens

@Composable
fun OARatingBarCompose(
    rating: Int,
    modifier: Modifier = Modifier,
    maxRating: Int = 5,
    enabled: Boolean = true,
    onRatingChanged: (Int) -> Unit,
) {
    val rowSize = remember { mutableStateOf(Size.Zero) }
    val lastDraggedRatingValue = remember { mutableIntStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    val layoutDirection = LocalLayoutDirection.current
    // The drag modifier is remembered against layout direction, maxRating and the callback,
    // because its lambda captures all three.
    val pointerInput = remember(layoutDirection, maxRating, onRatingChanged) {
        Modifier.pointerInput(Unit) {
            detectHorizontalDragGestures(
                onDragStart = { },
                onDragEnd = { onRatingChanged(lastDraggedRatingValue.getLastDraggedRating()) },
                onDragCancel = { },
            ) { change, _ ->
                change.consume()
                val position = when (layoutDirection) {
                    LayoutDirection.Ltr -> change.position.x
                    // In right-to-left layout the position is mirrored so it is measured from the
                    // row's right edge; with width 200 px, x 30 px becomes 170.
                    LayoutDirection.Rtl -> rowSize.getRowSize().width - change.position.x
                }
                val onePointSize = DesignTokens.ShapeTokens.ratingItemSize().toPx()
                // The clamp keeps a drag past the last star on that star. With 40 px stars and a
                // 200 px row, x 250 clamps to 199.6, below 5 × 40, so the rating is 5. A drag left
                // of the start clamps to -1 and gives 0.
                val ratingBeingDragged = ratingAt(
                    position.coerceIn(-1f, rowSize.getRowSize().width - 0.01f * onePointSize),
                    maxRating,
                    onePointSize,
                )
                // The stored value lets onDragEnd report the last rating again, since that
                // callback gets no position.
                lastDraggedRatingValue.setLastDraggedRating(ratingBeingDragged)
                onRatingChanged(lastDraggedRatingValue.getLastDraggedRating())
            }
        }
    }

    Row(
        modifier = modifier
            .onSizeChanged { rowSize.setRowSize(it.toSize()) }
            .then(if (enabled) pointerInput else Modifier),
        verticalAlignment = Alignment.Top,
    ) {
        repeat(maxRating) { index ->
            val visible = rating > index
            // A tap reports index + 1, so the first star gives 1. The shared interaction source
            // with a null indication draws no ripple.
            Icon(
                painter = painterResource(
                    id = if (visible) {
                        DrawableIds.oa_star_filled_red
                    } else {
                        DrawableIds.oa_rating_star_grey_big
                    },
                ),
                contentDescription = "rating star",
                modifier = Modifier
                    .size(DesignTokens.ShapeTokens.ratingItemSize())
                    .clickable(
                        indication = null,
                        interactionSource = interactionSource,
                        enabled = enabled,
                        onClick = { onRatingChanged(index + 1) },
                    ),
                tint = if (visible) {
                    AppTheme.colors.highlight
                } else {
                    AppTheme.colors.inactive
                },
            )
        }
    }
}

private fun MutableState<Size>.setRowSize(size: Size) {
    value = size
}

private fun MutableState<Size>.getRowSize(): Size = value

private fun MutableIntState.getLastDraggedRating(): Int = intValue

private fun MutableIntState.setLastDraggedRating(rating: Int) {
    intValue = rating
}

// Maps a horizontal position to the 1-based star under it, or 0 when outside the stars.
private fun ratingAt(
    draggedValue: Float,
    maxRating: Int,
    ratingItemSizeInPx: Float,
): Int {
    // Zero or negative positions, including the -1 from clamping, select no star.
    if (draggedValue <= 0) return 0
    // Returns the first star whose right edge lies past the position; with 40 px stars, 85 gives
    // 3.
    for (i in 1..maxRating) if (draggedValue < i * ratingItemSizeInPx) return i
    // Positions beyond all maxRating stars also give 0.
    return 0
}
