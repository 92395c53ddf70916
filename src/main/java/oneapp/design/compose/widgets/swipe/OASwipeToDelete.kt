/*
 * Wraps a Material 3 swipe-to-dismiss box that allows only end-to-start swipes and shows the
 * shared destructive background behind the caller's content. On each recomposition it checks
 * whether that swipe has fully finished. When it has, onDismiss runs, and with removeOnDismiss set
 * the row shrinks toward its top and fades out. Raising reset sends the state back to its settled
 * position.
 */
package oneapp.design.compose.widgets.swipe

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
private val endToStartValue = SwipeToDismissBoxValue.EndToStart

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OASwipeToDelete(
    modifier: Modifier = Modifier,
    state: SwipeToDismissBoxState = rememberSwipeToDismissBoxState(),
    reset: Boolean = false,
    removeOnDismiss: Boolean = false,
    animationDurationMillis: Int = 500,
    enabled: Boolean = true,
    onDismiss: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // Dismissed once swiped fully from end to start
    val isDismissed = state.dismissDirection == endToStartValue && state.progress >= 1f

    // Keyed on the flag, so onDismiss runs once when a swipe completes rather than on every
    // recomposition; a flip back to false launches nothing.
    LaunchedEffect(isDismissed) { if (isDismissed) onDismiss() }
    // Resets only when reset changes to true; leaving it true does not reset again.
    LaunchedEffect(reset) { if (reset) state.reset() }

    // The row hides only when dismissed and removal was requested; only the shrink uses
    // animationDurationMillis, and the fade keeps its default timing.
    AnimatedVisibility(
        visible = !isDismissed || !removeOnDismiss,
        exit = shrinkVertically(
            animationSpec = tween(animationDurationMillis),
            shrinkTowards = Alignment.Top,
        ) + fadeOut(targetAlpha = 0f),
    ) {
        SwipeToDismissBox(
            state = state,
            backgroundContent = SwipeSlots.swipeBackground,
            modifier = modifier,
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = enabled,
            content = content,
        )
    }
}
